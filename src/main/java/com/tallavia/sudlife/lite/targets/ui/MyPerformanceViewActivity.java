/*
 * Shows the target figures for the user stored under user_id, one month at a time, as seven
 * summary cards, each with a per-record breakdown. The toolbar title holds the month being shown.
 * It starts as the current month, the month-picker dialog can change it, and the spinner handler
 * reads it back into the pos field. getListOfMsbRecordsBasedOnMonth loads the records for a month,
 * sums them and rebuilds the RecyclerView adapter. A local broadcast receiver, registered only
 * between onStart and onStop, reruns that load for pos, and the spinner offers Team performance
 * only when the stored role is not member.
 */
package com.tallavia.sudlife.lite.targets.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.targets.adapters.TargetsSummaryAdapter;
import com.tallavia.sudlife.lite.targets.models.MSBModel;
import com.tallavia.sudlife.lite.targets.models.TargetSummaryModel;
import com.tallavia.sudlife.lite.targets.services.TargetsIntentService;
import com.tallavia.sudlife.lite.targets.targetsmngr.TargetsMgr;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * isNetworkAvailable, used in onCreate, is not declared here, so it comes from BaseActivity.
 */
public class MyPerformanceViewActivity extends BaseActivity {

    /**
     * English month names in calendar order, so index plus one is the month number; index 2,
     * March, is month 3. The dialog lists these, and the spinner handler tries them first when
     * reading the toolbar title.
     */
    String[] monthsArray = {"January","February","March","April","May","June","July","August","September","October","November","December"};

    /**
     * Spinner choices for roles other than member. The handler compares the chosen text to fixed
     * strings, ignoring case, so renaming an entry here also needs the matching branch changed.
     */
    String[] spitemsArray={"My Performance","Team performance"};
    /**
     * The only choice given to members, so they cannot reach the team screen from the spinner.
     */
    String[] spitemsArrayMyPerformance={"My Performance"};
    private TextView tvMonth,tvNodata,fetcchtime;
    private Spinner spItems;

    private RecyclerView rcvForAll;
    private BroadcastReceiver mBroadcastReceiver;
    private LocalBroadcastManager mgr;
    private LinearLayout llrcv;
    /**
     * The 1-based month currently shown. The spinner handler and the month dialog set it, and the
     * broadcast receiver reuses it. It stays 0 until one of those has run.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_targets_view);
        // Kept in a field so that onStart and onStop register and unregister the receiver with the
        // same manager.
        mgr = LocalBroadcastManager.getInstance(this);
        // Starts loading target records only when the stored flag equals notloaded and the network
        // is up. If the flag is missing, the check fails and nothing starts.
        if (SharedPreferenceManager.getInstance().getString("targets_loaded","").equals("notloaded") && isNetworkAvailable()) {
            TargetsIntentService.insertTargetRecords(MyPerformanceViewActivity.this);

        }

        // Must run before the spinner is set up, because the spinner handler reads the month back
        // from the toolbar title that this fills.
        initToolBar();
         tvMonth = (TextView)findViewById(R.id.toolbar_title);
         llrcv = (LinearLayout) findViewById(R.id.ll_in_rcv);
         tvNodata=(TextView)findViewById(R.id.tv_nodata);

         spItems=(Spinner)findViewById(R.id.sp_spinner_items);
         rcvForAll =(RecyclerView)findViewById(R.id.rcv_ftm);
         fetcchtime=(TextView)findViewById(R.id.fetchtime);
        // day and monthno are final because the spinner listener below reads them, and only its
        // till-date branch uses them. For example, a date whose MM part is 03 gives monthno 3.
        final String currentdate= TimeUtils.getCurrentDate("yyyy-MM-dd");
        final int day=Integer.parseInt(Utils.formatDateFromString("yyyy-MM-dd","dd",currentdate));
        final int monthno=Integer.parseInt(Utils.formatDateFromString("yyyy-MM-dd","MM",currentdate));
        int year=Integer.parseInt(Utils.formatDateFromString("yyyy-MM-dd","yyyy",currentdate));
        String curruntdate=TimeUtils.getCurrentUnixTimeStamp();

        String cd=TimeUtils.getFormattedDatefromUnix(curruntdate,"yyyy-MM-dd");
        // The stored role decides the spinner items. The compare ignores case, so member in any
        // casing gets the single-item list.
        if (SharedPreferenceManager.getInstance().getString("internalrole","").equalsIgnoreCase("member")){
            ArrayAdapter<String> MyPerformanceadapter = new ArrayAdapter<String>(this,    android.R.layout.simple_dropdown_item_1line,spitemsArrayMyPerformance);
            spItems.setAdapter(MyPerformanceadapter);

        }else {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,    android.R.layout.simple_dropdown_item_1line,spitemsArray);
            spItems.setAdapter(adapter);

        }
        // A Spinner reports its initial selection after setAdapter, so this handler also runs once
        // on start and loads the month shown in the title without any user action.
        spItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selitems=parent.getSelectedItem().toString();
                List<String> list=Arrays.asList(monthsArray);
                // The toolbar title is the only record of which month is shown, so the month is
                // read back from its text. It may hold an English name from monthsArray or a
                // device-locale name from getMonth. This local pos
                // hides the field until it is copied across below.
                int pos=list.indexOf(tvMonth.getText().toString());
                // Falls back to device-locale names, which is what initToolBar wrote. If neither
                // list matches, pos stays -1, and after the +1 below month 0 is requested.
                if (pos<0) pos=Arrays.asList(new DateFormatSymbols().getMonths()).indexOf(tvMonth.getText().toString());
                // indexOf is 0-based, so adding one gives the month number the data layer takes;
                // March at index 2 becomes 3.
                if (selitems.equalsIgnoreCase("My Performance")){
                    pos=pos+1;
                    MyPerformanceViewActivity.this.pos=pos;
                    getListOfMsbRecordsBasedOnMonth(pos);
                }else if (selitems.equalsIgnoreCase("My Performance TillDate")){
                    pos=pos+1;
                    MyPerformanceViewActivity.this.pos=pos;
                    getListOfMsbRecordsBasedOnMonth(pos);
                    // Planner data is fetched using today's month and day, not the month shown in
                    // the title.
                    HashMap<String,Integer> tilldatelist= PlannerMgr.getInstance(MyPerformanceViewActivity.this).getPlannerListByScheduleDates(monthno,day);
                    getListOfMsbRecordsBasedOnTillDate(pos,tilldatelist);
                }else if (selitems.equalsIgnoreCase("Team performance")){
                    startActivity(new Intent(MyPerformanceViewActivity.this,TeamPerformanceViewActivity.class));

                }
            }



            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                String selitems=parent.getSelectedItem().toString();
            }
        });
        // Reloads the month held in pos whenever a targets_broadcast arrives, so new records show
        // without user action. It receives only while registered, between onStart and onStop.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getListOfMsbRecordsBasedOnMonth(pos);
            }
        }; //End Of BroadCastReceiver

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.calender_menu, menu);
        return true;
    }

    /**
     * Home closes the screen the same way as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            // There is no return after the dialog call, so this case continues into default, and
            // the superclass result becomes the return value.
            case R.id.calender:monthsCalendarDialog();
            default:
                return super.onOptionsItemSelected(item);

        }

    }

    /**
     * Paired with the unregister in onStop, so the receiver is registered only while the activity
     * is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mgr.registerReceiver(mBroadcastReceiver, new IntentFilter("targets_broadcast"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        mgr.unregisterReceiver(mBroadcastReceiver);
    }
    /**
     * Builds the custom toolbar. The month TextView it fills is the state the spinner handler
     * later reads.
     */
    private void initToolBar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.ftoolbar);
        TextView toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        // The current month text is parsed as a number for getMonth; 03 becomes 3 and shows March
        // in an English locale.
        toolbar_title.setText(getMonth(Long.parseLong(TimeUtils.getCurrentDate("MM"))));
        setSupportActionBar(mToolbar);
        // Get a support ActionBar corresponding to this toolbar
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Navigation clicks finish the activity directly, without going through
        // onOptionsItemSelected.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // The close icon replaces the up arrow, matching the finish on navigation click.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        }
    }
    /**
     * Shows a dialog that lists the twelve English month names. Picking one writes that name to
     * the toolbar, stores its month number in pos, reloads the data and closes the dialog. The
     * dialog and the spinner both drive the same loader, so either path leaves pos and the title
     * in step.
     */
    public void monthsCalendarDialog()
    {
        LayoutInflater li = LayoutInflater.from(this);
        View deleteDialogView = li.inflate(R.layout.list_item_for_month, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(this).create();
        deleteDialog.setView(deleteDialogView);
        ListView lv_month=(ListView)deleteDialogView.findViewById(R.id.lv_month);

        // The list comes from monthsArray, not device-locale names, so the title afterwards is
        // always English.
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,monthsArray);
        lv_month.setAdapter(adapter);

        lv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title now holds an English name, which the spinner handler's first lookup in
                // monthsArray finds.
                tvMonth.setText(parent.getItemAtPosition(position).toString());


                // The row position is 0-based, so picking the first row, January, sets pos to 1.
                pos=position+1;
                getListOfMsbRecordsBasedOnMonth(pos);

                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();

    }


    /**
     * Takes a 1-based month, so 1 gives the first name and 12 the last, e.g. 3 gives "March" in an
     * English locale. Any value outside 1 to 12 throws ArrayIndexOutOfBoundsException. The names
     * follow the device locale, and the lookup in onItemSelected also matches these names.
     */
    public String getMonth(long month) {
        return new DateFormatSymbols().getMonths()[(int) month - 1];
    }

    /**
     * Builds the seven summary cards for a 1-based month from the user's stored records, or shows
     * the no-data text when there are none. It works in two passes. The first sums every category
     * over all records. The second makes one child per record per category, and each child also
     * carries its category totals. The refresh-time line is updated in both cases.
     */
    public  void getListOfMsbRecordsBasedOnMonth(int monthno) {
        ArrayList<TargetSummaryModel> ftmpublishedlist = new ArrayList<>();
        ArrayList<TargetSummaryModel> atmpublishedlist = new ArrayList<>();
        ArrayList<TargetSummaryModel> vtmpublishedlist = new ArrayList<>();
        ArrayList<TargetSummaryModel> ctmpublishedlist = new ArrayList<>();
        ArrayList<TargetSummaryModel> ltmpublishedlist = new ArrayList<>();
        ArrayList<TargetSummaryModel> btmpublishedlist = new ArrayList<>();
        ArrayList<TargetSummaryModel> gtmpublishedlist = new ArrayList<>();

        String userid=SharedPreferenceManager.getInstance().getString("user_id","");
        // Records come from TargetsMgr for the stored user_id and this month. An empty list takes
        // the else branch.
        ArrayList<MSBModel> msbRecordlist= TargetsMgr.getInstance(MyPerformanceViewActivity.this).getMSBRecordsBasedOnMonth(userid,monthno);
        int totalftmsum=0,totalatmsum=0,totalvtmsum=0,totalctmsum=0,totalltmsum=0,totalbtmsum=0,totalgaptom=0,
                ftmachievedsum=0,atmachievedsum=0,ctmachievedsum=0,ltmachievedsum=0,btmachievedsum=0;
        // Only the non-empty case makes the list visible and hides the no-data text; the else
        // branch reverses both.
        if (msbRecordlist.size()>0){
            rcvForAll.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
            // Every field is stored as text and parsed here. A non-numeric or null value throws
            // NumberFormatException and stops the whole load.
            for (int i=0;i<msbRecordlist.size();i++) {
                totalftmsum += Integer.parseInt(msbRecordlist.get(i).getFtm());
                totalatmsum += Integer.parseInt(msbRecordlist.get(i).getActivitiesplanned());
                totalvtmsum += Integer.parseInt(msbRecordlist.get(i).getVisitsplanned());
                // ftmachievedsum adds visits completed and feeds the achieved value of the Visits
                // card below, not the FTM card.
                ftmachievedsum +=Integer.parseInt(msbRecordlist.get(i).getVistiscompleted());
                atmachievedsum +=Integer.parseInt(msbRecordlist.get(i).getActivitiescompleted());
                ctmachievedsum +=Integer.parseInt(msbRecordlist.get(i).getAchievedconnection());
                ltmachievedsum +=Integer.parseInt(msbRecordlist.get(i).getAchievedleads());
                btmachievedsum +=Integer.parseInt(msbRecordlist.get(i).getAchievedbusiness());
                totalctmsum += Integer.parseInt(msbRecordlist.get(i).getExpectedconncetions());
                totalltmsum += Integer.parseInt(msbRecordlist.get(i).getExpectedleads());
                totalbtmsum += Integer.parseInt(msbRecordlist.get(i).getExpectedbusiness());
                // The gap is FTM minus expected business per record, summed. Records with 100 and
                // 60, and 50 and 70, give 40 and -20, a total of 20, so the gap can be negative.
                totalgaptom += Integer.parseInt(msbRecordlist.get(i).getFtm()) - Integer.parseInt(msbRecordlist.get(i).getExpectedbusiness());
            }

            // Second pass: each record adds one child to each of the seven lists, so every list
            // ends with as many entries as msbRecordlist.
            for(int j=0;j<msbRecordlist.size();j++) {
                TargetSummaryModel ftmmodel = new TargetSummaryModel();
                // FTM children carry achieved business rather than an achieved FTM figure, and so
                // does the FTM parent below.
                ftmmodel.setOverallTotal(String.valueOf(totalftmsum));
                ftmmodel.setSummaryName("FTM");
                ftmmodel.setAchievedBusiness(String.valueOf(btmachievedsum));
                ftmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                ftmmodel.setTotalValue(msbRecordlist.get(j).getFtm());
                ftmpublishedlist.add(ftmmodel);

                TargetSummaryModel atmmodel = new TargetSummaryModel();
                atmmodel.setOverallTotal(String.valueOf(totalatmsum));
                atmmodel.setOverallAchieved(String.valueOf(atmachievedsum));
                atmmodel.setSummaryName("Activities");
                atmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                atmmodel.setTotalValue(msbRecordlist.get(j).getActivitiesplanned());
                atmmodel.setAchievedValue(msbRecordlist.get(j).getActivitiescompleted());
                atmpublishedlist.add(atmmodel);

                TargetSummaryModel vtmmodel = new TargetSummaryModel();
                vtmmodel.setOverallTotal(String.valueOf(totalvtmsum));
                vtmmodel.setOverallAchieved(String.valueOf(ftmachievedsum));
                vtmmodel.setSummaryName("Visits");
                vtmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                vtmmodel.setTotalValue(msbRecordlist.get(j).getVisitsplanned());
                vtmmodel.setAchievedValue(msbRecordlist.get(j).getVistiscompleted());
                vtmpublishedlist.add(vtmmodel);

                TargetSummaryModel ctmmodel = new TargetSummaryModel();
                ctmmodel.setOverallTotal(String.valueOf(totalctmsum));
                ctmmodel.setOverallAchieved(String.valueOf(ctmachievedsum));
                ctmmodel.setSummaryName("Connections");
                // Connections children get the summed achieved connections twice, once as overall
                // achieved and once as achieved connection.
                ctmmodel.setAchievedConnection(String.valueOf(ctmachievedsum));
                ctmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                ctmmodel.setTotalValue(msbRecordlist.get(j).getExpectedconncetions());

                ctmpublishedlist.add(ctmmodel);

                TargetSummaryModel ltmmodel = new TargetSummaryModel();
                ltmmodel.setOverallTotal(String.valueOf(totalltmsum));
                ltmmodel.setOverallAchieved(String.valueOf(ltmachievedsum));
                ltmmodel.setSummaryName("Leads");
                ltmmodel.setAchievedLeads(String.valueOf(ltmachievedsum));
                ltmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                ltmmodel.setTotalValue(msbRecordlist.get(j).getExpectedleads());
                ltmpublishedlist.add(ltmmodel);

                TargetSummaryModel btmmodel = new TargetSummaryModel();
                btmmodel.setOverallTotal(String.valueOf(totalbtmsum));
                btmmodel.setOverallAchieved(String.valueOf(btmachievedsum));
                btmmodel.setSummaryName("Business");
                btmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                btmmodel.setTotalValue(msbRecordlist.get(j).getExpectedbusiness());
                btmpublishedlist.add(btmmodel);

                TargetSummaryModel gaptom = new TargetSummaryModel();
                gaptom.setOverallTotal(String.valueOf(totalgaptom));
                gaptom.setSummaryName("Gap To Target");
                gaptom.setBranchName(msbRecordlist.get(j).getCustomername());
                // The per-record gap uses the same formula as the total, so the children's gaps
                // add up to totalgaptom.
                gaptom.setTotalValue(String.valueOf(Integer.parseInt(msbRecordlist.get(j).getFtm()) - Integer.parseInt(msbRecordlist.get(j).getExpectedbusiness())));
                gtmpublishedlist.add(gaptom);
            }


            // Each parent card holds the category totals plus its child list. The Business and Gap
            // To Target parents get no achieved figure.
            TargetSummaryModel Listftmmodel = new TargetSummaryModel();
            Listftmmodel.setSummaryName("FTM");
            Listftmmodel.setOverallTotal(String.valueOf(totalftmsum));
            Listftmmodel.setAchievedBusiness(String.valueOf(btmachievedsum));
            Listftmmodel.setTargetSummaryModelArrayList(ftmpublishedlist);

            TargetSummaryModel Listatmmodel = new TargetSummaryModel();
            Listatmmodel.setSummaryName("Activities");
            Listatmmodel.setOverallTotal(String.valueOf(totalatmsum));
            Listatmmodel.setOverallAchieved(String.valueOf(atmachievedsum));
            Listatmmodel.setTargetSummaryModelArrayList(atmpublishedlist);

            TargetSummaryModel Listvtmmodel = new TargetSummaryModel();
            Listvtmmodel.setSummaryName("Visits");
            Listvtmmodel.setOverallTotal(String.valueOf(totalvtmsum));
            Listvtmmodel.setOverallAchieved(String.valueOf(ftmachievedsum));
            Listvtmmodel.setTargetSummaryModelArrayList(vtmpublishedlist);

            TargetSummaryModel Listctmmodel = new TargetSummaryModel();
            Listctmmodel.setSummaryName("Connections");
            Listctmmodel.setAchievedConnection(String.valueOf(ctmachievedsum));
            Listctmmodel.setOverallTotal(String.valueOf(totalctmsum));

            Listctmmodel.setTargetSummaryModelArrayList(ctmpublishedlist);

            TargetSummaryModel Listltmmodel = new TargetSummaryModel();
            Listltmmodel.setSummaryName("Leads");
            Listltmmodel.setAchievedLeads(String.valueOf(ltmachievedsum));
            Listltmmodel.setOverallAchieved(String.valueOf(ltmachievedsum));
            Listltmmodel.setOverallTotal(String.valueOf(totalltmsum));
            Listltmmodel.setTargetSummaryModelArrayList(ltmpublishedlist);

            TargetSummaryModel Listbtmmodel = new TargetSummaryModel();
            Listbtmmodel.setSummaryName("Business");
            Listbtmmodel.setOverallTotal(String.valueOf(totalbtmsum));
            Listbtmmodel.setTargetSummaryModelArrayList(btmpublishedlist);

            TargetSummaryModel Listgtmmodel = new TargetSummaryModel();
            Listgtmmodel.setSummaryName("Gap To Target");
            Listgtmmodel.setOverallTotal(String.valueOf(totalgaptom));
            Listgtmmodel.setTargetSummaryModelArrayList(gtmpublishedlist);

            // The cards appear on screen in the order they are added here.
            ArrayList<TargetSummaryModel> summarylist = new ArrayList<>();
            summarylist.add(Listftmmodel);
            summarylist.add(Listatmmodel);
            summarylist.add(Listvtmmodel);
            summarylist.add(Listctmmodel);
            summarylist.add(Listltmmodel);
            summarylist.add(Listbtmmodel);
            summarylist.add(Listgtmmodel);


            // The third argument is the record count times ten, taken from the FTM child list; 4
            // records give 40. A new adapter is built on every load instead of updating the old
            // one.
            TargetsSummaryAdapter targetsSummaryAdapter = new TargetsSummaryAdapter(MyPerformanceViewActivity.this, summarylist, Listftmmodel.getTargetSummaryModelArrayList().size() * 10);
            rcvForAll.setAdapter(targetsSummaryAdapter);
            rcvForAll.setLayoutManager(new LinearLayoutManager(MyPerformanceViewActivity.this));
        }else {
            rcvForAll.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);

        }
        // Runs in both branches. The stored unix time is formatted as day/month/year with a
        // 12-hour clock and an AM/PM marker.
        String lastfetctime= SharedPreferenceManager.getInstance().getString("targets_lastfetchtime","");
        String consdataandtime= TimeUtils.getFormattedDatefromUnix(lastfetctime,"dd/MM/yyyy hh:mm a");
        fetcchtime.setText("Last Refreshed Time : "+consdataandtime);
     }



     /**
      * Same two-pass build as the month loader for the given month, but with planned and expected
      * labels. It sets no achieved figures on the Activity Planned and Visits Planned cards, and
      * it leaves the refresh-time text as it was.
      */
     public  void getListOfMsbRecordsBasedOnTillDate(int monthno, HashMap<String,Integer> tilldateTargetsRecordsHashMap) {
         ArrayList<TargetSummaryModel> ftmpublishedlist = new ArrayList<>();
         ArrayList<TargetSummaryModel> atmpublishedlist = new ArrayList<>();
         ArrayList<TargetSummaryModel> vtmpublishedlist = new ArrayList<>();
         ArrayList<TargetSummaryModel> ctmpublishedlist = new ArrayList<>();
         ArrayList<TargetSummaryModel> ltmpublishedlist = new ArrayList<>();
         ArrayList<TargetSummaryModel> btmpublishedlist = new ArrayList<>();
         ArrayList<TargetSummaryModel> gtmpublishedlist = new ArrayList<>();

         String userid=SharedPreferenceManager.getInstance().getString("user_id","");
         // Uses the same month query and user_id as the month loader, so both views read the same
         // records.
         ArrayList<MSBModel> msbRecordlist= TargetsMgr.getInstance(MyPerformanceViewActivity.this).getMSBRecordsBasedOnMonth(userid,monthno);
         int totalftmsum=0,totalatmsum=0,totalvtmsum=0,totalctmsum=0,totalltmsum=0,totalbtmsum=0,totalgaptom=0,
                 ctmachievedsum=0,ltmachievedsum=0,btmachievedsum=0;

         if (msbRecordlist.size()>0){
             rcvForAll.setVisibility(View.VISIBLE);
             tvNodata.setVisibility(View.GONE);
             for (int i=0;i<msbRecordlist.size();i++) {
                 totalftmsum += Integer.parseInt(msbRecordlist.get(i).getFtm());
                 totalatmsum += Integer.parseInt(msbRecordlist.get(i).getActivitiesplanned());
                 totalvtmsum += Integer.parseInt(msbRecordlist.get(i).getVisitsplanned());
                 ctmachievedsum +=Integer.parseInt(msbRecordlist.get(i).getAchievedconnection());
                 ltmachievedsum +=Integer.parseInt(msbRecordlist.get(i).getAchievedleads());
                 btmachievedsum +=Integer.parseInt(msbRecordlist.get(i).getAchievedbusiness());
                 totalctmsum += Integer.parseInt(msbRecordlist.get(i).getExpectedconncetions());
                 totalltmsum += Integer.parseInt(msbRecordlist.get(i).getExpectedleads());
                 totalbtmsum += Integer.parseInt(msbRecordlist.get(i).getExpectedbusiness());
                 // The gap total uses the same FTM minus expected business rule as the month
                 // loader.
                 totalgaptom += Integer.parseInt(msbRecordlist.get(i).getFtm()) - Integer.parseInt(msbRecordlist.get(i).getExpectedbusiness());
             }

             for(int j=0;j<msbRecordlist.size();j++) {
                 TargetSummaryModel ftmmodel = new TargetSummaryModel();
                 ftmmodel.setOverallTotal(String.valueOf(totalftmsum));
                 ftmmodel.setSummaryName("FTM");
                 ftmmodel.setAchievedBusiness(String.valueOf(btmachievedsum));
                 ftmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                 ftmmodel.setTotalValue(msbRecordlist.get(j).getFtm());
                 ftmpublishedlist.add(ftmmodel);

                 TargetSummaryModel atmmodel = new TargetSummaryModel();
                 atmmodel.setOverallTotal(String.valueOf(totalatmsum));
                 atmmodel.setSummaryName("Activity Planned");
                 atmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                 atmmodel.setTotalValue(msbRecordlist.get(j).getActivitiesplanned());

                 atmpublishedlist.add(atmmodel);

                 TargetSummaryModel vtmmodel = new TargetSummaryModel();
                 vtmmodel.setOverallTotal(String.valueOf(totalvtmsum));
                 vtmmodel.setSummaryName("Visits Planned");
                 vtmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                 vtmmodel.setTotalValue(msbRecordlist.get(j).getVisitsplanned());
                 vtmpublishedlist.add(vtmmodel);

                 TargetSummaryModel ctmmodel = new TargetSummaryModel();
                 ctmmodel.setOverallTotal(String.valueOf(totalctmsum));
                 ctmmodel.setSummaryName("Expected Connections");
                 ctmmodel.setAchievedConnection(String.valueOf(ctmachievedsum));
                 ctmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                 ctmmodel.setTotalValue(msbRecordlist.get(j).getExpectedconncetions());
                 ctmpublishedlist.add(ctmmodel);

                 TargetSummaryModel ltmmodel = new TargetSummaryModel();
                 ltmmodel.setOverallTotal(String.valueOf(totalltmsum));
                 ltmmodel.setSummaryName("Expected Leads");
                 ltmmodel.setAchievedLeads(String.valueOf(ltmachievedsum));
                 ltmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                 ltmmodel.setTotalValue(msbRecordlist.get(j).getExpectedleads());

                 ltmpublishedlist.add(ltmmodel);

                 TargetSummaryModel btmmodel = new TargetSummaryModel();
                 btmmodel.setOverallTotal(String.valueOf(totalbtmsum));
                 btmmodel.setSummaryName("Expected Business");
                 btmmodel.setBranchName(msbRecordlist.get(j).getCustomername());
                 btmmodel.setTotalValue(msbRecordlist.get(j).getExpectedbusiness());
                 btmpublishedlist.add(btmmodel);

                 TargetSummaryModel gaptom = new TargetSummaryModel();
                 gaptom.setOverallTotal(String.valueOf(totalgaptom));
                 gaptom.setSummaryName("Gap To Target");
                 gaptom.setBranchName(msbRecordlist.get(j).getCustomername());
                 gaptom.setTotalValue(String.valueOf(Integer.parseInt(msbRecordlist.get(j).getFtm()) - Integer.parseInt(msbRecordlist.get(j).getExpectedbusiness())));
                 gtmpublishedlist.add(gaptom);

             }


             TargetSummaryModel Listftmmodel = new TargetSummaryModel();
             Listftmmodel.setSummaryName("FTM");
             Listftmmodel.setOverallTotal(String.valueOf(totalftmsum));
             Listftmmodel.setAchievedBusiness(String.valueOf(btmachievedsum));

             Listftmmodel.setTargetSummaryModelArrayList(ftmpublishedlist);

             TargetSummaryModel Listatmmodel = new TargetSummaryModel();
             Listatmmodel.setSummaryName("Activity Planned");
             Listatmmodel.setOverallTotal(String.valueOf(totalatmsum));
             Listatmmodel.setTargetSummaryModelArrayList(atmpublishedlist);

             TargetSummaryModel Listvtmmodel = new TargetSummaryModel();
             Listvtmmodel.setSummaryName("Visits Planned");
             Listvtmmodel.setOverallTotal(String.valueOf(totalvtmsum));
             Listvtmmodel.setTargetSummaryModelArrayList(vtmpublishedlist);

             TargetSummaryModel Listctmmodel = new TargetSummaryModel();
             Listctmmodel.setSummaryName("Expected Connections");
             Listctmmodel.setAchievedConnection(String.valueOf(ctmachievedsum));
             Listctmmodel.setOverallTotal(String.valueOf(totalctmsum));

             Listctmmodel.setTargetSummaryModelArrayList(ctmpublishedlist);

             TargetSummaryModel Listltmmodel = new TargetSummaryModel();
             Listltmmodel.setSummaryName("Expected Leads");
             Listltmmodel.setAchievedLeads(String.valueOf(ltmachievedsum));
             Listltmmodel.setOverallTotal(String.valueOf(totalltmsum));
             Listltmmodel.setTargetSummaryModelArrayList(ltmpublishedlist);

             TargetSummaryModel Listbtmmodel = new TargetSummaryModel();
             Listbtmmodel.setSummaryName("Expected Business");
             Listbtmmodel.setOverallTotal(String.valueOf(totalbtmsum));
             Listbtmmodel.setTargetSummaryModelArrayList(btmpublishedlist);

             TargetSummaryModel Listgtmmodel = new TargetSummaryModel();
             Listgtmmodel.setSummaryName("Gap To Target");
             Listgtmmodel.setOverallTotal(String.valueOf(totalgaptom));
             Listgtmmodel.setTargetSummaryModelArrayList(gtmpublishedlist);

             ArrayList<TargetSummaryModel> summarylist = new ArrayList<>();
             summarylist.add(Listftmmodel);
             summarylist.add(Listatmmodel);
             summarylist.add(Listvtmmodel);
             summarylist.add(Listctmmodel);
             summarylist.add(Listltmmodel);
             summarylist.add(Listbtmmodel);
             summarylist.add(Listgtmmodel);


             // Same size rule as the month loader: the record count times ten.
             TargetsSummaryAdapter targetsSummaryAdapter = new TargetsSummaryAdapter(MyPerformanceViewActivity.this, summarylist, Listftmmodel.getTargetSummaryModelArrayList().size() * 10);
             rcvForAll.setAdapter(targetsSummaryAdapter);
             rcvForAll.setLayoutManager(new LinearLayoutManager(MyPerformanceViewActivity.this));


         }else {
             // With no records this hides the list and shows the no-data text, as the month loader
             // does.
             rcvForAll.setVisibility(View.GONE);
             tvNodata.setVisibility(View.VISIBLE);
            }
     }
    /**
     * Rebuilding the adapter sets the spinner back to its first item, My Performance, and its
     * listener then reloads the month in the title. This also clears a Team performance choice
     * made before the other screen opened.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // Read again on each restart, so a role stored since onCreate changes which spinner items
        // are offered.
        String loginType=SharedPreferenceManager.getInstance().getString("internalrole","");
        if (loginType.equalsIgnoreCase("member")){
            ArrayAdapter<String> MyPerformanceadapter = new ArrayAdapter<String>(this,    android.R.layout.simple_dropdown_item_1line,spitemsArrayMyPerformance);
            spItems.setAdapter(MyPerformanceadapter);
        }else {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,    android.R.layout.simple_dropdown_item_1line,spitemsArray);
            spItems.setAdapter(adapter);
        }
    }
}

/*
 * Shows target figures as a list of cards, with a leading "Summary" card that totals each numeric
 * column. On create and on restart, the records come from the local store for the saved user id.
 * Picking a month from the toolbar calendar fetches that month's records for the current year over
 * REST instead. Every path sums the same seven figures, appends a summary model, reverses the list
 * and installs a new BranchesAdapter; an empty store or a null parsed response shows the no-data
 * text. Once pickedMonth is set, a restart re-fetches that month instead of reading the store.
 */
package com.tallavia.sudlife.lite.targets.ui;

import android.os.Bundle;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.targets.adapters.BranchesAdapter;
import com.tallavia.sudlife.lite.targets.models.MSBModel;
import com.tallavia.sudlife.lite.targets.services.RestServicesForTragets;
import com.tallavia.sudlife.lite.targets.services.TargetsIntentService;
import com.tallavia.sudlife.lite.targets.targetsmngr.TargetsMgr;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListOfTargetsWithCardsActivity extends BaseActivity {

    RecyclerView rcvListOfBranchInfo;
    TextView tvMonth,tvNodata;
    LinearLayout llRcv;
    /**
     * Accumulators used only by onCreate; as fields they start at zero once per activity instance,
     * while onRestart and the network callback sum into their own locals.
     */
    int ftm=0,activitiesPlanned=0,visitsPlanned=0,expectedConnections=0,leadsExpected=0,expectedBusiness=0,gapToTarget=0;

    /** The month (1..12) picked from the calendar, 0 while the current month is shown. */
    int pickedMonth=0;

    /**
     * English names shown in the month picker, where list position i stands for month i+1, so
     * tapping "March" at index 2 requests month 3. The initial title comes from getMonth, which
     * uses the default locale's names instead.
     */
    String [] monthsArray={"January","February","March","April","May","June","July","August","September",
            "October","November","December"};
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_targets_with_cards);

        // The seeding service starts only when the stored flag equals "notloaded" and the network
        // is up. A missing key returns the empty default and skips it. The service is only started
        // here, and the store is read below right away.
        if (SharedPreferenceManager.getInstance().getString("targets_loaded","").equals("notloaded")
                && isNetworkAvailable()){
            TargetsIntentService.insertTargetRecords(this);
        }

        initToolbar();
        rcvListOfBranchInfo=findViewById(R.id.rcv_list_of_targets);
        tvMonth=findViewById(R.id.toolbar_title);
        tvNodata=findViewById(R.id.tv_nodata);
        llRcv=findViewById(R.id.ll_in_rcv);
        // The "MM" pattern yields a two-digit string such as "07", which parses to 7; getMonth
        // then reads index 6, the seventh month name.
        long currentmonth=Long.parseLong(TimeUtils.getCurrentDate("MM"));
        tvMonth.setText(getMonth(currentmonth));

        // The user id comes from preferences with an empty default, and that value is passed to
        // the store query as it is.
        ArrayList<MSBModel> msbModelsList=TargetsMgr.getInstance(this).
                getMSBRecoreds(SharedPreferenceManager.getInstance().getString("user_id",""));
        if (msbModelsList.size()>0){
            llRcv.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
            // Every getter must hold integer text: parseInt throws NumberFormatException on null,
            // empty or non-numeric values. The int sums wrap silently on overflow.
            for (int i=0;i<msbModelsList.size();i++){
                ftm=ftm+Integer.parseInt(msbModelsList.get(i).getFtm());
                activitiesPlanned=activitiesPlanned+Integer.parseInt(msbModelsList.get(i).getActivitiesplanned());
                visitsPlanned=visitsPlanned+Integer.parseInt(msbModelsList.get(i).getVisitsplanned());
                expectedConnections=expectedConnections+Integer.parseInt(msbModelsList.get(i).getExpectedconncetions());
                leadsExpected=leadsExpected+Integer.parseInt(msbModelsList.get(i).getExpectedleads());
                expectedBusiness=expectedBusiness+Integer.parseInt(msbModelsList.get(i).getExpectedbusiness());
                // Gap accumulates ftm minus business per record: records (ftm 100, business 60)
                // and (ftm 50, business 70) give 40 then 20. This equals total ftm 150 minus total
                // business 130.
                gapToTarget=gapToTarget+(Integer.parseInt(msbModelsList.get(i).getFtm()))-(Integer.parseInt(msbModelsList.get(i).getExpectedbusiness()));
            }
            MSBModel msbModel=new MSBModel();
            msbModel.setFtm(String.valueOf(ftm));
            msbModel.setActivitiesplanned(String.valueOf(activitiesPlanned));
            msbModel.setVisitsplanned(String.valueOf(visitsPlanned));
            msbModel.setExpectedconncetions(String.valueOf(expectedConnections));
            msbModel.setExpectedleads(String.valueOf(leadsExpected));
            msbModel.setExpectedbusiness(String.valueOf(expectedBusiness));
            msbModel.setGaptotarget(String.valueOf(gapToTarget));
            msbModel.setCustomername("Summary");
            msbModelsList.add(msbModel);
            // Appending and then reversing puts the summary card at position 0 and flips the
            // stored order, so stored [A, B] becomes [Summary, B, A].
            Collections.reverse(msbModelsList);
            BranchesAdapter branchesAdapter = new BranchesAdapter(this, msbModelsList);
            rcvListOfBranchInfo.setAdapter(branchesAdapter);
            rcvListOfBranchInfo.setLayoutManager(new LinearLayoutManager(this));
        }else {
            llRcv.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        }

        // The no-data view is looked up again by the same id as tvNodata, so both arguments refer
        // to views already held.
        Utils.setTypefaces(IvokoApplication.robotoBoldTypeface, (TextView) findViewById(R.id.tv_nodata),tvMonth);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        // The inflated menu supplies the item with id R.id.calender that onOptionsItemSelected
        // turns into the month picker.
        menuInflater.inflate(R.menu.calender_menu,menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The calendar case breaks out and falls through to the superclass result. The home case
        // returns true itself after going back.
        switch (item.getItemId()){
            case R.id.calender:
                monthsCalendarDialog();
                break;
            case android.R.id.home:
                onBackPressed();
                return true;


        } return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar =
                (Toolbar) findViewById(R.id.mListToolBar);
        // tvMonth is assigned here and again in onCreate from the same id, so both assignments
        // point at the toolbar title view.
        tvMonth=
                findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false); // disable the default title element here (for centered title)
        // Tapping the navigation icon, set below to a close icon, finishes the activity directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

    }

    /**
     * Maps month 1..12 to index 0..11 of the default locale's month names. A value below 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getMonth(long month){
        DateFormatSymbols dateFormatSymbols=new DateFormatSymbols();
        String[] months=dateFormatSymbols.getMonths();
        return months[(int)month-1];
    }

    /**
     * Builds a new dialog on every call, listing monthsArray. A tap updates the title, records the
     * month, starts the fetch and closes the dialog.
     */
    public void monthsCalendarDialog(){
        LayoutInflater inflater = LayoutInflater.from(this);
        View view=inflater.inflate(R.layout.list_item_for_month,null);


        final AlertDialog deleteDialog = new AlertDialog.Builder(this).create();
        deleteDialog.setView(view);
        ListView listViewMonth=(ListView)view.findViewById(R.id.lv_month);
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,monthsArray);
        listViewMonth.setAdapter(arrayAdapter);
        listViewMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tvMonth.setText(adapterView.getItemAtPosition(i).toString());
                // pickedMonth is stored before the fetch, so a later onRestart re-requests this
                // month even if the response has not arrived yet.
                pickedMonth=i+1;
                getListOfTargets(pickedMonth);
                deleteDialog.dismiss();

            }
        });
        deleteDialog.show();

    }

    public void getListOfTargets(int month){
        // Only the year is kept, taken by reformatting today's date to "yyyy". A picked month is
        // always paired with the current year, so choosing December in January asks for this
        // year's December.
        String year=TimeUtils.getCurrentDate("yyyy-MM-dd");
        String requiredYear=Utils.formatDateFromString("yyyy-MM-dd", "yyyy", year);
        String userToken=SharedPreferenceManager.getInstance().getString("user_token","");
        // A service and a call are created per request, with the stored token (empty by default)
        // sent along with the month as a string.
        RestServicesForTragets dataService= RestService.createServicev1(RestServicesForTragets.class);
        Call<RestResponse> listCall=dataService.getTargets(userToken,String.valueOf(month),requiredYear);
        // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on the
        // main thread, which lets the callback touch views directly.
        listCall.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                // Totals are locals, so each response is summed from zero and the onCreate fields
                // are left unchanged.
                int totalFtm=0,totalAPlanned=0,totalVPlanned=0,totalExConnection=0,totalExLeads=0,totalExBusiness=0,totalGaps=0;
                Type type = new TypeToken<ArrayList<MSBModel>>() {}.getType();
                // Retrofit gives a null body for unsuccessful HTTP responses, and in that case the
                // cards and no-data state are left as they were.
                if (response.body()!=null){
                    // The data payload is parsed by Gson into MSBModel objects through the
                    // TypeToken, because a plain ArrayList class would lose the element type.
                    ArrayList<MSBModel> msbModelArrayList = new Gson().fromJson(response.body().getData(), type);
                    if (msbModelArrayList!=null){

                        llRcv.setVisibility(View.VISIBLE);
                        tvNodata.setVisibility(View.GONE);
                        if (msbModelArrayList.size()>0){
                            for (int i=0;i<msbModelArrayList.size();i++){
                                totalFtm=totalFtm+Integer.parseInt(msbModelArrayList.get(i).getFtm());
                                totalAPlanned=totalAPlanned+Integer.parseInt(msbModelArrayList.get(i).getActivitiesplanned());
                                totalVPlanned=totalVPlanned+Integer.parseInt(msbModelArrayList.get(i).getVisitsplanned());
                                totalExConnection=totalExConnection+Integer.parseInt(msbModelArrayList.get(i).getExpectedconncetions());
                                totalExLeads=totalExLeads+Integer.parseInt(msbModelArrayList.get(i).getExpectedleads());
                                totalExBusiness=totalExBusiness+Integer.parseInt(msbModelArrayList.get(i).getExpectedbusiness());
                                totalGaps=totalGaps+(Integer.parseInt(msbModelArrayList.get(i).getFtm()))-
                                        (Integer.parseInt(msbModelArrayList.get(i).getExpectedbusiness()));
                            }
                            MSBModel msb = new MSBModel();
                            msb.setFtm(String.valueOf(totalFtm));
                            msb.setActivitiesplanned(String.valueOf(totalAPlanned));
                            msb.setVisitsplanned(String.valueOf(totalVPlanned));
                            msb.setExpectedconncetions(String.valueOf(totalExConnection));
                            msb.setExpectedleads(String.valueOf(totalExLeads));
                            msb.setExpectedbusiness(String.valueOf(totalExBusiness));
                            msb.setGaptotarget(String.valueOf(totalGaps));
                            msb.setCustomername("Summary");
                            msbModelArrayList.add(msb);
                            // Same ordering as onCreate: the appended summary becomes the first
                            // card, and the fetched records follow in reverse order.
                            Collections.reverse(msbModelArrayList);
                            BranchesAdapter branchesAdapters = new BranchesAdapter(ListOfTargetsWithCardsActivity.this, msbModelArrayList);
                            rcvListOfBranchInfo.setAdapter(branchesAdapters);
                            rcvListOfBranchInfo.setLayoutManager(new LinearLayoutManager(ListOfTargetsWithCardsActivity.this));
                        }
                    }else {
                        llRcv.setVisibility(View.GONE);
                        tvNodata.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                // On a transport failure, only a short toast is shown. The title keeps the picked
                // month and the previous cards stay in place.
                Toast.makeText(ListOfTargetsWithCardsActivity.this, "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // A month picked from the calendar is fetched again, as the title still names it.
        if (pickedMonth>0){
            getListOfTargets(pickedMonth);
            return;
        }
        // Otherwise the local store is re-read, so records stored since onCreate are picked up.
        // The totals are recomputed from zero.
        ArrayList<MSBModel> msbModelsList=TargetsMgr.getInstance(this).
                getMSBRecoreds(SharedPreferenceManager.getInstance().getString("user_id",""));
        // The same summarising steps as onCreate are repeated here with locals, so the onCreate
        // fields keep their first values.
        if (msbModelsList.size()>0){
            llRcv.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
            int  totalFtm=0,totalAPlanned=0,totalVPlanned=0,totalExConnection=0,totalExLeads=0,totalExBusiness=0,totalGaps=0;
            for (int i=0;i<msbModelsList.size();i++){
                totalFtm=totalFtm+Integer.parseInt(msbModelsList.get(i).getFtm());
                totalAPlanned=totalAPlanned+Integer.parseInt(msbModelsList.get(i).getActivitiesplanned());
                totalVPlanned=totalVPlanned+Integer.parseInt(msbModelsList.get(i).getVisitsplanned());
                totalExConnection=totalExConnection+Integer.parseInt(msbModelsList.get(i).getExpectedconncetions());
                totalExLeads=totalExLeads+Integer.parseInt(msbModelsList.get(i).getExpectedleads());
                totalExBusiness=totalExBusiness+Integer.parseInt(msbModelsList.get(i).getExpectedbusiness());
                totalGaps=totalGaps+(Integer.parseInt(msbModelsList.get(i).getFtm()))-
                        (Integer.parseInt(msbModelsList.get(i).getExpectedbusiness()));
            }
            MSBModel msbm = new MSBModel();
            msbm.setFtm(String.valueOf(totalFtm));
            msbm.setActivitiesplanned(String.valueOf(totalAPlanned));
            msbm.setVisitsplanned(String.valueOf(totalVPlanned));
            msbm.setExpectedconncetions(String.valueOf(totalExConnection));
            msbm.setExpectedleads(String.valueOf(totalExLeads));
            msbm.setExpectedbusiness(String.valueOf(totalExBusiness));
            msbm.setGaptotarget(String.valueOf(totalGaps));
            msbm.setCustomername("Summary");
            msbModelsList.add(msbm);
            Collections.reverse(msbModelsList);
            BranchesAdapter branchesAdapter = new BranchesAdapter(this, msbModelsList);
            rcvListOfBranchInfo.setAdapter(branchesAdapter);
            rcvListOfBranchInfo.setLayoutManager(new LinearLayoutManager(this));
        }else {
            llRcv.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        }

    }
}

/*
 * Shows a horizontal bar chart of lead counts per lead stage, fetched from the performance report
 * service for today's FTD, MTD or YTD period or for a chosen filter. Users whose stored level is 1
 * to 4 act as supervisors: they pick a team and walk a cascade of up to four hierarchy spinners
 * down to a member list, and the member they pick drives the report. Other users get their own FTD
 * report at once. A filter icon opens a bottom sheet whose choices lead to date range, campaign,
 * source or FLM reports, and every path ends in getPSFPerformanceReport. The paths share state
 * through fields: the tab caption is reused as the report type, selectedflsid carries the picked
 * member into later tab taps, and flmFilter decides what a member pick does.
 */
package com.tallavia.sudlife.lite.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.adapter.SOSpinnerAdapter;
import com.tallavia.sudlife.lite.branches.adapter.TeamHierarchtFirstLevelAdapter;
import com.tallavia.sudlife.lite.branches.adapter.TeamHierarchtFourthLevelAdapter;
import com.tallavia.sudlife.lite.branches.adapter.TeamHierarchtSecondLevelAdapter;
import com.tallavia.sudlife.lite.branches.adapter.TeamHierarchtThirdLevelAdapter;
import com.tallavia.sudlife.lite.branches.models.Childlayer;
import com.tallavia.sudlife.lite.branches.models.TeamHierarchyModel;
import com.tallavia.sudlife.lite.branches.services.CustomerService;
import com.tallavia.sudlife.lite.localbase.StaticDataDto;
import com.tallavia.sudlife.lite.localbase.StaticDataMgr;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.adapter.UserTeamNamesAdapter;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.ui.models.MyValueFormatter;
import com.tallavia.sudlife.lite.ui.models.PerformanceModel;
import com.tallavia.sudlife.lite.ui.models.UserTeams;
import com.tallavia.sudlife.lite.ui.models.Userprofile;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, whose inherited userid, groupId, isNetworkAvailable, progress, toast and
 * alert helpers are used throughout. All network work is asynchronous Retrofit calls, and their
 * callbacks update views directly.
 */
public class PerformanceChartActivity extends BaseActivity {

    private HorizontalBarChart chart;
    private AppCompatButton ftd,mtd,ytd;
    private LinearLayout chart_layout,nodata_layout;
    private TextView selectedtab,tv_nodata;
    private ImageView filter;
    /**
     * Today's day of month, month number and year as ints, fixed in onCreate. Every report request
     * sends these same three values as strings, whatever period or filter is asked for.
     */
    int day ;
    int monthno ;
    int year ;

    /**
     * The chart series, reused by each successful report. Entry x holds the lead count of the x-th
     * model and xAxisData's item x holds its lead stage, so both lists must stay the same length
     * and order.
     */
    ArrayList<BarEntry> datavalues = new ArrayList<>();
    ArrayList<String> xAxisData = new ArrayList<>();
    /**
     * Holds the single bar data set of the last drawn chart; stays null until a report with data
     * arrives.
     */
    ArrayList<BarDataSet> finaldataSets = null;

    /**
     * Views of the most recent date filter dialog; the date picker listener writes into whatever
     * these fields point to, so each new dialog takes them over.
     */
    private EditText startdate,enddate;
    private Button submit;
    /**
     * The most recently built hierarchy dialog; the member-list callbacks dismiss it when a member
     * is picked or when no members can be shown.
     */
    private Dialog hierarchy_dialog;
    private LinearLayout main_layout;
    /**
     * Team id of the team whose hierarchy dialog was opened last; it is sent as teamId when a
     * member pick asks for a report.
     */
    private String finalTeamId = null;

    /**
     * Teams of userid, loaded in onCreate only for supervisors; the team dialog lists them,
     * including when the FLM filters reopen it.
     */
    private List<UserTeams> userTeamsList = new ArrayList<>();
    private UserTeams userteamObj;
    private ScrollView scrollView;
    /**
     * Read once in onCreate for the hierarchy calls; the report call reads the token preference
     * afresh each time.
     */
    private String userToken;

    private int userLevel;
    /**
     * usertype is sent to the report service ("BM" for supervisors, "" otherwise), while userType
     * holds the stored supervisor employee type that the spinner listeners compare with role
     * names; it defaults to "", never null.
     */
    private String usertype = null,userType;
    /**
     * The first four spinners walk the hierarchy one level each; SOSpinner lists the members of
     * the team reached.
     */
    private MaterialSpinner firstspinnerList,secondspinnerList,thirdspinnerList,fourthspinnerList,SOSpinner;
    /**
     * Only element 0 of this list is read: its child layers fill the first spinner and back that
     * spinner's positions.
     */
    List<TeamHierarchyModel> finalteamHierarchyModelList = new ArrayList<>();
    private TeamHierarchtFirstLevelAdapter teamHierarchtFirstLevelAdapter;
    private TeamHierarchtSecondLevelAdapter teamHierarchtSecondLevelAdapter;
    private TeamHierarchtThirdLevelAdapter teamHierarchtThirdLevelAdapter;
    private TeamHierarchtFourthLevelAdapter teamHierarchtFourthLevelAdapter;
    /**
     * Children of the picks at levels one to three, backing spinners two to four. Each listener
     * indexes one of these by position, so a list must always match the adapter its spinner shows.
     */
    private List<Childlayer> listChildlayer1 = new ArrayList<>();
    private List<Childlayer> listChildlayer2 = new ArrayList<>();
    private List<Childlayer> listChildlayer3 = new ArrayList<>();

    /**
     * Supervisor and team ids of the picks at each level, filled by the spinner listeners
     * according to which role userType names.
     */
    private String zhUserId = "";
    private String zhTeamId = "";
    private String areaUserId;
    private String areaTeamId;
    private String regionalUserId;
    private String regionalTeamId;
    private String coUserId;
    private String coTeamId;
    private String locationUserid;
    private String locationTeamId;
    /**
     * Members of the team last fetched; newSOlist is the same list without the supervisor and
     * backs SOSpinner positions.
     */
    private ArrayList<Userprofile> teamMembersHeirarchyArrayList = new ArrayList<>();
    private ArrayList<Userprofile> newSOlist;
    private SOSpinnerAdapter soSpinnerAdapter;
    /**
     * Start and end of the date filter as strings from TimeUtils.convertDatetoUnix, compared as
     * ints on Submit and formatted back to yyyy-MM-dd for the request.
     */
    private String sdate,edate;
    /**
     * The member picked in the hierarchy dialog ("" until one is), whom the tabs keep reporting on,
     * and the FLM filter that opened the dialog ("" when onCreate opened it).
     */
    private String selectedflsid = "", flmFilter = "";


    /**
     * Reads the session values, splits today's date, builds the views, then chooses between the
     * supervisor's team flow and an immediate report of the user's own figures.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_performance_chart);
        userToken = SharedPreferenceManager.getInstance().getString("user_token", "");
        userLevel = SharedPreferenceManager.getInstance().getInt("userlevel",0);
        userType = SharedPreferenceManager.getInstance().getString("supervisoremptype","");

        // Each part is cut out with Utils.formatDateFromString and parsed, which drops leading
        // zeros: a day part "07" gives day 7, a month part "03" gives monthno 3.
        String currentdate = TimeUtils.getCurrentDate("yyyy-MM-dd");

        String currentday = Utils.formatDateFromString("yyyy-MM-dd", "dd", currentdate);
        day = Integer.parseInt(currentday);

        String currentmonth = Utils.formatDateFromString("yyyy-MM-dd", "MM", currentdate);
        monthno = Integer.parseInt(currentmonth);

        String curryear = Utils.formatDateFromString("yyyy-MM-dd", "yyyy", currentdate);
        year = Integer.parseInt(curryear);

        // Order matters: views must be found before setListners attaches to them, and both must
        // happen before any report call touches chart_layout, chart or nodata_layout.
        initToolBar();
        initializeViews();
        setListners();
        if(isNetworkAvailable()) {
            // Levels 1, 2, 3 and 4 count as supervisor; the default 0 when nothing is stored and 5
            // or more do not. Example: level 4 starts the team flow, level 5 gets its own FTD
            // report at once.
            if (SharedPreferenceManager.getInstance().getInt("userlevel", 0) >= 1 && SharedPreferenceManager.getInstance().getInt("userlevel", 0) < 5) {
                usertype = "BM";
                userTeamsList = PlannerMgr.getInstance(PerformanceChartActivity.this).getUserTeamList(userid);
                Log.i("shravan", "userTeamsList calendar size = = = " + userTeamsList.size());

                // With more than one team the user picks one; with exactly one its hierarchy
                // dialog opens directly; with none the loop never runs, no report is requested and
                // the chart area stays visible but empty.
                if (userTeamsList.size() > 1) {
                    showUserTeamsDialog();
                } else {
                    for (UserTeams userteam : userTeamsList) {
                        if (isNetworkAvailable())
                            showHierarchyDialog(userteam);
                        else
                            showSimpleAlert("", "Oops...No Internet connection.");
                    }
                }
            }
            else {
                // No member or filter is chosen for non-supervisors: every filter argument is
                // empty and getPSFPerformanceReport supplies the stored user_id itself.
                usertype = "";
                getPSFPerformanceReport(String.valueOf(day),String.valueOf(monthno),String.valueOf(year),"FTD","","","","","","");
            }
        }
        else{
            // Without a connection neither the team flow nor a report starts; the user has to use
            // a tab or the filter once online.
            showToast("No Internet");
        }
    }

    /**
     * The title lives in a custom TextView, so the action bar's own title is switched off; the
     * navigation icon just finishes the activity.
     */
    private void initToolBar(){
        Toolbar myToolbar = findViewById(R.id.ftoolbar);

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("PERFORMANCE REPORT");

        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }

        // The bell opens the notification list, and the badge TextView is kept in a field so later
        // unread counts can update it.
        ImageView notification_iv = (ImageView) findViewById(R.id.notification_iv);
        textCartItemCount = (TextView) findViewById(R.id.notification_badge);

        notification_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(PerformanceChartActivity.this, NotificationsListActivity.class);
                startActivity(in);
            }
        });

        // At this point mCartItemCount is still 0, so this call hides the badge until a count
        // arrives.
        setupBadge();
    }

    /**
     * Latest unread notification count, set only by onUnreadNotifications.
     */
    int mCartItemCount;
    TextView textCartItemCount;

    @Override
    protected void onStart() {
        // Asking for the count on every start refreshes the badge when the user comes back, for
        // example from the notification list.
        super.onStart();
        countUnreadNotifications();
    }

    @Override
    protected void onUnreadNotifications(int count) {
        mCartItemCount = count;
        setupBadge();
    }

    /**
     * Hides the badge at zero; otherwise shows the count capped at 99, so 150 unread shows "99".
     * Visibility is only changed when it differs from the wanted state.
     */
    private void setupBadge() {

        if (textCartItemCount != null) {
            if (mCartItemCount == 0) {
                if (textCartItemCount.getVisibility() != View.GONE) {
                    textCartItemCount.setVisibility(View.GONE);
                }
            } else {
                textCartItemCount.setText(String.valueOf(Math.min(mCartItemCount, 99)));
                if (textCartItemCount.getVisibility() != View.VISIBLE) {
                    textCartItemCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Starts on the FTD caption with the chart shown and the no-data panel hidden. The caption
     * matters beyond display: filter and member reports send it as the period type, so FTD is the
     * default period.
     */
    private void initializeViews(){
        chart = (HorizontalBarChart)findViewById(R.id.chart);

        ftd = (AppCompatButton)findViewById(R.id.ftd);
        mtd = (AppCompatButton)findViewById(R.id.mtd);
        ytd = (AppCompatButton)findViewById(R.id.ytd);

        selectedtab = (TextView)findViewById(R.id.selectedtab);
        tv_nodata = (TextView)findViewById(R.id.tv_nodata);

        selectedtab.setText("FTD");
        tv_nodata.setText("No Data Available.");

        chart_layout = (LinearLayout)findViewById(R.id.chart_layout);
        nodata_layout = (LinearLayout)findViewById(R.id.nodata_layout);

        chart_layout.setVisibility(View.VISIBLE);
        nodata_layout.setVisibility(View.GONE);

        filter = (ImageView)findViewById(R.id.filter);
    }

    /**
     * Wires the filter icon and the three period tabs; each tab changes the caption first, because
     * later filter reports reuse that caption as their period.
     */
    private void setListners(){
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three filters are offered to everyone and the two FLM filters only to
                // supervisors. bottomSheetDialog matches these exact strings, so renaming one here
                // needs the same change there.
                ArrayList<String> filterList = new ArrayList<>();
                filterList.add("Date Wise");
                filterList.add("Campaign Wise");
                filterList.add("Source Wise- Self or Allocated");
                if (SharedPreferenceManager.getInstance().getInt("userlevel", 0) >= 1 && SharedPreferenceManager.getInstance().getInt("userlevel", 0) < 5) {
                    filterList.add("Campaign Wise + FLM Wise");
                    filterList.add("FLM Wise");
                }
                // A null uId marks this sheet as the filter list rather than a campaign list.
                bottomSheetDialog(filterList, "Select Filter", null);
            }
        });
        ftd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()) {
                    selectedtab.setText("FTD");
                    // A tab tap sends empty lead source, dates, team id and filter type, so it
                    // drops any campaign, source or date filter but keeps the member picked
                    // earlier through selectedflsid.
                    getPSFPerformanceReport(String.valueOf(day),String.valueOf(monthno), String.valueOf(year),"FTD","","","",selectedflsid,"","");
                }
                else{
                    showToast("No Internet");
                }
            }
        });

        mtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()) {
                    selectedtab.setText("MTD");
                    // Same as the FTD tab with period MTD; the member in selectedflsid is kept.
                    getPSFPerformanceReport(String.valueOf(day),String.valueOf(monthno), String.valueOf(year),"MTD","","","",selectedflsid,"","");
                }
                else{
                    showToast("No Internet");
                }
            }
        });

        ytd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()) {
                    selectedtab.setText("YTD");
                    // Same as the FTD tab with period YTD; the member in selectedflsid is kept.
                    getPSFPerformanceReport(String.valueOf(day),String.valueOf(monthno), String.valueOf(year),"YTD","","","",selectedflsid,"","");
                }
                else{
                    showToast("No Internet");
                }
            }
        });
    }


    /**
     * Requests one report and draws it. type is FTD, MTD, YTD or customdate; leadsource carries a
     * campaign name or "Reference/Self"; the dates are only filled for customdate; flmusrid is the
     * picked member; teamId and filtertype are only filled by a member pick. The chart panel is
     * shown first so a previous no-data state does not hide the new result.
     */
    private void getPSFPerformanceReport(String day, String month, String year,String type, String leadsource, String startdate,
                                         String enddate,String flmusrid,String teamId, String filtertype){

        chart_layout.setVisibility(View.VISIBLE);
        chart.setVisibility(View.VISIBLE);
        nodata_layout.setVisibility(View.GONE);

        String psf_userid = "";
        String supervisoruserid = "";

            // Same level rule as onCreate. For a supervisor, the stored user_id goes as the
            // supervisor id, and psf_userid is filled only when an FLM id is given. Other users
            // send their own stored user_id with an empty supervisor id.
            if (SharedPreferenceManager.getInstance().getInt("userlevel", 0) >= 1 && SharedPreferenceManager.getInstance().getInt("userlevel", 0) < 5){
                usertype = "BM";
                supervisoruserid = SharedPreferenceManager.getInstance().getString("user_id", "");
                // Example: a supervisor tapping a tab before any member pick passes flmusrid "",
                // so psf_userid stays "" and only the supervisor id identifies the request.
                if (Utils.isNotNullAndNotEmpty(flmusrid))
                    psf_userid = flmusrid;
            }
            else{
                usertype = "";
                psf_userid = SharedPreferenceManager.getInstance().getString("user_id", "");
            }

        // Every branch of both callbacks below dismisses this dialog, so it never stays on screen
        // after a response or failure.
        showProgressDialog("Loading, please wait....");

        FormsService restService = RestService.createServicev1(FormsService.class);
        // Arguments go in this order: token, psf_userid, supervisor id, day, month, year, period
        // type, usertype, lead source, start date, end date, team id and filter type.
        Call<RestResponse> call = restService.getPerformanceReport(SharedPreferenceManager.getInstance().getString("user_token",""),
                psf_userid,supervisoruserid,day,month,year,type,usertype,leadsource,startdate,enddate,teamId,filtertype);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {

                    // A successful response with an empty data string shows the no-data panel
                    // instead of a chart.
                    if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                        // Cleared before refilling so bars and labels of the previous report do
                        // not linger.
                        datavalues.clear();
                        xAxisData.clear();

                        dismissProgressDialog();
                        Type listType = new TypeToken<ArrayList<PerformanceModel>>() {
                        }.getType();

                        // The data field is a JSON array string of PerformanceModel objects; Gson
                        // turns it into the list to draw.
                        List<PerformanceModel> performanceModels = new Gson().fromJson(response.body().getData(), listType);

                        if (performanceModels.size() > 0) {

                            // Example: models (stage "New", count "5") and (stage "Closed", count
                            // "2") give entries (5, 0) and (2, 1) with labels "New" and "Closed".
                            // Each lead count must be a numeric string for Float.parseFloat.
                            int x = 0;
                            for (PerformanceModel model : performanceModels) {
                                BarEntry barEntry = new BarEntry(Float.parseFloat(model.getLeadcount()), x);
                                datavalues.add(barEntry);
                                xAxisData.add(model.getLeadstage());
                                x++;
                            }
                            // One data set with an empty label, the toolbar color and
                            // MyValueFormatter for the value text on each bar.
                            BarDataSet barDataSet = new BarDataSet(datavalues, "");
                            barDataSet.setValueFormatter(new MyValueFormatter());
                            barDataSet.setColor(getResources().getColor(R.color.toolbarColor));

                            finaldataSets = new ArrayList<>();
                            finaldataSets.add(barDataSet);

                            // This BarData constructor pairs the label list with the entries by x
                            // index, so label x names bar x.
                            BarData barData = new BarData(xAxisData, finaldataSets);
                            barData.setValueFormatter(new MyValueFormatter());
                            chart.setData(barData);

                            // The chart is display only: touch, zoom and scaling are off, value
                            // axes and legend are hidden, and only the stage labels along the
                            // bottom axis remain.
                            chart.setClickable(false);
                            chart.setTouchEnabled(false);
                            chart.setPinchZoom(false);
                            chart.setDoubleTapToZoomEnabled(false);
                            chart.setScaleEnabled(false);
                            chart.setDescription(null);
                            chart.animateXY(300, 300);
                            chart.getXAxis().setDrawGridLines(false);
                            barData.setValueTextSize(15f);

                            chart.getAxisLeft().setEnabled(false);
                            chart.getAxisRight().setEnabled(false);
                            chart.getAxisLeft().setDrawLabels(false);
                            chart.getAxisRight().setDrawLabels(false);
                            chart.getLegend().setEnabled(false);

                            XAxis xAxis = chart.getXAxis();
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setTextSize(11f);
                            xAxis.setAvoidFirstLastClipping(false);
                            // Forces a redraw with the new data after all settings are applied.
                            chart.invalidate();
                        } else {
                            // An empty array from the server is shown as no data, the same as an
                            // empty data string.
                            chart_layout.setVisibility(View.GONE);
                            chart.setVisibility(View.GONE);
                            nodata_layout.setVisibility(View.VISIBLE);
                            tv_nodata.setText("Data not available.");
                        }
                    } else {
                        dismissProgressDialog();
                        chart_layout.setVisibility(View.GONE);
                        chart.setVisibility(View.GONE);
                        nodata_layout.setVisibility(View.VISIBLE);
                        tv_nodata.setText("Data not available.");
                    }
                }
                else{
                    // A non-2xx response gets a retry message rather than the no-data text.
                    dismissProgressDialog();
                    chart_layout.setVisibility(View.GONE);
                    chart.setVisibility(View.GONE);
                    nodata_layout.setVisibility(View.VISIBLE);
                    tv_nodata.setText("Something went wrong. Please try later.");
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                // A network or parsing failure in Retrofit lands here and shows "Server Error." in
                // the no-data panel.
                t.printStackTrace();
                dismissProgressDialog();
                chart_layout.setVisibility(View.GONE);
                chart.setVisibility(View.GONE);
                nodata_layout.setVisibility(View.VISIBLE);
                tv_nodata.setText("Server Error.");
            }
        });
    }

    /**
     * Lists userTeamsList for picking. A pick keeps the team in userteamObj, opens that team's
     * hierarchy dialog and closes this one, so the two dialogs never stay open together.
     */
    private void showUserTeamsDialog() {

        final Dialog dialogTeams = new Dialog(PerformanceChartActivity.this);
        dialogTeams.setTitle("Select Team");

        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.team_selection_dialog, null);
        ListView lv = (ListView) convertView.findViewById(R.id.memberList);
        lv.setAdapter(new UserTeamNamesAdapter(PerformanceChartActivity.this, userTeamsList, groupId, userid));

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {

                userteamObj = (UserTeams) a.getItemAtPosition(i);
                showHierarchyDialog(userteamObj);
                dialogTeams.dismiss();
            }
        });
        dialogTeams.setContentView(convertView);
        dialogTeams.show();
    }


    /**
     * Builds the cascading picker for one team: each spinner's pick either fills the next spinner
     * with its children or, when it has none, loads that team's members into SOSpinner. The
     * hierarchy fetch started at the end fills the first spinner later.
     */
    private void showHierarchyDialog(final UserTeams selteam) {
        finalTeamId = selteam.getTeamid();
        hierarchy_dialog = new Dialog(PerformanceChartActivity.this);
        hierarchy_dialog.setTitle("Select Hierarchy");

        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.hierarchy_dialog, null);
        // The dialog has no submit step here; picking a member in SOSpinner is what requests the
        // report and closes the dialog.
        convertView.findViewById(R.id.submit).setVisibility(View.GONE);

        main_layout = (LinearLayout) convertView.findViewById(R.id.main_layout);
        scrollView = (ScrollView)convertView.findViewById(R.id.scrollView);

        firstspinnerList = (MaterialSpinner) convertView.findViewById(R.id.spinner);
        secondspinnerList = (MaterialSpinner) convertView.findViewById(R.id.spinner_child1);
        thirdspinnerList = (MaterialSpinner) convertView.findViewById(R.id.spinner_child2);
        fourthspinnerList = (MaterialSpinner) convertView.findViewById(R.id.spinner_child4);
        SOSpinner = (MaterialSpinner) convertView.findViewById(R.id.spinner_so);

        firstspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A negative position is the no-pick case: it hides every deeper spinner and the
                // member list.
                if (position >= 0){

                    Log.i("++++++" + position, "++++" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getName());
                    Log.i("++++++" + position, "++++" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getHaschildren());
                    Log.i("++++++" + position, "++++" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getChildlayers().size());
                    Log.i("++++++" + position, "++++" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid());

                    // Children of the picked top-level node; the second spinner's positions index
                    // this list.
                    listChildlayer1 = finalteamHierarchyModelList.get(0).getChildlayers().get(position).getChildlayers();

                    // userType decides which level of ids this pick stands for: a zonal director's
                    // first pick records regional ids, RH records controlling office ids, RL area
                    // ids and AH location ids.
                    if (userType.equalsIgnoreCase("Zonal Business Director")) {

                        Log.i("Habi", "rhuserid = = = = =" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid());
                        Log.i("Habi", "regionid = = = = =" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid());
                        regionalTeamId = "";
                        regionalUserId = "";
                        regionalUserId = finalteamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid();
                        regionalTeamId = finalteamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid();

                    } else if (userType.equalsIgnoreCase("RH")) {

                        Log.i("Habi", "couserid = = = = =" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid());
                        Log.i("Habi", "controllingofficeid = = = = =" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid());
                        coTeamId = "";
                        coUserId = "";
                        coUserId = finalteamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid();
                        coTeamId = finalteamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid();

                    }
                    else if (userType.equalsIgnoreCase("RL")) {

                        Log.i("Habi", "areauserid = = = = =" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid());
                        Log.i("Habi", "areaid = = = = =" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid());
                        areaTeamId = "";
                        areaUserId = "";
                        areaUserId = finalteamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid();
                        areaTeamId = finalteamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid();

                    }
                    else if (userType.equalsIgnoreCase("AH")) {

                        Log.i("Habi", "locationuserid = = = = =" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid());
                        Log.i("Habi", "locationid = = = = =" + finalteamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid());
                        locationTeamId = "";
                        locationUserid = "";
                        locationUserid = finalteamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid();
                        locationTeamId = finalteamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid();

                    }

                    // A node with children opens the next level; a leaf node loads its team's
                    // members instead, passing its supervisor so that person is left out of the
                    // member list.
                    if (listChildlayer1.size() > 0)
                        setAdapterList(listChildlayer1);
                    else{
                        String team_Id = finalteamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid();
                        String supervisorId = finalteamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid();
                        Log.i("Habi", "first spinner supervisorId = = = =" + supervisorId);
                        if (isNetworkAvailable())
                            getTeamHierarchyMembers(team_Id,supervisorId);
                        else
                            showSimpleAlert("", "Oops...No Internet connection.");

                        Log.i("Habi", "secondspinnerList selected");
                    }
                }
                else{
                    secondspinnerList.setVisibility(View.GONE);
                    thirdspinnerList.setVisibility(View.GONE);
                    fourthspinnerList.setVisibility(View.GONE);
                    SOSpinner.setVisibility(View.GONE);
                    Log.i("Habi first spinner", "position <0 selected");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Works like the first spinner one level down, reading listChildlayer1, which must be the
        // list setAdapterList gave this spinner.
        secondspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0){

                    Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getName());
                    Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getHaschildren());
                    Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getChildlayers().size());
                    listChildlayer2 = listChildlayer1.get(position).getChildlayers();

                    // At this level a zonal director records controlling office ids, RH area ids
                    // and CO location ids; AH only logs.
                    if (userType.equalsIgnoreCase("Zonal Business Director")) {

                        Log.i("Habi", "couserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                        Log.i("Habi", "controllingofficeid = = = = =" + listChildlayer1.get(position).getTeamid());
                        coTeamId = "";
                        coUserId = "";
                        coUserId = listChildlayer1.get(position).getSupervisorid();
                        coTeamId = listChildlayer1.get(position).getTeamid();

                    } else if (userType.equalsIgnoreCase("RH")) {

                        Log.i("Habi", "areauserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                        Log.i("Habi", "areaid = = = = =" + listChildlayer1.get(position).getTeamid());
                        areaUserId = "";
                        areaTeamId = "";
                        areaUserId = listChildlayer1.get(position).getSupervisorid();
                        areaTeamId = listChildlayer1.get(position).getTeamid();

                    } else if (userType.equalsIgnoreCase("CO")) {

                        Log.i("Habi", "locationuserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                        Log.i("Habi", "locationid = = = = =" + listChildlayer1.get(position).getTeamid());
                        locationUserid = "";
                        locationTeamId = "";
                        locationUserid = listChildlayer1.get(position).getSupervisorid();
                        locationTeamId = listChildlayer1.get(position).getTeamid();

                    } else if (userType.equalsIgnoreCase("AH")) {

                        Log.i("Habi", "souserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                        Log.i("Habi", "soid = = = = =" + listChildlayer1.get(position).getTeamid());

                    }

                    // Children open the third spinner; a leaf loads its members with its
                    // supervisor excluded.
                    if (listChildlayer2.size() > 0)
                        setAdapterList2(listChildlayer2);
                    else{
                        String team_Id = listChildlayer1.get(position).getTeamid();
                        String supervisorId = listChildlayer1.get(position).getSupervisorid();
                        Log.i("Habi", "second spinner supervisorId = = = =" + supervisorId);
                        if (isNetworkAvailable())
                            getTeamHierarchyMembers(team_Id,supervisorId);
                        else
                            showSimpleAlert("", "Oops...No Internet connection.");
                        Log.i("Habi", "secondspinnerList selected");
                    }
                }
                else{
                    // Clearing this level hides only the levels below it; the second spinner stays
                    // as it is.
                    thirdspinnerList.setVisibility(View.GONE);
                    fourthspinnerList.setVisibility(View.GONE);
                    SOSpinner.setVisibility(View.GONE);
                    Log.i("Habi second spinner", "position <0 selected");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Third level, reading listChildlayer2 as filled by setAdapterList2.
        thirdspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0){

                    Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getName());
                    Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getHaschildren());
                    Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getChildlayers().size());
                    listChildlayer3 = listChildlayer2.get(position).getChildlayers();

                    // Here a zonal director records area ids and RH location ids; the other roles
                    // only log.
                    if (userType.equalsIgnoreCase("Zonal Business Director")) {

                        Log.i("Habi", "ahuserid = = = = =" + listChildlayer2.get(position).getSupervisorid());
                        Log.i("Habi", "areaid = = = = =" + listChildlayer2.get(position).getTeamid());
                        areaTeamId = "";
                        areaUserId = "";
                        areaUserId = listChildlayer2.get(position).getSupervisorid();
                        areaTeamId = listChildlayer2.get(position).getTeamid();

                    } else if (userType.equalsIgnoreCase("RH")) {

                        Log.i("Habi", "locationuserid = = = = =" + listChildlayer2.get(position).getSupervisorid());
                        Log.i("Habi", "locationid = = = = =" + listChildlayer2.get(position).getTeamid());
                        locationTeamId = "";
                        locationTeamId = "";
                        locationUserid = listChildlayer2.get(position).getSupervisorid();
                        locationTeamId = listChildlayer2.get(position).getTeamid();

                    } else if (userType.equalsIgnoreCase("CO")) {

                        Log.i("Habi", "souserid = = = = =" + listChildlayer2.get(position).getSupervisorid());
                        Log.i("Habi", "soid = = = = =" + listChildlayer2.get(position).getTeamid());

                    } else if (userType.equalsIgnoreCase("AH")) {

                        Log.i("Habi", " = = = = =" + listChildlayer2.get(position).getSupervisorid());
                        Log.i("Habi", " = = = = =" + listChildlayer2.get(position).getTeamid());

                    }



                    // Children open the fourth spinner; a leaf loads its members.
                    if (listChildlayer3.size() > 0)
                        setAdapterList3(listChildlayer3);
                    else{
                        String team_Id = listChildlayer2.get(position).getTeamid();
                        String supervisorId = listChildlayer2.get(position).getSupervisorid();
                        Log.i("Habi", "third spinner supervisorId = = = =" + supervisorId);
                        if (isNetworkAvailable())
                            getTeamHierarchyMembers(team_Id,supervisorId);
                        else
                            showSimpleAlert("", "Oops...No Internet connection.");
                        Log.i("Habi", "secondspinnerList selected");
                    }
                }
                else{
                    fourthspinnerList.setVisibility(View.GONE);
                    SOSpinner.setVisibility(View.GONE);
                    Log.i("Habi second spinner", "position <0 selected");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        // Last level: there is no fifth spinner, so any pick here loads the picked team's members
        // whether or not it has children.
        fourthspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0){

                    String team_Id = listChildlayer3.get(position).getTeamid();
                    String supervisorId = listChildlayer3.get(position).getSupervisorid();
                    Log.i("Habi", "forth spinner supervisorId = = = =" + supervisorId);

                    // Only a zonal director records ids at this depth, as location ids; the other
                    // roles only log.
                    if (userType.equalsIgnoreCase("Zonal Business Director")) {

                        Log.i("Habi", "lhuserid = = = = =" + listChildlayer3.get(position).getSupervisorid());
                        Log.i("Habi", "locationid = = = = =" + listChildlayer3.get(position).getTeamid());
                        locationTeamId = "";
                        locationUserid = "";
                        locationUserid = listChildlayer3.get(position).getSupervisorid();
                        locationTeamId = listChildlayer3.get(position).getTeamid();

                    } else if (userType.equalsIgnoreCase("RH")) {

                        Log.i("Habi", "souserid = = = = =" + listChildlayer3.get(position).getSupervisorid());
                        Log.i("Habi", "soid = = = = =" + listChildlayer3.get(position).getTeamid());

                    } else if (userType.equalsIgnoreCase("CO")) {

                        Log.i("Habi", "111 = = = = =" + listChildlayer3.get(position).getSupervisorid());
                        Log.i("Habi", "111 = = = = =" + listChildlayer3.get(position).getTeamid());

                    } else if (userType.equalsIgnoreCase("AH")) {

                        Log.i("Habi", "222 = = = = =" + listChildlayer3.get(position).getSupervisorid());
                        Log.i("Habi", "222 = = = = =" + listChildlayer3.get(position).getTeamid());

                    } else if (userType.equalsIgnoreCase("LH")) {

                        Log.i("Habi", "LH222 = = = = =" + listChildlayer3.get(position).getSupervisorid());
                        Log.i("Habi", "LH222 = = = = =" + listChildlayer3.get(position).getTeamid());

                    }

                    if (isNetworkAvailable())
                        getTeamHierarchyMembers(team_Id,supervisorId);
                    else
                        showSimpleAlert("", "Oops...No Internet connection.");
                }
                else{
                    SOSpinner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Starts the asynchronous fetch that fills the first spinner. The returned list is the
        // empty list created at the call, so the logged size says nothing about the response.
        Log.i("shravan", "hierarchyList===" + getTeamHierarchy(selteam.getTeamid()).size());

        // The dialog is shown at once; its first spinner becomes usable only when the hierarchy
        // response arrives.
        hierarchy_dialog.setContentView(convertView);
        hierarchy_dialog.show();
    }


    /**
     * Shows the second spinner with a new adapter over the given children, replacing whatever
     * choices it held before.
     */
    private void setAdapterList(final List<Childlayer> listChild1){

        secondspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtSecondLevelAdapter = new TeamHierarchtSecondLevelAdapter(PerformanceChartActivity.this, listChild1);
        secondspinnerList.setAdapter(teamHierarchtSecondLevelAdapter);
        teamHierarchtSecondLevelAdapter.notifyDataSetChanged();

    }


    /**
     * Same as setAdapterList for the third spinner.
     */
    private void setAdapterList2(final List<Childlayer> listChild2){

        thirdspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtThirdLevelAdapter = new TeamHierarchtThirdLevelAdapter(PerformanceChartActivity.this,listChild2);
        thirdspinnerList.setAdapter(teamHierarchtThirdLevelAdapter);
        teamHierarchtThirdLevelAdapter.notifyDataSetChanged();

    }

    /**
     * Same as setAdapterList for the fourth spinner.
     */
    private void setAdapterList3(final List<Childlayer> listChild3){

        fourthspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtFourthLevelAdapter = new TeamHierarchtFourthLevelAdapter(PerformanceChartActivity.this,listChild3);
        fourthspinnerList.setAdapter(teamHierarchtFourthLevelAdapter);
        teamHierarchtFourthLevelAdapter.notifyDataSetChanged();

    }

    /**
     * Fetches the team hierarchy for teamId and, on a non-empty answer, stores it and fills the
     * first spinner with the child layers of element 0. The field is replaced with a new empty
     * list first, and the callback assigns the parsed list to the field later rather than filling
     * the returned one.
     */
    private List<TeamHierarchyModel> getTeamHierarchy(String teamId) {

        finalteamHierarchyModelList = new ArrayList<>();
        showProgressDialog("Loading, please wait....");
        CustomerService restService = RestService.createServicev1(CustomerService.class);
        Call<RestResponse> call = restService.getTeamHierarchy(userToken, teamId);
        call.enqueue(new Callback<RestResponse>() {

            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    dismissProgressDialog();

                    // This checks the string form of the whole body, not its data field, before
                    // parsing data.
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        Type teamHierarchyModels = new TypeToken<ArrayList<TeamHierarchyModel>>() {
                        }.getType();

                        List<TeamHierarchyModel> teamHierarchyModelList = new Gson().fromJson(response.body().getData(), teamHierarchyModels);

                        if (Utils.isNotNullAndNotEmpty(teamHierarchyModelList)) {
                            // Stored before the adapter is set because the first spinner's
                            // listener reads this field to resolve positions.
                            finalteamHierarchyModelList = teamHierarchyModelList;

                            firstspinnerList.setVisibility(View.VISIBLE);
                            teamHierarchtFirstLevelAdapter = new TeamHierarchtFirstLevelAdapter(PerformanceChartActivity.this,teamHierarchyModelList.get(0).getChildlayers());
                            firstspinnerList.setAdapter(teamHierarchtFirstLevelAdapter);

                        } else {

                            // An empty hierarchy hides the dialog's content; the dialog itself
                            // stays open.
                            scrollView.setVisibility(View.GONE);
                            main_layout.setVisibility(View.GONE);
                            firstspinnerList.setVisibility(View.GONE);
                        }
                    }


                } else {
                    // A non-2xx response only dismisses the progress dialog and leaves the
                    // spinners as they were.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                // On failure the dialog's content is hidden as for an empty hierarchy.
                dismissProgressDialog();
                scrollView.setVisibility(View.GONE);
                main_layout.setVisibility(View.GONE);
                firstspinnerList.setVisibility(View.GONE);
            }


        });
        return finalteamHierarchyModelList;
    }

    // Final hierarchy members
    private void getTeamHierarchyMembers(String teamId,final String supervisorId) {

        showProgressDialog("Loading, please wait....");
        // Replaced before the call so a failed fetch cannot leave the previous team's members in
        // the field.
        teamMembersHeirarchyArrayList = new ArrayList<>();

        CustomerService restService = RestService.createServicev1(CustomerService.class);
        Call<RestResponse> call = restService.getTeamHierarchyMembers(userToken, teamId);
        call.enqueue(new Callback<RestResponse>() {

            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    dismissProgressDialog();
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {

                        teamMembersHeirarchyArrayList = new Gson().fromJson(response.body().getData(), new TypeToken<ArrayList<Userprofile>>() {
                        }.getType());

                        if (Utils.isNotNullAndNotEmpty(teamMembersHeirarchyArrayList)) {

                            // Drops the supervisor by case-insensitive id match. Example: members
                            // A, B and C with supervisorId matching A give newSOlist B, C. If only
                            // the supervisor is returned the list is empty but the spinner is
                            // still shown.
                            newSOlist = new ArrayList<Userprofile>();
                            for (Userprofile currentObject : teamMembersHeirarchyArrayList) {
                                if(!(currentObject.getUserid().equalsIgnoreCase(supervisorId)))
                                    newSOlist.add(currentObject);
                            }

                            Log.i("Habi", "listChildlayer1.size() = = = =" + listChildlayer1.size());
                            Log.i("Habi", "listChildlayer2.size() = = = =" + listChildlayer2.size());
                            Log.i("Habi", "listChildlayer3.size() = = = =" + listChildlayer3.size());

                            SOSpinner.setVisibility(View.VISIBLE);
                            soSpinnerAdapter = new SOSpinnerAdapter(PerformanceChartActivity.this, newSOlist);
                            SOSpinner.setAdapter(soSpinnerAdapter);
                            soSpinnerAdapter.notifyDataSetChanged();
                            // Attached after the adapter, and replaced on each fetch, so positions
                            // always refer to the newSOlist built just above.
                            SOSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    if (position >= 0) {

                                        Log.i("Habi", "userId - - - "+newSOlist.get(position).getUserid());
                                        Log.i("Habi", "orgid - - - "+newSOlist.get(position).getOrganizationid());

                                        if (isNetworkAvailable()) {

                                            selectedflsid = newSOlist.get(position).getUserid();
                                            // The tab caption is passed as the report type, so the
                                            // chart stays on whichever of FTD, MTD or YTD was
                                            // showing before the dialog opened. "Campaign Wise +
                                            // FLM Wise" first asks for the campaign.
                                            if (flmFilter.equals("Campaign Wise + FLM Wise"))
                                                campaignDialog(selectedflsid);
                                            else
                                                getPSFPerformanceReport(String.valueOf(day),String.valueOf(monthno), String.valueOf(year),selectedtab.getText().toString(),"","","",
                                                        selectedflsid,finalTeamId,flmFilter);

                                            // The hierarchy dialog closes after either branch; the
                                            // campaign sheet opened for the combined filter is a
                                            // separate dialog.
                                            hierarchy_dialog.dismiss();
                                        }
                                        else
                                            showSimpleAlert("", "Oops...No Internet connection.");

                                    } else {
                                        Log.i("Habi so spinner", "position <0 ");
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {

                            // An empty member list closes the hierarchy dialog, so the user has to
                            // start the FLM filter again to pick another team.
                            showToast("No SO available");
                            SOSpinner.setVisibility(View.GONE);
                            hierarchy_dialog.dismiss();
                        }
                    }

                } else {
                    dismissProgressDialog();
                    // A non-2xx response is treated the same as an empty member list.
                    showToast("No SO available");
                    SOSpinner.setVisibility(View.GONE);
                    hierarchy_dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                dismissProgressDialog();
                // A failed call also ends the picker with the "No SO available" message.
                showToast("No SO available");
                SOSpinner.setVisibility(View.GONE);
                hierarchy_dialog.dismiss();
            }


        });
    }

    /**
     * The bottom sheet of NewPerformanceActivity's filters. A pick from the filter list (uId null)
     * runs that filter; "FLM Wise" and "Campaign Wise + FLM Wise" pick a member through the team and
     * hierarchy dialogs. A pick from a campaign list asks for that campaign's report, of member uId
     * ("" for all).
     */
    private void bottomSheetDialog(ArrayList<String> list, String header, final String uId) {
        // Builds a fresh sheet each call; the list rows are plain strings, so items are matched by
        // their text.
        View view = getLayoutInflater().inflate(R.layout.bottom_dialog_list_item, null);
        final ListView listview1 = view.findViewById(R.id.lv_bottom);
        ((TextView) view.findViewById(R.id.tv_title_for_bottom_view)).setText(header);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        // The sheet can't be dismissed by touching outside or pressing back; only a row pick or
        // the close icon ends it.
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.show();
        listview1.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedFromList = listview1.getItemAtPosition(i).toString();
                mBottomSheetDialog.dismiss();
                // For a campaign pick the campaign name goes out as the lead source with member
                // uId. Example: "Campaign Wise" passes uId "", so a supervisor's request carries
                // no member id and only the supervisor id.
                if (uId != null) {
                    getPSFPerformanceReport(String.valueOf(day),String.valueOf(monthno), String.valueOf(year),selectedtab.getText().toString(),selectedFromList,"","",uId,"","");
                } else if (selectedFromList.equals("Date Wise")) {
                    dateFilter();
                } else if (selectedFromList.equals("Campaign Wise")) {
                    campaignDialog("");
                } else if (selectedFromList.equals("Source Wise- Self or Allocated")) {
                    // Source filter: the lead source "Reference/Self" with no member, on the
                    // current tab's period.
                    getPSFPerformanceReport(String.valueOf(day),String.valueOf(monthno), String.valueOf(year),selectedtab.getText().toString(),"Reference/Self","","","","","");
                } else {
                    // Only the two FLM options reach here. The choice is stored before the team
                    // dialog opens because the later member pick reads flmFilter to choose between
                    // the campaign sheet and a direct report.
                    flmFilter = selectedFromList;
                    showUserTeamsDialog();
                }
            }
        });
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * The campaigns of the user's group (static data "campaigntype") in a bottom sheet, for the
     * report of member uId ("" for all).
     */
    private void campaignDialog(String uId) {
        // Collects the names of the static list "campaigntype" for groupId in the order
        // StaticDataMgr gives them.
        ArrayList<String> campaigns = new ArrayList<>();
        for (StaticDataDto staticDataDto : StaticDataMgr.getInstance(this).getStaticList(groupId, "campaigntype")) {
            campaigns.add(staticDataDto.getName());
        }
        // With no campaigns only a toast appears, so the combined FLM filter then ends without a
        // report.
        if (campaigns.size() > 0)
            bottomSheetDialog(campaigns, "Select Campaign Wise", uId);
        else
            showToast("Campaign list not available");
    }

    /**
     * NewPerformanceActivity's date range dialog: from 7 days ago to today unless picked otherwise
     * (within the last 60 days); Submit asks for the "customdate" report of that range.
     */
    private void dateFilter() {
        // Builds a fresh dialog each call and points the startdate, enddate and submit fields at
        // its views.
        View views = getLayoutInflater().inflate(R.layout.layout_dates_filter, null);
        startdate = views.findViewById(R.id.strtdate);
        enddate = views.findViewById(R.id.enddate);
        submit = views.findViewById(R.id.submit);
        final AlertDialog alert = new AlertDialog.Builder(this).setView(views).create();
        alert.setCanceledOnTouchOutside(true);
        alert.setTitle("Date Filter");
        // Defaults: start is today minus 7 days and end is today, and sdate and edate are set from
        // the same text so Submit works without any pick.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -7);
        startdate.setText(TimeUtils.getFormattedDate(c.getTime()));
        sdate = TimeUtils.convertDatetoUnix(startdate.getText().toString());
        enddate.setText(TimeUtils.getCurrentDate());
        edate = TimeUtils.convertDatetoUnix(enddate.getText().toString());
        View.OnClickListener pickDate = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped field is disabled until a date is set or the picker is cancelled, so
                // repeated taps can't open stacked pickers.
                view.setEnabled(false);
                Calendar c = Calendar.getInstance();
                // The picker allows dates from 60 days back up to now, starting on today.
                c.add(Calendar.DAY_OF_YEAR, -60);
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(listener).setInitialDate(new Date())
                        .setMinDate(c.getTime()).setMaxDate(new Date())
                        .setCustomSelector(view == startdate ? 0 : 1).build().show();
            }
        };
        startdate.setOnClickListener(pickDate);
        enddate.setOnClickListener(pickDate);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a start strictly after the end is refused; equal start and end ask for a
                // one-day range.
                if (Integer.parseInt(sdate) > Integer.parseInt(edate)) {
                    showToast("Startdate should not be greater than Endnddate");
                } else {
                    // The range goes out as type "customdate" with yyyy-MM-dd dates and no member,
                    // team or lead source; day, month and year are still today's.
                    getPSFPerformanceReport(String.valueOf(day),String.valueOf(monthno), String.valueOf(year),"customdate","",
                            TimeUtils.getFormattedDatefromUnix(sdate, "yyyy-MM-dd"),TimeUtils.getFormattedDatefromUnix(edate, "yyyy-MM-dd"),"","","");
                    // The dialog closes only on a valid range; a refused range keeps it open for
                    // correction.
                    alert.cancel();
                }
            }
        });
        alert.show();
    }

    /**
     * Receives dates from the picker; identifire 0 updates the start field and sdate, 1 the end
     * field and edate, and each re-enables its field and clears any error on it.
     */
    private SlideDateTimeListener listener = new SlideDateTimeListener(){
        @Override
        public void onDateTimeSet(Date date, int identifire)
        {
            if (identifire == 0){
                startdate.setText(TimeUtils.getFormattedDate(date));
                String cdate = TimeUtils.getFormattedDate(date);
                sdate = TimeUtils.convertDatetoUnix(cdate);
                startdate.setText(cdate);
                startdate.setEnabled(true);
                startdate.setError(null);
            }
            if (identifire == 1){
                enddate.setText(TimeUtils.getFormattedDate(date));
                String cdate = TimeUtils.getFormattedDate(date);
                edate = TimeUtils.convertDatetoUnix(cdate);
                enddate.setText(cdate);
                enddate.setEnabled(true);
                enddate.setError(null);
            }
        }

        @Override
        public void onDateTimeSet(Date date) {

        }

        @Override
        public void onDateTimeCancel()
        {
            // On cancel both fields are re-enabled, since either one may have been disabled when
            // the picker opened.
            startdate.setEnabled(true);
            enddate.setEnabled(true);
        }
    };
}

/*
 * Shows a horizontal bar chart of a server performance report, with one bar per returned record.
 * The user can re-query it by period tab, custom dates, campaign, lead source or a member picked
 * from the team hierarchy. onCreate reads the session and optional intent extras, splits today's
 * date into day, monthno and year, builds the views, requests the "FTD" report and, for user
 * levels 1 to 5, loads the hierarchy. Every request goes through getPSFPerformanceReport, whose
 * callback redraws the chart or shows the no-data panel. Later requests reuse selectedtab's text
 * as the period code.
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
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.ui.models.MyValueFormatter;
import com.tallavia.sudlife.lite.ui.models.PerformanceModel;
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
import retrofit2.Response;

/**
 * Uses inherited helpers for the progress dialog, the network check, toasts, alerts and
 * unread-notification counting, and overrides onUnreadNotifications to receive that count. Screen
 * state lives in the fields below and is shared between the dialogs and the asynchronous
 * callbacks.
 */
public class NewPerformanceActivity extends BaseActivity {
    private HorizontalBarChart chart;
    /**
     * Tab buttons; each click sends its own period code ("FTD", "MTD" or "YTD") and copies that
     * code into selectedtab.
     */
    private AppCompatButton ftd, mtd, ytd;
    /**
     * Its text doubles as the current period code: filter requests read it back and pass it as the
     * report type, so it must hold a code the server accepts. It starts as "FTD".
     */
    private TextView selectedtab;
    private LinearLayout chart_layout;
    private LinearLayout nodata_layout;
    private TextView tv_nodata;
    private ImageView filter;
    private EditText startdate, enddate;
    /**
     * Start and end dates of the custom range, as strings from TimeUtils.convertDatetoUnix. The
     * submit check parses both with Integer.parseInt to compare them.
     */
    private String sdate, edate;
    private Button submit;
    private Toolbar toolbar;
    private TextView headertitle;
    /**
     * Badge over the notification icon; setupBadge shows or hides it from mCartItemCount.
     */
    TextView textCartItemCount;
    private ImageView notificationiv;
    /**
     * Unread count from the last onUnreadNotifications call; 0 until then, which keeps the badge
     * hidden.
     */
    int mCartItemCount;
    /**
     * Campaign names from local static data, rebuilt each time a campaign list is about to be
     * shown.
     */
    private ArrayList<String> stringArrayList;
    /**
     * Parallel to xAxisData: the entry at index i is drawn with the label at index i. Both are
     * cleared before a non-empty response refills them.
     */
    ArrayList<BarEntry> datavalues = new ArrayList<>();
    ArrayList<String> xAxisData = new ArrayList<>();
    /**
     * Holds the single data set of the current chart; recreated on every successful draw.
     */
    ArrayList<BarDataSet> finaldataSets = null;
    /**
     * Team id from the "teamid" extra; stays null when the launching intent has no such key.
     */
    private String finalTeamId = null;
    /**
     * User id from the "selectedflsid" extra. For levels 1 to 5, the initial load and the tab
     * clicks send it as the user id.
     */
    private String selectedflsid = null;
    private ScrollView scrollView;
    private LinearLayout main_layout;
    /**
     * The five spinner fields are rebound to fresh views each time showHierarchyDialog runs, so
     * callbacks always act on the latest dialog.
     */
    private MaterialSpinner firstspinnerList;
    private Dialog hierarchy_dialog;
    private MaterialSpinner secondspinnerList;
    private MaterialSpinner thirdspinnerList;
    private MaterialSpinner fourthspinnerList;
    private TeamHierarchtFirstLevelAdapter teamHierarchtFirstLevelAdapter;
    private TeamHierarchtSecondLevelAdapter teamHierarchtSecondLevelAdapter;
    private TeamHierarchtThirdLevelAdapter teamHierarchtThirdLevelAdapter;
    private TeamHierarchtFourthLevelAdapter teamHierarchtFourthLevelAdapter;
    /**
     * Starts empty and is replaced by the getTeamHierarchy response. Only element 0's children
     * feed the first spinner, and an empty list blocks both hierarchy filters with a toast.
     */
    private List<TeamHierarchyModel> teamHierarchyModelList = new ArrayList<>();
    private String userToken;
    /**
     * Children of the node picked at levels 1, 2 and 3, feeding spinners 2, 3 and 4 in turn;
     * levelListener indexes these lists by spinner position, so each must match its spinner's
     * adapter.
     */
    private List<Childlayer> listChildlayer1 = new ArrayList<>();
    private List<Childlayer> listChildlayer2 = new ArrayList<>();
    private List<Childlayer> listChildlayer3 = new ArrayList<>();
    private MaterialSpinner SOSpinner;

    /**
     * userLevel and userType are read once in onCreate. The level checks elsewhere read the
     * preference again instead of this field.
     */
    private int userLevel;
    private String userType;
    private String userId;
    /**
     * The location, area, controlling-office and regional id pairs are written by the first
     * spinner, one pair per matching userType.
     */
    private String locationUserid;
    private String locationTeamId;
    private String areaUserId;
    private String areaTeamId;
    private SOSpinnerAdapter soSpinnerAdapter;
    private String coTeamId;
    private String coUserId;
    private String regionalTeamId;
    private String regionalUserId;
    /**
     * Default to empty strings, unlike the other id fields, which stay null until written.
     */
    private String zhUserId="";
    private String zhTeamId="";
    /**
     * Members returned for the picked team. newSOlist is the same list minus the team's supervisor
     * and backs the member spinner.
     */
    private ArrayList<Userprofile> teamMembersHeirarchyArrayList=new ArrayList<>();
    private ArrayList<Userprofile> newSOlist;
    /**
     * Hierarchy id from the "selectedhierarchyid" extra; stays "" when absent. Only level 1 to 5
     * requests send it.
     */
    private String hierarchyid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_performance_chart);
        // Session values stored in SharedPreferenceManager; a missing key falls back to "" or 0,
        // and level 0 matches neither the 1 to 5 range nor level 6.
        userToken = SharedPreferenceManager.getInstance().getString("user_token", "");
        userLevel = SharedPreferenceManager.getInstance().getInt("userlevel", 0);
        userType = SharedPreferenceManager.getInstance().getString("supervisoremptype", "");
        userId = SharedPreferenceManager.getInstance().getString("user_id", "");
        Log.i("Alex ", "userId ===" + userId);
        // Each extra is optional and only overwrites its field when its key is present.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("teamid")) {
            finalTeamId = getIntent().getStringExtra("teamid");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("selectedflsid")) {
            selectedflsid = getIntent().getStringExtra("selectedflsid");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("selectedhierarchyid")) {
            hierarchyid = getIntent().getStringExtra("selectedhierarchyid");
        }
        Log.i("Alex ", "finalTeamId ===" + finalTeamId);
        Log.i("Alex ", "selectedflsid ===" + selectedflsid);

        // Today's date as "yyyy-MM-dd", reparsed into three ints. A day part of "07" becomes 7 and
        // a month part of "03" becomes 3, so the report receives unpadded numbers.
        String date = TimeUtils.getCurrentDate("yyyy-MM-dd");
        day = Integer.parseInt(Utils.formatDateFromString(
                "yyyy-MM-dd", "dd",
                date));
        monthno = Integer.parseInt(Utils
                .formatDateFromString("yyyy-MM-dd",
                        "MM", date));
        year = Integer.parseInt(Utils.formatDateFromString(
                "yyyy-MM-dd", "yyyy",
                date));
        // Views must be looked up before listeners are attached and before the first report
        // callback touches the chart and panels.
        initToolBar();
        initializeViews();
        setListners();
        // For levels 1 to 5 the first load passes selectedflsid as the user. Other levels pass
        // blanks and getPSFPerformanceReport resolves the user itself.
        if (isNetworkAvailable()){
            if (SharedPreferenceManager.getInstance().getInt("userlevel",
                    0) >= 1 && SharedPreferenceManager.getInstance().getInt("userlevel",
                    0) <= 5) {
                getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year), "FTD", "", "", "",selectedflsid,finalTeamId,"");
            } else {
                getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year), "FTD", "", "", "","","","");
            }
        }else {
            showToast("No Internet");
        }

        // The hierarchy is only needed by the "FLM Wise" filters, which setListners offers only to
        // levels 1 to 5. The request runs without a network check and its failure callback only
        // dismisses the progress dialog.
        if (SharedPreferenceManager.getInstance().getInt("userlevel",
                0) >= 1 && SharedPreferenceManager.getInstance().getInt("userlevel",
                0) <= 5) {
            getTeamHierarchy(finalTeamId);
        }

    }

    /**
     * Sets the fixed title, makes back navigation finish the activity, and opens the notifications
     * list from the bell icon.
     */
    private void initToolBar() {
        toolbar = findViewById(R.id.ftoolbar);
        headertitle = findViewById(R.id.toolbar_title);
        headertitle.setText("PERFORMANCE REPORT");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }
        notificationiv = findViewById(R.id.notification_iv);
        textCartItemCount = findViewById(R.id.notification_badge);

        notificationiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent notificationIntent = new Intent(NewPerformanceActivity.this, NotificationsListActivity.class);
                startActivity(notificationIntent);

            }
        });
        // mCartItemCount is still 0 here, so the badge starts hidden until a count arrives.
        setupBadge();
    }

    /**
     * Recounts on every return to the foreground, so the badge reflects notifications read on
     * other screens; the result arrives through onUnreadNotifications.
     */
    @Override
    protected void onStart() {
        super.onStart();
        countUnreadNotifications();
    }

    @Override
    protected void onUnreadNotifications(int count) {
        mCartItemCount = count;
        setupBadge();
    }

    /**
     * Does nothing until initToolBar has looked up the badge view.
     */
    private void setupBadge() {

        if (textCartItemCount != null) {
            if (mCartItemCount == 0) {
                if (textCartItemCount.getVisibility() != View.GONE) {
                    textCartItemCount.setVisibility(View.GONE);
                }
            } else {
                // Caps the shown number at 99. A count of 150 shows "99" and a count of 5 shows
                // "5"; a count of 0 hides the badge instead.
                textCartItemCount.setText(String.valueOf(Math.min(mCartItemCount, 99)));
                if (textCartItemCount.getVisibility() != View.VISIBLE) {
                    textCartItemCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Starts with the chart panel visible and the no-data panel hidden, before any response has
     * arrived.
     */
    private void initializeViews() {
        chart = findViewById(R.id.chart);
        ftd = findViewById(R.id.ftd);
        mtd = findViewById(R.id.mtd);
        ytd = findViewById(R.id.ytd);
        selectedtab = findViewById(R.id.selectedtab);
        tv_nodata = findViewById(R.id.tv_nodata);
        selectedtab.setText("FTD");
        tv_nodata.setText("No Data Available.");

        chart_layout = findViewById(R.id.chart_layout);
        nodata_layout = findViewById(R.id.nodata_layout);
        chart_layout.setVisibility(View.VISIBLE);
        nodata_layout.setVisibility(View.GONE);
        filter = findViewById(R.id.filter);

    }

    private void setListners() {
        // The filter sheet is built from a fresh list on each click. The labels must match the
        // strings bottomSheetFilterDialog compares against, because dispatch is by text.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> stringArrayList = new ArrayList<>();
                stringArrayList.add("Date Wise");
                stringArrayList.add("Campaign Wise");
                stringArrayList.add("Source Wise- Self or Allocated");

                if (SharedPreferenceManager.getInstance().getInt("userlevel",
                        0) >= 1 && SharedPreferenceManager.getInstance().getInt("userlevel",
                        0) <= 5) {
                    // These two hierarchy-based filters are offered only to levels 1 to 5, the
                    // levels for which onCreate fetched the hierarchy.
                    stringArrayList.add("Campaign Wise + FLM Wise");
                    stringArrayList.add("FLM Wise");
                }

                bottomSheetFilterDialog(stringArrayList, "Select Filter");

            }
        });

        ftd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedtab only changes when a request is actually sent, so without a network
                // the shown tab and the period code stay as they were.
                if (isNetworkAvailable()){
                    selectedtab.setText("FTD");
                    if (SharedPreferenceManager.getInstance().getInt("userlevel",
                            0) >= 1 && SharedPreferenceManager.getInstance().getInt("userlevel",
                            0) <= 5) {
                        // The team-id argument here is "", but getPSFPerformanceReport sends the
                        // intent's team id regardless.
                        getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year), "FTD", "", "", "",selectedflsid,"","");
                    } else {
                        getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year), "FTD", "", "", "","","","");
                    }
                }else {
                    showToast("No Internet");
                }
            }
        });
        mtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()){
                    selectedtab.setText("MTD");
                    if (SharedPreferenceManager.getInstance().getInt("userlevel",
                            0) >= 1 && SharedPreferenceManager.getInstance().getInt("userlevel",
                            0) <= 5) {
                        getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year), "MTD", "", "", "",selectedflsid,"","");
                    } else {
                        getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year), "MTD", "", "", "","","","");
                    }
                }else {
                    showToast("No Internet");
                }
               }
        });
        ytd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()){
                    selectedtab.setText("YTD");
                    if (SharedPreferenceManager.getInstance().getInt("userlevel",
                            0) >= 1 && SharedPreferenceManager.getInstance().getInt("userlevel",
                            0) <= 5) {
                        getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year), "YTD", "", "", "",selectedflsid,"","");
                    } else {
                        getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year), "YTD", "", "", "","","","");
                    }
                }else {
                    showToast("No Internet");
                }
               }
        });
    }


    // The team id sent to the server is always the one received in the launching intent.
    private void getPSFPerformanceReport(String day, String monthno, String year, final String ftd, final String leadsource, final String sdate, final String edate, String selectedflsid, final String teamId, String filtertype) {
        // Resolves the user id to send. Levels 1 to 5 use the selectedflsid argument (the
        // parameter, not the field) or "" when it is empty. Level 6 uses the logged-in user's id.
        // Any other level, including 0 when the preference is missing, sends "".
        String uid ="";
        String hierarchyid = "";

        if (SharedPreferenceManager.getInstance().getInt("userlevel",
                0) >= 1 && SharedPreferenceManager.getInstance().getInt("userlevel",
                0) <= 5) {
             // Level 1 to 5 requests carry the hierarchy id from the intent; other levels send "".
             hierarchyid=this.hierarchyid;
            if (Utils.isNotNullAndNotEmpty(selectedflsid)){
                uid = selectedflsid;
            }else {
                uid ="";
            }

        }else if (SharedPreferenceManager.getInstance().getInt("userlevel",
                0) == 6) {
            uid=userId;
        }
        // The dialog is shown before the call. Each callback branch below dismisses it, whether or
        // not data came back.
        showProgressDialog("Loading, please wait....");
         // Argument order: token, user id, hierarchy id, day, month, year, period code, employee
         // type, lead source, start, end, team id, filter type. The period code is "FTD", "MTD",
         // "YTD", "customdate" or selectedtab's text.
         RestService.createServicev1(FormsService.class).getPerformanceReport(
                 SharedPreferenceManager.getInstance().getString("user_token", ""),
                 uid,
                hierarchyid,
                 day,
                 monthno,
                 year,
                 ftd,
                 SharedPreferenceManager.getInstance().getString("employeetype", ""),
                 leadsource,
                 sdate,
                 edate,
                 finalTeamId,
                 filtertype
        ).enqueue(new retrofit2.Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                // Four outcomes: data draws the chart; an empty data field or empty parsed list
                // shows "Data not available."; a non-2xx status shows "Something went wrong"; a
                // transport failure shows "Server Error.".
                if (response.isSuccessful()) {
                    if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                        // Cleared first so bars from the previous request do not pile up, since
                        // both lists are fields reused across requests.
                        datavalues.clear();
                        xAxisData.clear();
                        dismissProgressDialog();
                        // The anonymous TypeToken subclass keeps the generic element type that
                        // erasure would drop, so Gson builds PerformanceModel objects instead of
                        // maps.
                        Type type = new TypeToken<ArrayList<PerformanceModel>>() {
                        }.getType();
                        List<PerformanceModel> performanceModelArrayList = new Gson().fromJson(response.body().getData(), type);

                        // If the data parses to an empty list, the no-data panel is shown.
                        if (performanceModelArrayList.size() > 0) {
                            int i = 0;
                            for (PerformanceModel performanceModel : performanceModelArrayList) {
                                // Bars are placed in response order, with x index i and the
                                // record's count parsed as a float. The first record with count
                                // "12" becomes a bar of 12.0 at index 0, labelled with its stage.
                                BarEntry barEntry = new BarEntry(Float.parseFloat(performanceModel.getLeadcount()), i);
                                datavalues.add(barEntry);
                                xAxisData.add(performanceModel.getLeadstage());
                                i++;
                            }


                            BarDataSet barDataSet1 = new BarDataSet(datavalues, "");
                            barDataSet1.setValueFormatter(new MyValueFormatter());

                            barDataSet1.setColor(getResources().getColor(R.color.toolbarColor));

                            finaldataSets = new ArrayList<>();
                            finaldataSets.add(barDataSet1);

                            // This BarData constructor takes the x labels and the data sets
                            // together, so the label at index i names the bar at x index i.
                            BarData data = new BarData(xAxisData, finaldataSets);

                            data.setValueFormatter(new MyValueFormatter());

                            chart.setData(data);


                            // All touch, zoom and scale handling is switched off, so the chart is
                            // a fixed picture of the response.
                            chart.setClickable(false);
                            chart.setTouchEnabled(false);
                            chart.setPinchZoom(false);
                            chart.setDoubleTapToZoomEnabled(false);
                            chart.setScaleEnabled(false);
                            chart.setDescription(null);
                            // Animates both axes over 300 ms each on every redraw.
                            chart.animateXY(300, 300);
                            chart.getXAxis().setDrawGridLines(false);
                            data.setValueTextSize(15f);

                            XAxis xAxis1;
                            // Both value axes and the legend are hidden; the only numbers shown
                            // are the per-bar values from MyValueFormatter, and the one data set
                            // has an empty label anyway.
                            chart.getAxisLeft().setEnabled(false);
                            chart.getAxisRight().setEnabled(false);
                            chart.getAxisLeft().setDrawLabels(false);
                            chart.getAxisRight().setDrawLabels(false);
                            chart.getLegend().setEnabled(false);


                            xAxis1 = chart.getXAxis();
                            xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis1.setTextSize(11f);

                            xAxis1.setAvoidFirstLastClipping(false);

                            // Forces a redraw with the new data and settings.
                            chart.invalidate();

                            // Restores the chart after an earlier response may have swapped in the
                            // no-data panel.
                            chart_layout.setVisibility(View.VISIBLE);
                            chart.setVisibility(View.VISIBLE);
                            nodata_layout.setVisibility(View.GONE);

                        } else {
                            chart_layout.setVisibility(View.GONE);
                            chart.setVisibility(View.GONE);
                            nodata_layout.setVisibility(View.VISIBLE);
                            tv_nodata.setText("Data not available.");
                        }


                    } else {
                        // The data field was null or empty, which counts as no data rather than an
                        // error.
                        dismissProgressDialog();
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
                    tv_nodata.setText("Something went wrong. Please try later.");
                }

            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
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
     * The sheet is not cancelable by touching outside or by back, so it closes only through an
     * item pick or the close icon. Any pick dispatches on the label text, then dismisses the
     * sheet.
     */
    public void bottomSheetFilterDialog(final ArrayList<String> stringArrayList, String header) {


        final View view = getLayoutInflater().inflate(R.layout.bottom_dialog_list_item, null);
        final ListView listview1 = view.findViewById(R.id.lv_bottom);
        TextView title = view.findViewById(R.id.tv_title_for_bottom_view);
        ImageView img_close = view.findViewById(R.id.img_close);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        title.setText(header);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.show();


        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                (this, android.R.layout.simple_list_item_1, stringArrayList);


        listview1.setAdapter(arrayAdapter);
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedFromList = (listview1.getItemAtPosition(i).toString());
                if (selectedFromList.equalsIgnoreCase("Date Wise")) {
                    dateFilter();
                } else if (selectedFromList.equalsIgnoreCase("Campaign Wise")) {
                    // Campaign names come from the local static-data store for the user's group id
                    // and the "campaigntype" type; no request is made when that list is empty.
                    List<StaticDataDto> campaigns = new StaticDataMgr(NewPerformanceActivity.this).getStaticList(SharedPreferenceManager
                            .getInstance().getString("groupid", ""), "campaigntype");
                    if (campaigns.size() > 0) {
                        NewPerformanceActivity.this.stringArrayList = new ArrayList<String>();
                        for (StaticDataDto staticDataDto : campaigns) {
                            NewPerformanceActivity.this.stringArrayList.add(staticDataDto.getName());
                        }
                        // Passes "" as the user, so the campaign request resolves its user id by
                        // level as in getPSFPerformanceReport.
                        bottomSheetDateWiseDialog(NewPerformanceActivity.this.stringArrayList, "Select Campaign Wise", "");
                    } else {
                        showToast("Campaign list not available");
                    }


                }else if (selectedFromList.equalsIgnoreCase("Campaign Wise + FLM Wise")) {
                    // Works only after getTeamHierarchy has returned a non-empty list; before
                    // that, or after a failed fetch, the user sees a toast.
                    if (teamHierarchyModelList.size()>0){
                        showHierarchyDialog(teamHierarchyModelList,"Campaign Wise + FLM Wise");
                    }else {
                        showToast("unable to fetch hierarchy");
                    }

                }else if (selectedFromList.equalsIgnoreCase("Source Wise- Self or Allocated")) {
                    if (isNetworkAvailable()){
                        // Sends the fixed lead source "Reference/Self" with the current tab's
                        // period and no user.
                        getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year), selectedtab.getText().toString(), "Reference/Self", "", "","","","");
                    }else {
                        showToast("No Internet");
                    }
                }else if (selectedFromList.equalsIgnoreCase("FLM Wise")) {
                    if (teamHierarchyModelList.size()>0){
                        showHierarchyDialog(teamHierarchyModelList,"FLM Wise");
                    }else {
                        showToast("unable to fetch hierarchy");
                    }

                }

                mBottomSheetDialog.dismiss();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * Builds a new dialog and views on each call and rebinds the spinner fields to them. The
     * dialog's toolbar and submit button are hidden, because picking in the spinners drives the
     * whole flow.
     */
    private void showHierarchyDialog(List<TeamHierarchyModel> teamHierarchyModelList,String filtertype) {
        hierarchy_dialog = new Dialog(this);
        hierarchy_dialog.setTitle("Select Hierarchy");
        View hierarchy_dialog_view = getLayoutInflater().inflate(R.layout.hierarchy_dialog, null);

        Toolbar toolbar = hierarchy_dialog_view.findViewById(R.id.ftoolbar);
        toolbar.setVisibility(View.GONE);
        hierarchy_dialog_view.findViewById(R.id.submit).setVisibility(View.GONE);
        main_layout = hierarchy_dialog_view.findViewById(R.id.main_layout);
        scrollView = hierarchy_dialog_view.findViewById(R.id.scrollView);
        scrollView.setVisibility(View.VISIBLE);
        firstspinnerList = hierarchy_dialog_view.findViewById(R.id.spinner);
        secondspinnerList = hierarchy_dialog_view.findViewById(R.id.spinner_child1);
        thirdspinnerList = hierarchy_dialog_view.findViewById(R.id.spinner_child2);
        fourthspinnerList = hierarchy_dialog_view.findViewById(R.id.spinner_child4);
        SOSpinner = hierarchy_dialog_view.findViewById(R.id.spinner_so);

        // Only the first model's children are offered at the first level; an empty list hides the
        // whole form.
        if (Utils.isNotNullAndNotEmpty(teamHierarchyModelList)) {
            firstspinnerList.setVisibility(View.VISIBLE);

            teamHierarchtFirstLevelAdapter = new TeamHierarchtFirstLevelAdapter(this, teamHierarchyModelList.get(0).getChildlayers());
            firstspinnerList.setAdapter(teamHierarchtFirstLevelAdapter);
        } else {
            scrollView.setVisibility(View.GONE);
            main_layout.setVisibility(View.GONE);
            firstspinnerList.setVisibility(View.GONE);
        }


        // Records the picked node's supervisor and team ids into the id pair matching userType. A
        // node with children opens the second spinner; a node without children fetches its members
        // at once.
        firstspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // A negative position hides every lower spinner, including the member spinner.
                if (i >= 0) {
                    Log.i("++++++" + i, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(i).getName());
                    Log.i("++++++" + i, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(i).getHaschildren());
                    Log.i("++++++" + i, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(i).getChildlayers().size());
                    Log.i("++++++" + i, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(i).getTeamid());
                    // Replaced on every first-level pick, so the second spinner always indexes the
                    // children of the current pick.
                    listChildlayer1 = teamHierarchyModelList.get(0).getChildlayers().get(i).getChildlayers();
                        // userType is compared case-insensitively. A type matching none of the
                        // four labels records no ids but still continues down the hierarchy.
                        if (userType.equalsIgnoreCase("Zonal Business Director")) {
                            Log.i("Sam", "rhuserid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(i).getSupervisorid());
                            Log.i("Sam", "regionid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(i).getTeamid());
                            regionalTeamId = "";
                            regionalUserId = "";
                            regionalUserId = teamHierarchyModelList.get(0).getChildlayers().get(i).getSupervisorid();
                            regionalTeamId = teamHierarchyModelList.get(0).getChildlayers().get(i).getTeamid();
                        } else if (userType.equalsIgnoreCase("RH")) {
                            Log.i("Sam", "couserid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(i).getSupervisorid());
                            Log.i("Sam", "controllingofficeid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(i).getTeamid());
                            coTeamId = "";
                            coUserId = "";
                            coUserId = teamHierarchyModelList.get(0).getChildlayers().get(i).getSupervisorid();
                            coTeamId = teamHierarchyModelList.get(0).getChildlayers().get(i).getTeamid();
                        } else if (userType.equalsIgnoreCase("RL")) {
                            Log.i("Sam", "areauserid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(i).getSupervisorid());
                            Log.i("Sam", "areaid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(i).getTeamid());
                            areaTeamId = "";
                            areaUserId = "";
                            areaUserId = teamHierarchyModelList.get(0).getChildlayers().get(i).getSupervisorid();
                            areaTeamId = teamHierarchyModelList.get(0).getChildlayers().get(i).getTeamid();
                        } else if (userType.equalsIgnoreCase("AH")) {
                            Log.i("Sam", "locationuserid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(i).getSupervisorid());
                            Log.i("Sam", "locationid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(i).getTeamid());
                            locationTeamId = "";
                            locationUserid = "";
                            locationUserid = teamHierarchyModelList.get(0).getChildlayers().get(i).getSupervisorid();
                            locationTeamId = teamHierarchyModelList.get(0).getChildlayers().get(i).getTeamid();
                        }
                    if (listChildlayer1.size() > 0) {
                        setAdapterList(listChildlayer1);
                    } else {
                        String teamid = teamHierarchyModelList.get(0).getChildlayers().get(i).getTeamid();
                        String supervisorid = teamHierarchyModelList.get(0).getChildlayers().get(i).getSupervisorid();
                        Log.i("Sam", "first spinner supervisorId = = = =" + supervisorid);
                        if (isNetworkAvailable()) {
                            getTeamHierarchyMembers(teamid, supervisorid,filtertype);
                        } else {
                            showSimpleAlert("", "Oops...No Internet connection.");
                        }
                        Log.i("Sam", "secondspinnerList selected");
                    }
                } else {
                    secondspinnerList.setVisibility(View.GONE);
                    thirdspinnerList.setVisibility(View.GONE);
                    fourthspinnerList.setVisibility(View.GONE);
                    SOSpinner.setVisibility(View.GONE);
                    Log.i("Sam first spinner", "position <0 selected");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Levels 2 to 4 share one listener factory; the level number picks which child list and
        // spinner it uses.
        secondspinnerList.setOnItemSelectedListener(levelListener(2, filtertype));
        thirdspinnerList.setOnItemSelectedListener(levelListener(3, filtertype));
        fourthspinnerList.setOnItemSelectedListener(levelListener(4, filtertype));
        // The content view is set only after every listener is attached, and then the dialog is
        // shown.
        hierarchy_dialog.setContentView(hierarchy_dialog_view);
        hierarchy_dialog.show();
    }

    /**
     * Listener of the second, third and fourth spinners: the picked node's children fill the next
     * level; a node without children, or one of the fourth level, fetches its members. A negative
     * position hides the levels below.
     */
    private AdapterView.OnItemSelectedListener levelListener(final int level, final String filtertype) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Hides only the levels below: level 2 hides the third, fourth and member
                // spinners, level 3 the fourth and member spinners, and level 4 only the member
                // spinner.
                if (i < 0) {
                    if (level == 2) {
                        thirdspinnerList.setVisibility(View.GONE);
                    }
                    if (level < 4) {
                        fourthspinnerList.setVisibility(View.GONE);
                    }
                    SOSpinner.setVisibility(View.GONE);
                    return;
                }
                // Level 2 reads listChildlayer1, level 3 reads listChildlayer2 and level 4 reads
                // listChildlayer3, the lists that fed those spinners.
                Childlayer node = (level == 2 ? listChildlayer1 : level == 3 ? listChildlayer2 : listChildlayer3).get(i);
                // A level 4 node never opens another spinner, so it always reaches the member
                // fetch or the no-connection alert.
                if (level == 2 && node.getChildlayers().size() > 0) {
                    listChildlayer2 = node.getChildlayers();
                    setAdapterList2(listChildlayer2);
                } else if (level == 3 && node.getChildlayers().size() > 0) {
                    listChildlayer3 = node.getChildlayers();
                    setAdapterList3(listChildlayer3);
                } else if (isNetworkAvailable()) {
                    getTeamHierarchyMembers(node.getTeamid(), node.getSupervisorid(), filtertype);
                } else {
                    showSimpleAlert("", "Oops...No Internet connection.");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }

    /**
     * Makes the second spinner visible with a fresh adapter; spinners further down keep whatever
     * they showed before.
     */
    private void setAdapterList(final List<Childlayer> listChildlayer1) {
        secondspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtSecondLevelAdapter = new TeamHierarchtSecondLevelAdapter(this, listChildlayer1);
        secondspinnerList.setAdapter(teamHierarchtSecondLevelAdapter);
        teamHierarchtSecondLevelAdapter.notifyDataSetChanged();
    }

    /**
     * Same for the third spinner, fed with the children of the second-level pick.
     */
    private void setAdapterList2(final List<Childlayer> listChildlayer2) {
        thirdspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtThirdLevelAdapter = new TeamHierarchtThirdLevelAdapter(this, listChildlayer2);
        thirdspinnerList.setAdapter(teamHierarchtThirdLevelAdapter);
        teamHierarchtThirdLevelAdapter.notifyDataSetChanged();
    }

    /**
     * Same for the fourth and deepest spinner, fed with the children of the third-level pick.
     */
    private void setAdapterList3(final List<Childlayer> listChildlayer3) {
        fourthspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtFourthLevelAdapter = new TeamHierarchtFourthLevelAdapter(this, listChildlayer3);
        fourthspinnerList.setAdapter(teamHierarchtFourthLevelAdapter);
        teamHierarchtFourthLevelAdapter.notifyDataSetChanged();
    }



    /**
     * Shared by both date pickers. Selector 0 is the start field and selector 1 the end field,
     * matching the setCustomSelector values in dateFilter.
     */
    private SlideDateTimeListener listener = new SlideDateTimeListener() {
        @Override
        public void onDateTimeSet(final Date date, final int selectorId) {
            if (selectorId == 0) {
                startdate.setText(TimeUtils.getFormattedDate(date));

                // Stores the Unix-form value used by the submit check next to the displayed text.
                // The field is re-enabled because its click handler disabled it while the picker
                // was open.
                String sdatestr = TimeUtils.getFormattedDate(date);
                sdate = TimeUtils.convertDatetoUnix(sdatestr);
                startdate.setText(sdatestr);
                startdate.setEnabled(true);
                startdate.setError(null);

            }
            if (selectorId == 1) {
                enddate.setText(TimeUtils.getFormattedDate(date));
                String edatestr = TimeUtils.getFormattedDate(date);
                edate = TimeUtils.convertDatetoUnix(edatestr);
                enddate.setText(edatestr);
                enddate.setEnabled(true);
                enddate.setError(null);
            }

        }

        @Override
        public void onDateTimeCancel() {
            startdate.setEnabled(true);
            enddate.setEnabled(true);
        }

        @Override
        public void onDateTimeSet(Date date) {

        }
    };

    /**
     * Today's date parts, set once in onCreate and sent with every report request, including
     * custom-range ones.
     */
    int day, monthno, year;

    /**
     * Opens a range dialog prefilled with seven days ago as start and today as end, with both Unix
     * values set to match, so submitting without changes is valid.
     */
    public void dateFilter() {
         AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Get the layout inflater
        LayoutInflater inflater = this.getLayoutInflater();
        View views = inflater.inflate(R.layout.layout_dates_filter, null);
        builder.setView(views);
        startdate = views.findViewById(R.id.strtdate);
        enddate = views.findViewById(R.id.enddate);
        submit = views.findViewById(R.id.submit);
        final AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.setTitle("Date Filter");

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -7);
        startdate.setText(TimeUtils.getFormattedDate(c.getTime()));
        sdate = TimeUtils.convertDatetoUnix(TimeUtils.getFormattedDate(c.getTime()));
        enddate.setText(TimeUtils.getCurrentDate());
        edate = TimeUtils.convertDatetoUnix(TimeUtils.getCurrentDate());

        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startdate.setEnabled(false);
                Calendar c = Calendar.getInstance();

                // Start dates can be picked from 60 days back up to now, and the picker opens at
                // seven days back.
                c.add(Calendar.DAY_OF_YEAR, -60);
                Date minDate = c.getTime();

                c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, -7);
                Date iniDate = c.getTime();
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(listener).setInitialDate(iniDate)
                        .setMinDate(minDate).setMaxDate(new Date())
                        .setCustomSelector(0).build().show();
            }
        });

        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // End dates share the same 60-day lower bound, and the picker opens at today.
                enddate.setEnabled(false);
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, -60);
                Date minDate = c.getTime();
                new SlideDateTimePicker.Builder(
                        getSupportFragmentManager())
                        .setListener(listener).setInitialDate(new Date())
                        .setMinDate(minDate).setMaxDate(new Date())
                        .setCustomSelector(1).build().show();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order: empty start, empty end, then start after end. Only when all
                // three pass is a request sent and the dialog closed.
                if (!Utils.isNotNullAndNotEmpty(startdate.getText().toString())) {
                    startdate.setError("Date required");
                    startdate.requestFocus();
                } else if (!Utils.isNotNullAndNotEmpty(enddate.getText().toString())) {
                    enddate.setError("Date required");
                    enddate.requestFocus();
                } else if (Integer.parseInt(sdate) > Integer.parseInt(edate)) {
                    showToast("Startdate should not be greater than Endnddate");
                } else {
                    // The Unix values are converted back to "yyyy-MM-dd" text for the request,
                    // with the period code "customdate".
                    String sdatetockn = TimeUtils
                            .getFormattedDatefromUnix(sdate,
                                    "yyyy-MM-dd");
                    String edatetockn = TimeUtils
                            .getFormattedDatefromUnix(edate,
                                    "yyyy-MM-dd");
                    if (isNetworkAvailable()){
                        getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year), "customdate", "", sdatetockn, edatetockn,"","","");
                    }else {
                        showToast("No Internet");
                    }
                    // Closes after a valid submit even when no network meant no request was sent.
                    alert.cancel();
                }

            }
        });
        alert.show();

    }
    /**
     * Lists the given names in a non-cancelable sheet. The picked name is sent as the lead source
     * with the current tab's period and uId as the user.
     */
    public void bottomSheetDateWiseDialog(ArrayList<String> stringArrayList, String header, final String uId) {


        final View view = getLayoutInflater().inflate(R.layout.bottom_dialog_list_item, null);
        final ListView listview1 = view.findViewById(R.id.lv_bottom);
        TextView title = view.findViewById(R.id.tv_title_for_bottom_view);
        ImageView img_close = view.findViewById(R.id.img_close);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        title.setText(header);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.show();

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, stringArrayList);

        listview1.setAdapter(arrayAdapter);
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedFromList = (listview1.getItemAtPosition(i).toString());
                if (isNetworkAvailable()){
                    getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year), selectedtab.getText().toString(), selectedFromList, "", "",uId,"","");
                }else {
                    showToast("No Internet");
                }
                mBottomSheetDialog.dismiss();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * Loads the hierarchy for the given team id into teamHierarchyModelList. onCreate calls it for
     * levels 1 to 5 only, and a failure leaves the previous list in place.
     */
    private void getTeamHierarchy(String userteamid) {
        showProgressDialog("Loading, please wait....");
        RestService.createServicev1(CustomerService.class).getTeamHierarchy(userToken,userteamid).enqueue(new retrofit2.Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    dismissProgressDialog();
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        Type type = new TypeToken<ArrayList<TeamHierarchyModel>>() {
                        }.getType();

                        // A null parse result is replaced by an empty list, so the size checks in
                        // the filter sheet never meet null.
                        teamHierarchyModelList = new Gson().fromJson(response.body().getData(), type);
                        if (teamHierarchyModelList == null) {
                            teamHierarchyModelList = new ArrayList<>();
                        }
                        Log.i("Alex", "teamHierarchyModelList = = = = " + teamHierarchyModelList.size());
                        Utils.isNotNullAndNotEmpty(teamHierarchyModelList);
                    }
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Clears the member list, fetches the members of the picked team, removes the supervisor and
     * fills the member spinner. An unsuccessful or failed call shows a toast, hides that spinner
     * and dismisses the hierarchy dialog.
     */
    private void getTeamHierarchyMembers(String teamId,final String supervisorId,String filtertype) {
        showProgressDialog("Loading, please wait....");
        teamMembersHeirarchyArrayList =new ArrayList<>();
        RestService.createServicev1(CustomerService.class).getTeamHierarchyMembers(userToken, teamId).enqueue(new retrofit2.Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    dismissProgressDialog();
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        teamMembersHeirarchyArrayList = new Gson().fromJson(response.body().getData(), new TypeToken<ArrayList<Userprofile>>() {}.getType());
                        if (Utils.isNotNullAndNotEmpty(teamMembersHeirarchyArrayList)) {
                            newSOlist=new ArrayList<>();
                            for (Userprofile userprofile : teamMembersHeirarchyArrayList) {
                                // The supervisor is matched by user id, ignoring case, so every
                                // matching entry is dropped.
                                if (!userprofile.getUserid().equalsIgnoreCase(supervisorId)) {
                                    newSOlist.add(userprofile);
                                }
                            }
                            Log.i("Sam", "listChildlayer1.size() = = = =" + listChildlayer1.size());
                            Log.i("Sam", "listChildlayer2.size() = = = =" + listChildlayer2.size());
                            Log.i("Sam", "listChildlayer3.size() = = = =" + listChildlayer3.size());
                            // SOSpinner belongs to the dialog built by the latest
                            // showHierarchyDialog, which must have run before this response
                            // arrives.
                            SOSpinner.setVisibility(View.VISIBLE);
                            soSpinnerAdapter = new SOSpinnerAdapter(NewPerformanceActivity.this, newSOlist);
                            SOSpinner.setAdapter(soSpinnerAdapter);
                            soSpinnerAdapter.notifyDataSetChanged();
                            SOSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    if (position >= 0) {

                                        String userId =newSOlist.get(position).getUserid();
                                        Log.i("Sam", "userId - - - " + userId);
                                        Log.i("Sam", "orgid - - - " + newSOlist.get(position).getOrganizationid());
                                        if (isNetworkAvailable()) {

                                            // The campaign list is rebuilt on each member pick.
                                            // With no campaigns, the combined filter sends
                                            // nothing, but the dialog still closes.
                                            List<StaticDataDto> campaigns = new StaticDataMgr(NewPerformanceActivity.this).getStaticList(SharedPreferenceManager
                                                    .getInstance().getString("groupid", ""), "campaigntype");

                                            if (campaigns.size() > 0) {
                                                stringArrayList = new ArrayList<String>();
                                                for (StaticDataDto staticDataDto : campaigns) {
                                                    stringArrayList.add(staticDataDto.getName());
                                                }
                                                // The combined filter opens the campaign sheet for
                                                // the picked member, and the campaign pick then
                                                // sends the request.
                                                if (filtertype.equalsIgnoreCase("Campaign Wise + FLM Wise")){
                                                    bottomSheetDateWiseDialog(stringArrayList, "Select Campaign Wise + FLM Wise", userId);
                                                }

                                             }

                                            // The plain filter requests at once, with the picked
                                            // member, the current tab's period and filter type
                                            // "FLM Wise".
                                            if (filtertype.equalsIgnoreCase("FLM Wise")){
                                                getPSFPerformanceReport(String.valueOf(day), String.valueOf(monthno), String.valueOf(year),selectedtab.getText().toString(), "","", "",userId,"","FLM Wise");
                                            }
                                            // The dialog closes after either filter has handled
                                            // the pick, while the network is available.
                                            hierarchy_dialog.dismiss();
                                        } else {
                                            showSimpleAlert("", "Oops...No Internet connection.");
                                        }

                                    } else {
                                        Log.i("Sam so spinner", "position <0 ");
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            showToast("No SO available");
                            SOSpinner.setVisibility(View.GONE);
                            hierarchy_dialog.dismiss();
                        }
                    }
                } else {
                    dismissProgressDialog();
                    showToast("No SO available");
                    SOSpinner.setVisibility(View.GONE);
                    hierarchy_dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                dismissProgressDialog();
                showToast("No SO available");
                SOSpinner.setVisibility(View.GONE);
                hierarchy_dialog.dismiss();
            }
        });
    }
}

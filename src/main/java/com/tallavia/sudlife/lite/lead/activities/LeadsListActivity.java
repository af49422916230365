/*
 * Shows a person's leads from the local LeadMgr store in a RecyclerView, split into lead-stage
 * tabs, with search modes, a date-range filter and an unread-notification badge. At creation the
 * stored userlevel decides whose leads are shown. Levels 1 to 5 view the FLS id passed in the
 * intent and pull that person's leads from the server in GetNewLeadsData. Level 6 views its own
 * leads and, when due, calls LeadIntentService to upload and sync them. The fields stage,
 * position, isfiltered, sdate, edate and searchby hold the current view; tab selection, swipe
 * refresh, restart, the "lead_broadcast" receiver and GetServerLeads each query the store again
 * from these fields and pass the rows to showList, which rebuilds the adapter. The receiver is
 * registered in onStart and removed in onStop, so broadcasts only redraw the screen while it is
 * started.
 */
package com.tallavia.sudlife.lite.lead.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.activities.ListCustomerActivity;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.activities.fragments.FilterFragment;
import com.tallavia.sudlife.lite.lead.adapters.LeadsAdapter;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.localbase.StaticDataDto;
import com.tallavia.sudlife.lite.localbase.StaticDataMgr;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.ui.activities.NotificationsListActivity;
import com.tallavia.sudlife.lite.ui.models.NotificationsModel;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.Period;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FilterFragment's listener so that fragment can hand a filter string back through
 * onClickItem; the menu, dialogs and async tasks below all read and write the shared view-state
 * fields declared next.
 */
public class LeadsListActivity extends BaseActivity implements FilterFragment.OnFragmentInteractionListener{
    private RecyclerView rcvLeads;
    private ImageView filter;
    /**
     * Current search mode key, such as "name" or "ascdate"; empty until a mode is chosen. It is
     * passed to LeadsAdapter with every list and restored as the checked radio button in
     * showpopup.
     */
    private String searchby = "";
    /**
     * FLS id from the "selectedflsid" extra; stays empty when the extra is absent.
     */
    private String selectedFLS = "";
    private EditText startdate, enddate;
    /**
     * Unix-time strings of the date filter bounds, written by dateFilter and the picker listener;
     * edate already reaches the last second of the end day.
     */
    private String sdate, edate;
    private Button submit;
    private RelativeLayout searchLayout;
    private EditText searchText;
    private TextWatcher searchTextWatcher;
    /**
     * Radio buttons of the search popup; rebound each time showpopup inflates a fresh layout.
     */
    private RadioButton name, branchname, bankname, contactno, sudcode, campaignwise, more_filter_campaignwise, ascdate, dscdate, filter_jointwork, filter_dispositionwise;
    private TextView toolbar_title, fetcchtime;
    private LeadsAdapter leadsAdapter;
    private BroadcastReceiver mBroadcastReceiver;
    private LocalBroadcastManager mgr;
    /**
     * Campaign type names listed in the bottom sheet for the "morefiltercampaign" mode.
     */
    private ArrayList<String> stringArrayList;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    TextView textCartItemCount;
    private TabLayout tabLayout;
    /**
     * Stage value stored in the lead rows for the selected tab, written without the line breaks of
     * the tab labels; empty for the "All" tab.
     */
    private String stage = "";
    /**
     * Index of the selected tab; 8 is the last tab added in onCreate, "All".
     */
    private int position = 8;
    /**
     * True while a date range from dateFilter applies; every tab change and every search mode
     * change sets it back to false.
     */
    private Boolean isfiltered = false;
    private List<LeadModel> leadModels = new ArrayList<>();
    /**
     * Set from the size of the last loaded list and read only in showList's empty branch.
     */
    private boolean isFirstTime = false;
    /**
     * Leads read from the store in onCreate for a level 6 user, before any network refresh has
     * finished.
     */
    private List<LeadModel> initialleadModels = new ArrayList<>();
    /**
     * Id whose leads are shown: the passed FLS id for userlevel 1 to 5, the signed-in user's own
     * id for level 6, and empty for any other level.
     */
    private String userid = "";
    /**
     * Unread notification count that setupBadge displays.
     */
    int mCartItemCount;
    private TextView tv_nodata;

    /**
     * The network work started here runs asynchronously, so the list drawn near the end shows the
     * store as it is at that moment; it is drawn again when GetNewLeadsData finishes or when a
     * "lead_broadcast" arrives after onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_list_of_leads);

        // Obtained here because onStart registers the receiver with it and onStop removes it.
        mgr = LocalBroadcastManager.getInstance(this);
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("selectedflsid")) {
                selectedFLS = getIntent().getStringExtra("selectedflsid");
            }
        }
        Log.i("tracer","selectedFLS = = = ="+selectedFLS);
        // Levels 1 to 5 view another person's leads, so the id comes from the intent; level 6 uses
        // its own stored id.
        if(SharedPreferenceManager.getInstance().getInt("userlevel",0) >=1 && SharedPreferenceManager.getInstance().getInt("userlevel",0) <=5){
            userid = selectedFLS;
            Log.i("tracer","High level userid = = = ="+userid);
        }else if(SharedPreferenceManager.getInstance().getInt("userlevel",0) == 6){
            userid = SharedPreferenceManager.getInstance().getString("user_id", "");
            Log.i("tracer","FLS level userid = = = ="+userid);
        }


        // Only levels 1 to 5 fetch at this point; level 6 relies on LeadIntentService below. The
        // no-connection alert is shown to every level.
        if(isNetworkAvailable()){
            if(SharedPreferenceManager.getInstance().getInt("userlevel",0) >=1 && SharedPreferenceManager.getInstance().getInt("userlevel",0) <=5){
                new GetNewLeadsData().execute();
            }
        }else{
            showSimpleAlert("","Oops...No Internet connection.");
        }


        if (SharedPreferenceManager.getInstance().getInt("userlevel",0) == 6) {
            // GetServerLeads writes "loaded" after a successful fetch. While the flag still reads
            // "notloaded", each online open calls insertLeadstoServer with no time check.
            if (SharedPreferenceManager.getInstance().getString("leads_loaded", "").equals("notloaded")) {
                if (isNetworkAvailable()) {
                    LeadIntentService.insertLeadstoServer(this);
                }

            } else {

                // Milliseconds kept as a string; an empty value sends control to the else branch,
                // which calls the service at once when online.
                String LeadslastupdatedTime = SharedPreferenceManager.getInstance().getString("leads_last_loaded_time", "");
                Log.i("LeadsListActivity", "LeadsLastStoredTime" + LeadslastupdatedTime);

                if (!LeadslastupdatedTime.equalsIgnoreCase("") && LeadslastupdatedTime != null) {

                    long curtime = System.currentTimeMillis();
                    Log.i("Tracer==time===", String.valueOf(curtime));
                    long storedTime = Long.parseLong(LeadslastupdatedTime);
                    // Joda Period between the two instants; its hour and minute fields are logged
                    // and tested below.
                    Period period = new Period(storedTime, curtime);
                    long hours = period.getHours();
                    long minutes = period.getMinutes();
                    Log.i("Tracer==hours===", String.valueOf(hours));

                    Log.i("Tracer==minutes===", String.valueOf(minutes));

                    // Acts only when more than 30 whole minutes have passed. Stored 40 minutes ago
                    // gives 2,400,000 / 60000 = 40, which passes; 25 minutes gives 25, and nothing
                    // is requested.
                    if ((curtime - storedTime) / 60000 > 30) {
                        if (Integer.parseInt(String.valueOf(hours)) >= 0 || Integer.parseInt(String.valueOf(minutes)) > 30) {
                            if (isNetworkAvailable()) {
                                LeadIntentService.insertLeadstoServer(this);
                            }
                        }
                        Log.i("tracer", "storedtime >30 minutes");
                    }

                } else {
                    if (isNetworkAvailable()) {
                        LeadIntentService.insertLeadstoServer(this);
                    }
                }
            }
            // Each online open by a level 6 user also asks the service to sync stored leads to the
            // server.
            if (isNetworkAvailable()) {
                int syncLeadsCount = LeadMgr.getInstance(this).getOfflineLeadsList(SharedPreferenceManager.getInstance().getString("user_id", ""), "offline").size();
                LeadIntentService.syncLeadstoServer(this);
            }
        }


        rcvLeads = (RecyclerView) findViewById(R.id.rcv_leads);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.lead_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.topbarcolor, R.color.daycolor);

        // The nine tabs are added in this order, and the tab listener maps them to positions 0 to
        // 8 by their exact label text, line breaks included, so a label change has to be made in
        // both places.
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        tabLayout.addTab(tabLayout.newTab().setText("Open"));
        tabLayout.addTab(tabLayout.newTab().setText("Contacted &\n meeting fixed"));
        tabLayout.addTab(tabLayout.newTab().setText("Proposition\n presented"));
        tabLayout.addTab(tabLayout.newTab().setText("Pre-Fixed\n Appointment"));
        tabLayout.addTab(tabLayout.newTab().setText("Follow-Up"));
        tabLayout.addTab(tabLayout.newTab().setText("Converted"));
        tabLayout.addTab(tabLayout.newTab().setText("Not\n Interested"));
        tabLayout.addTab(tabLayout.newTab().setText("Not\n Contactable"));
        tabLayout.addTab(tabLayout.newTab().setText("All"));
        // Only level 6 users get the add button; it opens the customer list in select mode, marked
        // as coming from the lead screen.
        if(SharedPreferenceManager.getInstance().getInt("userlevel",0) == 6) {
            findViewById(R.id.fb_lead_add).setVisibility(View.VISIBLE);
        } else{
            findViewById(R.id.fb_lead_add).setVisibility(View.GONE);
        }
        findViewById(R.id.fb_lead_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeadsListActivity.this, ListCustomerActivity.class);
                intent.putExtra("type", "select");
                intent.putExtra("fromclass", "lead");
                startActivity(intent);
            }
        });

        searchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
        searchText = (EditText) findViewById(R.id.searchText);
        filter = (ImageView) findViewById(R.id.filter);
        fetcchtime = (TextView) findViewById(R.id.fetchtime);
        // The tab listener is attached later, in setListener, so this selection only moves the
        // highlight to the tab at position, "All" at first, without running a query.
        leadModels.clear();
        tabLayout.getTabAt(position).select();

        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        // Visible by default; showList hides it once rows exist.
        tv_nodata.setVisibility(View.VISIBLE);

        // Level 6 users see stored leads at once; for levels 1 to 5 the list is filled when
        // GetNewLeadsData completes.
        if (SharedPreferenceManager.getInstance().getInt("userlevel",0) == 6) {
            initialleadModels = LeadMgr.getInstance(this).getLeadsList(userid);
            if (initialleadModels.size() > 0) {
                isFirstTime = false;
            } else {
                isFirstTime = true;
            }
            // Both branches of showList end by dismissing this dialog.
            showProgressDialog("Loading . . .");
            showList(initialleadModels, searchby);
        }
        // initToolBar binds toolbar_title, which the typeface call at the end of this method uses.
        initToolBar();
        setListener();

        // Redraws the current stage, or all leads when no stage is set, each time a
        // "lead_broadcast" intent arrives while started; it does not consult isfiltered, and it
        // sets isFirstTime when rows come back.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                leadModels.clear();
                tabLayout.getTabAt(position).select();
                if (stage.length() > 0) {
                    List<LeadModel> stageLeads = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, stage);
                    if (stageLeads.size() > 0) {
                        isFirstTime = true;
                    }

                    showList(stageLeads, searchby);
                } else {
                    List<LeadModel> allLeads = LeadMgr.getInstance(LeadsListActivity.this).getLeadsList(userid);
                    if (allLeads.size() > 0) {
                        isFirstTime = true;
                    }
                    showList(allLeads, searchby);
                }
            }
        };

        Utils.setTypefaces(IvokoApplication.robotoBoldTypeface, (TextView) findViewById(R.id.tv_nodata), toolbar_title);
        Utils.setTypefaces(IvokoApplication.robotoTypeface, (EditText) findViewById(R.id.searchText));
    }

    /**
     * Rebuilds the list when the screen comes back into view after being stopped, before the
     * superclass call.
     */
    @Override
    protected void onRestart() {
        leadModels.clear();
        tabLayout.getTabAt(position).select();
        // Same selection as swipe refresh and GetServerLeads: a date range when isfiltered is set,
        // narrowed to stage when one is chosen; otherwise the stage list, or all leads when stage
        // is empty.
        if (stage.length() > 0) {
            if (isfiltered) {
                if (Utils.isNotNullAndNotEmpty(stage)) {
                    leadModels = LeadMgr.getInstance(this).getLeadListbetweendates(userid, sdate, edate, stage);
                } else {
                    leadModels = LeadMgr.getInstance(this).getLeadListbetweendates(userid, sdate, edate);
                }

            } else {
                leadModels = LeadMgr.getInstance(this).getLeadsListonLeadStage(userid, stage);
            }

        } else {
            if (isfiltered) {
                if (Utils.isNotNullAndNotEmpty(stage)) {
                    leadModels = LeadMgr.getInstance(this).getLeadListbetweendates(userid, sdate, edate, stage);
                } else {
                    leadModels = LeadMgr.getInstance(this).getLeadListbetweendates(userid, sdate, edate);
                }
            } else {
                leadModels = LeadMgr.getInstance(this).getLeadsList(userid);
            }
        }
        showList(leadModels, searchby);
        super.onRestart();
    }

    /**
     * Registers the receiver that onStop removes, then refreshes the badge: from the server when
     * online, otherwise from notifications cached in the store.
     */
    @Override
    protected void onStart() {
        super.onStart();

        mgr.registerReceiver(mBroadcastReceiver, new IntentFilter("lead_broadcast"));

        if (isNetworkAvailable()) {
            updateNotification();
        } else {
            // Counts cached notifications that have a non-empty id and are unread. For example,
            // five cached with two read and one without an id give a badge of 2.
            List<NotificationsModel> filteredDates = new ArrayList<NotificationsModel>();
            List<NotificationsModel> list = LeadMgr.getInstance(this).getAIMNotificationsList(SharedPreferenceManager.getInstance().getString("user_id", ""));
            if (list.size() > 0) {
                for (NotificationsModel model : list) {
                    if (Utils.isNotNullAndNotEmpty(model.getNotifyid())) {
                        if (model.getIsread() == true) {

                        } else {
                            filteredDates.add(model);
                        }
                    }
                }

                mCartItemCount = filteredDates.size();
                setupBadge();
            } else {
                // An empty cache sets the count to zero, which hides the badge.
                mCartItemCount = 0;
                setupBadge();
            }
        }
    }

    /**
     * Asynchronous Retrofit call; the callback parses the data string as a JSON array of
     * NotificationsModel and applies the same unread rule as the offline path in onStart. An
     * unsuccessful response, empty data or a failed call leaves the badge as it was.
     */
    private void updateNotification() {
        Call<RestResponse> call = RestService.createServicev1(FormsService.class).getAIMNotifications(SharedPreferenceManager.getInstance().getString("user_token", ""));
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful() && Utils.isNotNullAndNotEmpty(response.body().getData())) {
                    Type listType = new TypeToken<ArrayList<NotificationsModel>>() {
                    }.getType();
                    List<NotificationsModel> list = new Gson().fromJson(response.body().getData(), listType);
                    List<NotificationsModel> filteredDates = new ArrayList<NotificationsModel>();
                    if (list.size() > 0) {
                        for (NotificationsModel model : list) {
                            if (Utils.isNotNullAndNotEmpty(model.getNotifyid()) && !model.getIsread()) {
                                filteredDates.add(model);
                            }
                        }
                        mCartItemCount = filteredDates.size();
                        setupBadge();
                    } else {
                        mCartItemCount = 0;
                        setupBadge();
                    }
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Unregistering here pairs with the registration in onStart, so broadcasts sent while the
     * screen is stopped do not redraw it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mgr.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter, menu);
        return true;
    }

    /**
     * Home closes the screen, filter opens the date dialog, and refresh depends on the user level.
     * Every item except home also falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.filter) {
            dateFilter();

        }
        if (item.getItemId() == R.id.refresh){
            if (isNetworkAvailable()) {
                // Levels 1 to 5 reload the selected person's leads from the server. Level 6 first
                // asks the service to sync, then pulls from the server only if no lead is marked
                // "offline" at the moment of the check.
                if(SharedPreferenceManager.getInstance().getInt("userlevel",0) >=1 && SharedPreferenceManager.getInstance().getInt("userlevel",0) <=5){
                    new GetNewLeadsData().execute();
                }else if(SharedPreferenceManager.getInstance().getInt("userlevel",0) == 6){
                    // Closed by GetServerLeads's onPostExecute.
                    showProgressDialog("Refreshing Data..Please Wait....");
                    LeadIntentService.syncLeadstoServer(this);
                    if (LeadMgr.getInstance(LeadsListActivity.this).getOfflineLeadsList(SharedPreferenceManager.getInstance().getString("user_id", ""), "offline").size() == 0) {
                        leadModels.clear();
                        new GetServerLeads().execute();
                    }
                }
            }else {
                showSimpleAlert("","Oops...No Internet connection.");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("tracer","onResume");
    }

    /**
     * Wires the search-mode icon, swipe refresh and tab selection; the tab listener is the main
     * place where stage and position change.
     */
    private void setListener() {

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpopup();
            }
        });

        // Reloads from the local store only; the swipe makes no network request.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                leadModels.clear();
                tabLayout.getTabAt(position).select();

                if (stage.length() > 0) {

                    if (isfiltered) {
                        if (Utils.isNotNullAndNotEmpty(stage)) {
                            leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListbetweendates(userid, sdate, edate, stage);
                        } else {
                            leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListbetweendates(userid, sdate, edate);
                        }
                    } else {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, stage);
                    }
                } else {
                    if (isfiltered) {
                        if (Utils.isNotNullAndNotEmpty(stage)) {
                            leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListbetweendates(userid, sdate, edate, stage);
                        } else {
                            leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListbetweendates(userid, sdate, edate);
                        }
                    } else {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadsList(userid);
                    }
                }
                showList(leadModels, searchby);
                // Stops the spinner once the list has been redrawn.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // Matches the tab text, line breaks included, and stores the plain stage value used by
        // queries. Every branch resets isfiltered, so a tab change drops the date filter but keeps
        // searchby.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getText().toString().equalsIgnoreCase("Open")) {
                    leadModels.clear();
                    stage = "Open";
                    position = 0;
                    isfiltered = false;
                    List<LeadModel> list = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, "Open");
                    showList(list, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Contacted &\n meeting fixed")) {
                    leadModels.clear();
                    stage = "Contacted & meeting fixed";
                    position = 1;
                    isfiltered = false;
                    List<LeadModel> list = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, "Contacted & meeting fixed");
                    showList(list, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Proposition\n presented")) {
                    leadModels.clear();
                    stage = "Proposition presented";
                    position = 2;
                    isfiltered = false;
                    List<LeadModel> list = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, "Proposition presented");
                    showList(list, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Pre-Fixed\n Appointment")) {
                    leadModels.clear();
                    stage = "Pre-Fixed Appointment";
                    position = 3;
                    isfiltered = false;
                    List<LeadModel> list = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, "Pre-Fixed Appointment");
                    showList(list, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Follow-Up")) {
                    leadModels.clear();
                    stage = "Follow-Up";
                    position = 4;
                    isfiltered = false;
                    List<LeadModel> list = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, "Follow-Up");
                    showList(list, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Converted")) {
                    leadModels.clear();
                    stage = "Converted";
                    position = 5;
                    isfiltered = false;
                    List<LeadModel> list = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, "Converted");
                    showList(list, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Not\n Interested")) {
                    leadModels.clear();
                    stage = "Not Interested";
                    position = 6;
                    isfiltered = false;
                    List<LeadModel> list = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, "Not Interested");
                    showList(list, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Not\n Contactable")) {
                    leadModels.clear();
                    stage = "Not Contactable";
                    position = 7;
                    isfiltered = false;
                    List<LeadModel> list = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, "Not Contactable");
                    showList(list, searchby);
                } else {
                    leadModels.clear();
                    stage = "";
                    position = 8;
                    isfiltered = false;
                    List<LeadModel> list = LeadMgr.getInstance(LeadsListActivity.this).getLeadsList(userid);
                    showList(list, searchby);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Called from onCreate, from every non-empty showList and after GetNewLeadsData, so the title
     * is recounted from the store each time. It shows the total of userid's leads, not the rows in
     * the current tab: 40 stored leads with 6 in "Open" still show "Leads (40)". It also rebinds
     * the navigation and notification click handlers.
     */
    private void initToolBar() {
        List<LeadModel> leadmodels = LeadMgr.getInstance(LeadsListActivity.this).getLeadsList(userid);
        Toolbar toolbar = (Toolbar) findViewById(R.id.ftoolbar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Leads (" + String.valueOf(leadmodels.size()) + ")");

        ImageView notification = (ImageView) findViewById(R.id.notification_iv);
        textCartItemCount = (TextView) findViewById(R.id.notification_badge);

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
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeadsListActivity.this, NotificationsListActivity.class);
                startActivity(intent);
            }
        });

        setupBadge();
    }

    /**
     * Does nothing until initToolBar has bound the badge view. A count of zero hides it, and
     * larger counts are capped for display: 150 unread shows "99".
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
     * Shows the search bar and sends every text change to the current adapter's filter. The
     * previous watcher is removed first because showList can call this many times, and each call
     * would otherwise add one more watcher.
     */
    private void setUpSearchLayout() {
        searchLayout.setVisibility(View.VISIBLE);
        searchText.removeTextChangedListener(searchTextWatcher);
        searchText.addTextChangedListener(searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is replaced on every showList, so the field is read at change time
                // and typing filters whichever list is showing.
                if (leadsAdapter != null) {
                    if (s != null) {
                        leadsAdapter.getFilter().filter(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Common end point of every reload. The list is reversed in place, so the caller's list, often
     * the leadModels field, changes as well. A new LeadsAdapter is built each time with the search
     * mode, stage and userid. The search bar appears only when more than 10 rows arrive, so 11
     * rows show it and 10 do not, and a shorter list does not hide it again. The footer shows the
     * last server fetch time kept in preferences.
     */
    private void showList(List<LeadModel> leadModels, final String type) {

        if (leadModels.size() > 0) {
            // Rows that the store returns as A, B, C are displayed as C, B, A.
            Collections.reverse(leadModels);
            initToolBar();
            dismissProgressDialog();
            tv_nodata.setVisibility(View.GONE);
            rcvLeads.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);

            leadsAdapter = new LeadsAdapter(leadModels, this, type,stage,userid);
            rcvLeads.setAdapter(leadsAdapter);
            rcvLeads.setLayoutManager(new LinearLayoutManager(this));

            if (leadModels.size() > 10) {
                setUpSearchLayout();
            }

        } else {

            // Both branches end the same way for an empty list: "No Data" is shown and the
            // RecyclerView is hidden.
            if (isFirstTime) {
                dismissProgressDialog();
                if (leadModels.size() > 0) {
                    tv_nodata.setText("Loading ...");
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setText("No Data");
                    tv_nodata.setVisibility(View.VISIBLE);
                }

            } else {

                dismissProgressDialog();
                if (leadModels.size() > 0) {
                    tv_nodata.setText("Loading ...");
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setText("No Data");
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            }
            rcvLeads.setVisibility(View.GONE);

        }
        // Also reached on the non-empty path, so it closes the dialog opened by onCreate or by the
        // refresh item.
        dismissProgressDialog();
        fetcchtime.setText("Last Refreshed Time : " + TimeUtils.getFormattedDatefromUnix(SharedPreferenceManager.getInstance().getString("lead_lastfetchtime", ""), "dd/MM/yyyy hh:mm a"));
    }


    /**
     * Builds a new dialog on each call. Choosing any radio button sets searchby, clears the search
     * text, drops the date filter and reloads the list for that mode.
     */
    public void showpopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LeadsListActivity.this);
        View PopupView = getLayoutInflater().inflate(R.layout.search_popup_layout, null);
        builder.setView(PopupView);

        RadioGroup searchType = (RadioGroup) PopupView.findViewById(R.id.type);
        name = (RadioButton) PopupView.findViewById(R.id.name);
        branchname = (RadioButton) PopupView.findViewById(R.id.branchname);
        bankname = (RadioButton) PopupView.findViewById(R.id.bankname);
        contactno = (RadioButton) PopupView.findViewById(R.id.contactno);
        sudcode = (RadioButton) PopupView.findViewById(R.id.sudcode);
        campaignwise = (RadioButton) PopupView.findViewById(R.id.campaign_wise);
        more_filter_campaignwise = (RadioButton) PopupView.findViewById(R.id.more_filter_campaignwise);
        ascdate = (RadioButton) PopupView.findViewById(R.id.ascdate);
        dscdate = (RadioButton) PopupView.findViewById(R.id.dscdate);
        filter_jointwork = (RadioButton) PopupView.findViewById(R.id.filter_jointwork);
        filter_dispositionwise = (RadioButton) PopupView.findViewById(R.id.filter_dispositionwise);
        // The saved mode is checked before the change listener is attached below, so reopening the
        // popup does not run a query.
        if (Utils.isNotNullAndNotEmpty(searchby)) {
            if (searchby.equalsIgnoreCase("name")) {
                name.setChecked(true);
            } else if (searchby.equalsIgnoreCase("branchname")) {
                branchname.setChecked(true);
            } else if (searchby.equalsIgnoreCase("bankname")) {
                bankname.setChecked(true);
            } else if (searchby.equalsIgnoreCase("contactno")) {
                contactno.setChecked(true);
            } else if (searchby.equalsIgnoreCase("sudcode")) {
                sudcode.setChecked(true);
            } else if (searchby.equalsIgnoreCase("campaigntype")) {
                campaignwise.setChecked(true);
            } else if (searchby.equalsIgnoreCase("morefiltercampaign")) {
                more_filter_campaignwise.setChecked(true);
            }else if (searchby.equalsIgnoreCase("ascdate")) {
                ascdate.setChecked(true);
            }else if(searchby.equalsIgnoreCase("dscdate")){
                dscdate.setChecked(true);
            }else if(searchby.equalsIgnoreCase("jointvisit")){
                filter_jointwork.setChecked(true);
            }else if(searchby.equalsIgnoreCase("dispositionwise")){
                filter_dispositionwise.setChecked(true);
            }
        }
        Utils.setTypefaces(IvokoApplication.robotoTypeface, name, branchname, bankname, contactno, sudcode,ascdate,dscdate,more_filter_campaignwise,filter_jointwork,filter_dispositionwise);
        final AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.setTitle("Select Filter Type for search.....");

        searchType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Choosing a search mode cancels any active date range.
                isfiltered = false;

                // The watcher passes this empty text to the current adapter's filter before the
                // new list is built.
                searchText.setText("");


                if(i == R.id.name){
                    searchby = "name";
                    searchText.setHint("Search with Name");
                    alert.cancel();
                }else if(i == R.id.branchname){
                    searchby = "branchname";
                    searchText.setHint("Search with Branch Name");
                    alert.cancel();
                }else if(i == R.id.bankname){
                    searchby = "bankname";
                    searchText.setHint("Search with Bank Name");
                    alert.cancel();
                }else if(i == R.id.contactno){
                    searchby = "contactno";
                    searchText.setHint("Search with Contactno.");
                    alert.cancel();
                }else if(i == R.id.sudcode){
                    searchby = "sudcode";
                    searchText.setHint("Search with SUD Code");
                    alert.cancel();
                }else if(i==R.id.campaign_wise){
                    searchby = "campaigntype";
                    searchText.setHint("Search with Campaign Wise");
                    alert.cancel();
                }else if(i==R.id.more_filter_campaignwise){
                    searchby = "morefiltercampaign";
                    searchText.setHint("Search with Campaign Wise with more filter options");
                    // Modes typed by the user keep the search field focusable; the date and
                    // joint-visit modes make it non-focusable.
                    searchText.setFocusable(true);
                    searchText.setFocusableInTouchMode(true);
                    alert.dismiss();
                }else if(i==R.id.ascdate){
                    searchby = "ascdate";
                    searchText.setHint("Search with Date");
                    searchText.setFocusable(false);
                    searchText.setFocusableInTouchMode(false);
                    alert.cancel();
                }else if(i==R.id.dscdate){
                    searchby = "dscdate";
                    searchText.setHint("Search with Date");
                    searchText.setFocusable(false);
                    searchText.setFocusableInTouchMode(false);
                    alert.cancel();
                }else if(i==R.id.filter_jointwork){
                    searchby = "jointvisit";
                    searchText.setHint("Search with Joint Field Work with Supervisor");
                    searchText.setFocusable(false);
                    searchText.setFocusableInTouchMode(false);
                    alert.cancel();
                }else if(i==R.id.filter_dispositionwise){
                    searchby = "dispositionwise";
                    searchText.setHint("Search with Disposition Wise");
                    searchText.setFocusable(true);
                    searchText.setFocusableInTouchMode(true);
                    alert.cancel();
                }

                // With a stage chosen, most modes reload that stage and leave the narrowing to the
                // adapter through searchby. Joint visit and disposition use their own store
                // queries limited to the stage, and the campaign more-filter mode opens a picker
                // instead of reloading.
                leadModels.clear();
                if (Utils.isNotNullAndNotEmpty(stage)) {
                    if (searchby.equalsIgnoreCase("campaigntype")) {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, stage);
                        showList(leadModels, searchby);
                    } else if (searchby.equalsIgnoreCase("morefiltercampaign")) {

                        StaticDataMgr staticDataMgr = new StaticDataMgr(LeadsListActivity.this);
                        List<StaticDataDto> custdatalist;
                        custdatalist = staticDataMgr.getStaticList(SharedPreferenceManager.getInstance().getString("groupid", ""), "campaigntype");
                        // When no campaign types are stored for the user's group, no picker opens
                        // and the displayed list is not redrawn.
                        if (custdatalist.size() > 0) {
                            stringArrayList = new ArrayList<>();
                            for (StaticDataDto dto : custdatalist) {
                                stringArrayList.add(dto.getName());
                            }

                            bottomSheetDateWiseDialog(stringArrayList, "Select Campaign Wise");
                        }
                    }else if (searchby.equalsIgnoreCase("ascdate")) {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, stage);
                        showList(leadModels, searchby);
                    }else if (searchby.equalsIgnoreCase("dscdate")) {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, stage);
                        showList(leadModels, searchby);
                    }else if (searchby.equalsIgnoreCase("jointvisit")) {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListforJointVisit(userid,stage);
                        showList(leadModels, searchby);
                    }else if (searchby.equalsIgnoreCase("dispositionwise")) {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListforDisposition(userid,stage);
                        showList(leadModels, searchby);
                    } else {
                        List<LeadModel> list = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, stage);
                        showList(list, searchby);
                    }

                } else {
                    // Without a stage only the three special modes differ; every other mode shows
                    // all leads of userid.
                    if (searchby.equalsIgnoreCase("morefiltercampaign")) {

                        StaticDataMgr staticDataMgr = new StaticDataMgr(LeadsListActivity.this);
                        List<StaticDataDto> custdatalist;
                        custdatalist = staticDataMgr.getStaticList(SharedPreferenceManager.getInstance().getString("groupid", ""), "campaigntype");
                        if (custdatalist.size() > 0) {
                            stringArrayList = new ArrayList<>();
                            for (StaticDataDto dto : custdatalist) {
                                stringArrayList.add(dto.getName());
                            }

                            bottomSheetDateWiseDialog(stringArrayList, "Select Campaign Wise");
                        }

                    } else if (searchby.equalsIgnoreCase("jointvisit")) {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListforJointVisit(userid);
                        showList(leadModels, searchby);
                    } else if (searchby.equalsIgnoreCase("dispositionwise")) {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListforDisposition(userid);
                        showList(leadModels, searchby);
                    } else {
                        List<LeadModel> list = LeadMgr.getInstance(LeadsListActivity.this).getLeadsList(userid);
                        showList(list, searchby);
                    }
                }
            }
        });
        alert.show();
    }

    /**
     * Shows a bottom sheet that cannot be cancelled, so only picking an item or tapping the close
     * icon dismisses it. Picking reloads through getLeadsListonMoreFilter with the current stage
     * and the picked text, then redraws with searchby.
     */
    public void bottomSheetDateWiseDialog(ArrayList<String> arrayList, String name) {

        View MyView = getLayoutInflater().inflate(R.layout.bottom_dialog_list_item, null);
        ListView listView = (ListView) MyView.findViewById(R.id.lv_bottom);
        TextView title = (TextView) MyView.findViewById(R.id.tv_title_for_bottom_view);
        ImageView close = (ImageView) MyView.findViewById(R.id.img_close);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(LeadsListActivity.this);

        title.setText(name);
        bottomSheetDialog.setContentView(MyView);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(LeadsListActivity.this, android.R.layout.simple_list_item_1, arrayList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                String item = adapterView.getItemAtPosition(i).toString();
                leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonMoreFilter(userid, stage, item);
                showList(leadModels, searchby);
                Log.i("Tracer", "bottomlist----");
                bottomSheetDialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Opens the date range dialog prefilled from seven days ago up to today. It writes sdate and
     * edate at once, so Submit works without opening the pickers. Submit checks both fields,
     * compares the bounds, and applies the range to the current stage or to all leads.
     */
    public void dateFilter() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LeadsListActivity.this);
        View PopupView = getLayoutInflater().inflate(R.layout.layout_dates_filter, null);
        builder.setView(PopupView);

        startdate = (EditText) PopupView.findViewById(R.id.strtdate);
        enddate = (EditText) PopupView.findViewById(R.id.enddate);

        submit = (Button) PopupView.findViewById(R.id.submit);

        final AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.setTitle("Date Filter");

        // Seven days back from now: opened on the 20th of a month, the start field shows the 13th.
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.add(Calendar.DAY_OF_YEAR, -7);

        startdate.setText(TimeUtils.getFormattedDate(myCalendar.getTime()));
        sdate = TimeUtils.convertDatetoUnix(TimeUtils.getFormattedDate(myCalendar.getTime()));

        enddate.setText(TimeUtils.getCurrentDate());
        // the end day is part of the range: up to its last second
        edate = String.valueOf(Long.parseLong(TimeUtils.convertDatetoUnix(TimeUtils.getCurrentDate())) + 86399);

        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabled while the picker is open so a second tap cannot open another one; the
                // listener enables it again on set or cancel.
                startdate.setEnabled(false);
                Calendar myCalendar = Calendar.getInstance();
                // Picks are limited to the last 60 days up to now; moving forward 53 days from
                // that minimum brings the initial date back to seven days ago.
                myCalendar.add(Calendar.DAY_OF_YEAR, -60);
                Date minDate = myCalendar.getTime();
                myCalendar.add(Calendar.DAY_OF_YEAR, 60 - 7);
                Date initialDate = myCalendar.getTime();

                // Selector 0 here and 1 in the end picker match the Mode values the listener uses
                // to decide which field to update.
                SlideDateTimePicker dateTimePicker = new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(listener)
                        .setInitialDate(initialDate)
                        .setMinDate(minDate)
                        .setMaxDate(new Date())
                        .setCustomSelector(0)
                        .build();
                dateTimePicker.show();
            }
        });

        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                enddate.setEnabled(false);
                Calendar myCalendar = Calendar.getInstance();
                myCalendar.add(Calendar.DAY_OF_YEAR, -60);
                Date minDate = myCalendar.getTime();

                SlideDateTimePicker dateTimePicker = new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(listener)
                        .setInitialDate(new Date())
                        .setMinDate(minDate)
                        .setMaxDate(new Date())
                        .setCustomSelector(1)
                        .build();
                dateTimePicker.show();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // An empty field gets an inline error and focus, and no query runs.
                if (!Utils.isNotNullAndNotEmpty((startdate.getText().toString()))) {

                    startdate.setError("Date required");
                    startdate.requestFocus();

                } else if (!Utils.isNotNullAndNotEmpty(enddate.getText().toString())) {

                    enddate.setError("Date required");
                    enddate.requestFocus();

                } else if (Integer.parseInt(sdate) > Integer.parseInt(edate)) {
                    showToast("Startdate should not be greater than Endnddate");
                } else {
                    leadModels.clear();
                    // While set, onRestart, swipe refresh and GetServerLeads keep applying this
                    // range, until a tab or search mode change clears it.
                    isfiltered = true;
                    if (Utils.isNotNullAndNotEmpty(stage)) {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListbetweendates(userid, sdate, edate, stage);
                    } else {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListbetweendates(userid, sdate, edate);
                    }
                    showList(leadModels, searchby);
                    alert.cancel();
                }
            }
        });
        alert.show();
    }

    /**
     * Shared by both pickers. Mode 0 updates the start field and sdate; Mode 1 updates the end
     * field and edate, pushed to the last second of the chosen day. Cancel enables both fields
     * again, since either picker may have been open.
     */
    private SlideDateTimeListener listener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date) {
        }

        @Override
        public void onDateTimeSet(Date date, int Mode) {
            if (Mode == 0) {

                startdate.setText(TimeUtils.getFormattedDate(date));

                String formattedDate = TimeUtils.getFormattedDate(date);
                sdate = TimeUtils.convertDatetoUnix(formattedDate);
                startdate.setText(formattedDate);
                startdate.setEnabled(true);
                startdate.setError(null);
            }
            if (Mode == 1) {
                enddate.setText(TimeUtils.getFormattedDate(date));
                String formattedDate = TimeUtils.getFormattedDate(date);
                // A day that starts at 1,700,000,000 seconds gives edate 1,700,086,399, one second
                // before the next day.
                edate = String.valueOf(Long.parseLong(TimeUtils.convertDatetoUnix(formattedDate)) + 86399);
                enddate.setText(formattedDate);
                enddate.setEnabled(true);
                enddate.setError(null);
            }
        }

        @Override
        public void onDateTimeCancel() {
            startdate.setEnabled(true);
            enddate.setEnabled(true);
        }
    };

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /**
     * Callback from FilterFragment. A string of only letters and spaces is passed to
     * getLeadListforfilter. Any other string is split on spaces, and its first two parts are used
     * as the start and end of a date query, e.g. "1700000000 1700086399". isfiltered is left as it
     * was.
     */
    @Override
    public void onClickItem(String str){
        leadModels.clear();
        if(str.matches("[a-zA-Z ]+")){
            leadModels = LeadMgr.getInstance(this).getLeadListforfilter(userid,str);
        }else{
            String[] dt = str.split(" ");
            if (Utils.isNotNullAndNotEmpty(stage)) {
                leadModels = LeadMgr.getInstance(this).getLeadListbetweendates(userid, dt[0], dt[1], stage);
            } else {
                leadModels = LeadMgr.getInstance(this).getLeadListbetweendates(userid, dt[0], dt[1]);
            }
        }
        ((TextView) findViewById(R.id.tv_nodata)).setVisibility(View.GONE);
        showList(leadModels, searchby);
    }

    /**
     * Used for levels 1 to 5. A blocking request on the background thread fetches userid's leads
     * with employee type "FLS" and stores them with insertFLSLeadsList. Any exception is printed
     * and the task still completes. Back on the main thread, it reloads all of userid's leads,
     * recounts the toolbar and redraws, or shows an alert if the connection is gone.
     */
    private class GetNewLeadsData extends AsyncTask<String, Void, String>{
        /**
         * Its own dialog, separate from the one opened by showProgressDialog.
         */
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(LeadsListActivity.this);
            progressDialog.setMessage("Loading Leads....");
            // Cannot be cancelled, so the user waits until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            String lastfetchTime = SharedPreferenceManager.getInstance().getString("lead_lastfetchtime", "");
            Call<RestResponse> call = RestService.createServicev1(FormsService.class).getServerLeads(SharedPreferenceManager.getInstance().getString("user_token", ""), userid, "FLS", "");
            try {
                Response<RestResponse> response = call.execute();
                // Parsed only for a 200 response with non-empty data; an empty array stores
                // nothing.
                if (response.code() == 200 && Utils.isNotNullAndNotEmpty(response.body().getData())) {
                    Type listType = new TypeToken<ArrayList<LeadModel>>() {
                    }.getType();
                    List<LeadModel> leadModelList = new Gson().fromJson(response.body().getData(), listType);
                    if (leadModelList.size() > 0) {
                        LeadMgr.getInstance(LeadsListActivity.this).insertFLSLeadsList(leadModelList,userid);
                    }
                    Log.i("tracer","getNewLeadsData exit........");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog!=null && progressDialog.isShowing())
                progressDialog.dismiss();
            if(isNetworkAvailable()){
                leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadsList(userid);
                initToolBar();
                Utils.setTypefaces(IvokoApplication.robotoBoldTypeface, (TextView) findViewById(R.id.tv_nodata), toolbar_title);
                Utils.setTypefaces(IvokoApplication.robotoTypeface, (EditText) findViewById(R.id.searchText));
                if (leadModels.size() > 0) {
                    isFirstTime = false;
                } else {
                    isFirstTime = true;
                }
                showList(leadModels, searchby);
                dismissProgressDialog();
            }else{
                showSimpleAlert("","Oops...No Internet connection.");
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }


    /**
     * Used by the level 6 refresh. It fetches the user's leads with their stored employee type,
     * stores them under the signed-in user id and records the fetch time, then reapplies the
     * current tab and date filter.
     */
    private class GetServerLeads extends AsyncTask<Void, String, String>{
        @Override
        protected String doInBackground(Void... voids) {
            //getting all leads
            Call<RestResponse> call = RestService.createServicev1(FormsService.class).getServerLeads(SharedPreferenceManager.getInstance().getString("user_token", ""), userid, SharedPreferenceManager.getInstance().getString("employeetype", ""), "");

            // Taken before the request, so the saved refresh time marks when the fetch began.
            final String lastfetchTime = TimeUtils.getCurrentUnixTimeStamp();
            try {
                Response<RestResponse> response = call.execute();
                if (response.isSuccessful()) {
                    if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                        Type listType = new TypeToken<ArrayList<LeadModel>>() {
                        }.getType();
                        List<LeadModel> leadModelList = new Gson().fromJson(response.body().getData(), listType);
                        if (leadModelList.size() > 0) {
                            LeadMgr.getInstance(LeadsListActivity.this).insertLeadsList(leadModelList, SharedPreferenceManager.getInstance().getString("user_id", ""));
                        }
                        // Saved only when data came back, so a failed or empty response leaves the
                        // last refresh time and the "leads_loaded" flag unchanged. "loaded" stops
                        // onCreate from running the unconditional first-load call on later opens.
                        SharedPreferenceManager.getInstance().putString("lead_lastfetchtime", lastfetchTime);
                        SharedPreferenceManager.getInstance().putString("leads_loaded", "loaded");
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Keeps the highlighted tab in step with position before the list is rebuilt.
            tabLayout.getTabAt(position).select();
            if (stage.length() > 0) {
                if (isfiltered) {
                    if (Utils.isNotNullAndNotEmpty(stage)) {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListbetweendates(userid, sdate, edate, stage);
                    } else {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListbetweendates(userid, sdate, edate);
                    }

                } else {
                    leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadsListonLeadStage(userid, stage);
                }

            } else {
                if (isfiltered) {
                    if (Utils.isNotNullAndNotEmpty(stage)) {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListbetweendates(userid, sdate, edate, stage);
                    } else {
                        leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadListbetweendates(userid, sdate, edate);
                    }
                } else {
                    leadModels = LeadMgr.getInstance(LeadsListActivity.this).getLeadsList(userid);
                }
            }
            showList(leadModels, searchby);
            // Closes the dialog shown by the refresh menu item.
            dismissProgressDialog();
        }
    }

}

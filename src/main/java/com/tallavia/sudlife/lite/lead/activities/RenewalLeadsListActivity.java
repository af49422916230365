/*
 * Shows the signed-in employee's renewal leads from the local LeadMgr store in a list split into
 * eight stage tabs, with a text search and an unread-notification badge. When online at creation,
 * it pushes renewal leads through LeadIntentService and, if no lead is still stored as "offline",
 * downloads server leads in a background task that stores them and then reloads the list. Every
 * reload path (tab change, search-type change, restart, the "renewal_lead_broadcast" local
 * broadcast, download completion) queries LeadMgr with the shared stage field and hands the rows
 * and the searchby field to showList, which rebuilds the adapter. The position field remembers the
 * selected tab so reloads reselect it, and the receiver is registered in onStart and unregistered
 * in onStop.
 */
package com.tallavia.sudlife.lite.lead.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.activities.fragments.FilterFragment;
import com.tallavia.sudlife.lite.lead.adapters.RenewalLeadsAdapter;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.ui.activities.NotificationsListActivity;
import com.tallavia.sudlife.lite.ui.models.NotificationsModel;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also implements FilterFragment.OnFragmentInteractionListener, whose two callbacks at the end of
 * the class are empty.
 */
public class RenewalLeadsListActivity extends BaseActivity implements FilterFragment.OnFragmentInteractionListener {
    private RecyclerView rcvLeads;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BroadcastReceiver mBroadcastReceiver;
    private LocalBroadcastManager mgr;
    private ImageView filter;
    private TextView tv_nodata;
    private RenewalLeadsAdapter leadsAdapter;
    private TextView toolbar_title;
    /**
     * Badge view bound in initToolBar; setupBadge writes mCartItemCount into it.
     */
    TextView textCartItemCount;
    /**
     * Number of unread notifications, computed in onStart or updateNotification.
     */
    int mCartItemCount;
    private TabLayout tabLayout;
    /**
     * Index of the selected tab; 7 is the eighth tab added, "All", which has no stage filter.
     */
    private int position = 7;
    private EditText searchText;
    private TextWatcher searchTextWatcher;
    /**
     * Set true when the first local load finds no rows, and by the broadcast receiver when a
     * reload finds rows; showList branches on it.
     */
    private boolean isFirstTime = false;
    /**
     * Search mode chosen in the popup, "name" or "contactno", or empty until one is chosen; passed
     * to every new adapter.
     */
    private String searchby = "";
    private RadioButton name, contactno, branchname, bankname, sudcode, campaignwise;
    /**
     * Stage string sent to LeadMgr; empty means the "All" tab. It is not always the tab label,
     * e.g. tab "Will Pay Later" stores "Will Pay later".
     */
    private String stage = "";
    private Boolean isfiltered = false;
    private String userid = "";
    private String empcode = "";

    /**
     * initialleadModels holds the first local load; renewalleadModels holds the list loaded in
     * onRestart or after the download, and is cleared before each reload.
     */
    private List<RenewalLeadModel> initialleadModels = new ArrayList<>(), renewalleadModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_leads_list);
        // Local broadcast manager used in onStart and onStop to register and unregister the
        // renewal-lead receiver.
        mgr = LocalBroadcastManager.getInstance(this);
        // Both user_id and employeecode come from shared preferences; empcode keys every lead
        // query below, user_id is used for notifications and inserts.
        userid = SharedPreferenceManager.getInstance().getString("user_id", "");
        Log.i("leadsdebug", "FLS level userid = = = =" + userid);
        empcode = SharedPreferenceManager.getInstance().getString("employeecode", "");
        Log.i("leadsdebug", "FLS level empcode = = = =" + empcode);
        // When online, pending leads are sent first, then the server download starts only if
        // LeadMgr reports no lead marked "offline" for this employee code at this moment.
        if (isNetworkAvailable()) {
            LeadIntentService.syncRenewalLeadstoServer(this);
            List<RenewalLeadModel> leadModels = LeadMgr.getInstance(this).getOfflineRenewalLeadsList(SharedPreferenceManager.getInstance().getString("employeecode", ""), "offline");
            if (leadModels.size()==0) {
                renewalleadModels.clear();
                new GetServerRenewalLeads().execute();
            }
        }
        rcvLeads = (RecyclerView) findViewById(R.id.rcv_leads);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.lead_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.topbarcolor, R.color.daycolor);
        searchText = (EditText) findViewById(R.id.searchText);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Already Paid"));
        tabLayout.addTab(tabLayout.newTab().setText("Will Pay Later"));
        tabLayout.addTab(tabLayout.newTab().setText("Will Not Pay"));
        tabLayout.addTab(tabLayout.newTab().setText("Call Back"));
        tabLayout.addTab(tabLayout.newTab().setText("Service Issue"));
        tabLayout.addTab(tabLayout.newTab().setText("Non Contact &\n Non Workable"));
        tabLayout.addTab(tabLayout.newTab().setText("Non Contact &\n Workable"));
        tabLayout.addTab(tabLayout.newTab().setText("All"));
        // Tabs are added before setListener runs, so selecting "All" here triggers no load; the
        // list comes from the explicit showList call below.
        tabLayout.getTabAt(position).select();
        renewalleadModels.clear();
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_nodata.setVisibility(View.VISIBLE);
        filter = (ImageView) findViewById(R.id.filter);
        // isFirstTime is true only when the store has no renewal leads for this employee yet.
        initialleadModels = LeadMgr.getInstance(this).getRenewalLeadsList(empcode);
        if (initialleadModels.size() > 0) {
            isFirstTime = false;
        } else {
            isFirstTime = true;
        }
        // showList dismisses this dialog on every path, so it stays up only while the first list
        // is built.
        showProgressDialog("Loading . . .");
        showList(initialleadModels, "");
        initToolBar();
        setListener();
        // Reloads the list for the current stage when a "renewal_lead_broadcast" local broadcast
        // arrives; it is only registered between onStart and onStop.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.i("leadsdebug", "onReceive------");
                renewalleadModels.clear();
                // Reselecting the tab that is already selected goes to onTabReselected, which is
                // empty, so the explicit query below does the reload.
                tabLayout.getTabAt(position).select();
                if (stage.length() > 0) {
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsListonLeadStage(empcode, stage);
                    if (leadModels.size() > 0) {
                        isFirstTime = true;
                    }
                    showList(leadModels, searchby);
                } else {
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsList(empcode);
                    if (leadModels.size() > 0) {
                        isFirstTime = true;
                    }
                    showList(leadModels, searchby);
                }
            }
        };
        // toolbar_title is bound by initToolBar at creation, so it is set by this point.
        Utils.setTypefaces(IvokoApplication.robotoBoldTypeface, (TextView) findViewById(R.id.tv_nodata),toolbar_title);
        Utils.setTypefaces(IvokoApplication.robotoTypeface, (EditText) findViewById(R.id.searchText));
    }

    /**
     * Reloads the current stage when the activity comes back from being stopped, so edits made in
     * other screens show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("leadsdebug", "onRestart------");
        renewalleadModels.clear();
        tabLayout.getTabAt(position).select();
        if (stage.length() > 0) {
            // The LeadMgr result becomes renewalleadModels itself, and showList reverses it in
            // place.
            renewalleadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsListonLeadStage(empcode, stage);
            showList(renewalleadModels, searchby);
        } else {
            renewalleadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsList(empcode);
            showList(renewalleadModels, searchby);
        }
    }

    /**
     * Registers the receiver for the visible lifetime and refreshes the badge from the server when
     * online, otherwise from stored notifications.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.i("leadsdebug", "onStart------");
        mgr.registerReceiver(mBroadcastReceiver, new IntentFilter("renewal_lead_broadcast"));
        if (isNetworkAvailable()) {
            updateNotification();
        } else {
            // Counts notifications that have a non-empty notify id and are not read; e.g. 5
            // stored, 2 read, 1 with an empty id gives a badge of 2.
            List<NotificationsModel> notificationsnofflineList = new ArrayList<>();
            List<NotificationsModel> fullNotificationsList = LeadMgr.getInstance(this).getAIMNotificationsList(SharedPreferenceManager.getInstance().getString("user_id", ""));
            if (fullNotificationsList.size() > 0) {
                for (NotificationsModel notification : fullNotificationsList) {
                    if (Utils.isNotNullAndNotEmpty(notification.getNotifyid()) && !notification.getIsread()) {
                        notificationsnofflineList.add(notification);
                    }
                }
                mCartItemCount = notificationsnofflineList.size();
                setupBadge();
            } else {
                mCartItemCount = 0;
                setupBadge();
            }
        }
    }

    /**
     * Fetches notifications with the stored user token and recounts unread ones the same way as
     * the offline path. An unsuccessful response or empty data leaves the badge as it was, and a
     * failure is only printed.
     */
    private void updateNotification() {
        Call<RestResponse> getautoNotifications = RestService.createServicev1(FormsService.class).getAIMNotifications(SharedPreferenceManager.getInstance().getString("user_token", ""));
        getautoNotifications.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                        // The data field holds a JSON array, parsed with Gson through a TypeToken
                        // for ArrayList<NotificationsModel>.
                        Type listType = new TypeToken<ArrayList<NotificationsModel>>() {
                        }.getType();
                        List<NotificationsModel> notificationslist = new Gson().fromJson(response.body().getData(), listType);

                        List<NotificationsModel> notificationsofflineList = new ArrayList<>();
                        if (notificationslist.size() > 0) {
                            for (NotificationsModel notification : notificationslist) {
                                if (Utils.isNotNullAndNotEmpty(notification.getNotifyid()) && !notification.getIsread()) {
                                    notificationsofflineList.add(notification);
                                }
                            }
                            mCartItemCount = notificationsofflineList.size();
                            setupBadge();
                        } else {
                            mCartItemCount = 0;
                            setupBadge();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so no broadcast reaches the activity while it is
        // stopped.
        mgr.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter, menu);
        // The filter menu item is hidden; the refresh item from the same menu stays available.
        menu.findItem(R.id.filter).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        switch (item.getItemId()) {
        }
        // Refresh repeats the creation-time sync and conditional download; offline it only shows
        // an alert.
        if (item.getItemId() == R.id.refresh) {
            if (isNetworkAvailable()) {
                showProgressDialog("Refreshing Data..Please Wait....");
                LeadIntentService.syncRenewalLeadstoServer(this);
                List<RenewalLeadModel> leadModels = LeadMgr.getInstance(this).getOfflineRenewalLeadsList(SharedPreferenceManager.getInstance().getString("employeecode", ""), "offline");
                if (leadModels.size()==0) {
                    renewalleadModels.clear();
                    new GetServerRenewalLeads().execute();
                }
            } else {
                showSimpleAlert("", "Oops...No Internet connection.");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets the user pick whether search matches name or contact number; branch, bank, code and
     * campaign options are hidden, leaving two choices.
     */
    public void showpopup() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.search_popup_layout, null);
        dialog.setView(dialogView);
        final RadioGroup type = (RadioGroup) dialogView.findViewById(R.id.type);
        name = (RadioButton) dialogView.findViewById(R.id.name);
        contactno = (RadioButton) dialogView.findViewById(R.id.contactno);
        branchname = (RadioButton) dialogView.findViewById(R.id.branchname);
        bankname = (RadioButton) dialogView.findViewById(R.id.bankname);
        sudcode = (RadioButton) dialogView.findViewById(R.id.sudcode);
        campaignwise = (RadioButton) dialogView.findViewById(R.id.campaign_wise);
        branchname.setVisibility(View.GONE);
        bankname.setVisibility(View.GONE);
        sudcode.setVisibility(View.GONE);
        campaignwise.setVisibility(View.GONE);

        // The current mode is checked before the change listener is attached below, so this
        // preselection triggers no reload.
        if (Utils.isNotNullAndNotEmpty(searchby)) {
            if (searchby.equalsIgnoreCase("name")) {
                name.setChecked(true);
            } else if (searchby.equalsIgnoreCase("contactno")) {
                contactno.setChecked(true);
            }
        }
        Utils.setTypefaces(IvokoApplication.robotoTypeface, name, contactno);
        final AlertDialog alert = dialog.create();
        alert.setCanceledOnTouchOutside(true);
        alert.setTitle("Select Filter Type for search.....");
        // A new choice clears the search box, sets searchby and the hint, closes the dialog and
        // rebuilds the list so the new adapter gets the new mode.
        type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isfiltered = false;
                // Clearing the text fires the search watcher with an empty string on the current
                // adapter before it is replaced.
                searchText.setText("");
                if (checkedId == R.id.name) {
                    searchby = "name";
                    searchText.setHint("Search with Name");
                    alert.cancel();
                } else if (checkedId == R.id.contactno) {
                    searchby = "contactno";
                    searchText.setHint("Search with Contactno.");
                    alert.cancel();
                }
                renewalleadModels.clear();
                // Same stage-or-all query as the other reload paths.
                if (Utils.isNotNullAndNotEmpty(stage)) {
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsListonLeadStage(empcode, stage);
                    showList(leadModels, searchby);
                } else {
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsList(empcode);
                    showList(leadModels, searchby);
                }
            }
        });
        alert.show();
    }

    /**
     * Wires the search-type popup, pull-to-refresh and tab changes; called once from onCreate
     * after the tabs exist.
     */
    private void setListener() {
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpopup();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reselects the current tab and ends the refresh indicator at once, as no
                // asynchronous work is started here.
                tabLayout.getTabAt(position).select();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Each tab label maps to a stage string and a tab index; e.g. "Service Issue" sets stage
        // "Service issue" and position 4, while "All" clears stage and loads every lead. Labels
        // are compared case-insensitively, including the embedded line break.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().toString().equalsIgnoreCase("Already Paid")) {
                    renewalleadModels.clear();
                    stage = "Already Paid";
                    position = 0;
                    isfiltered = false;
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsListonLeadStage(empcode, "Already Paid");
                    showList(leadModels, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Will Pay Later")) {
                    renewalleadModels.clear();
                    stage = "Will Pay later";
                    position = 1;
                    isfiltered = false;
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsListonLeadStage(empcode, "Will Pay later");
                    showList(leadModels, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Will Not Pay")) {
                    renewalleadModels.clear();
                    stage = "Will Not Pay";
                    position = 2;
                    isfiltered = false;
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsListonLeadStage(empcode, "Will Not Pay");
                    showList(leadModels, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Call Back")) {
                    renewalleadModels.clear();
                    stage = "Call Back";
                    position = 3;
                    isfiltered = false;
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsListonLeadStage(empcode, "Call Back");
                    showList(leadModels, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Service Issue")) {
                    renewalleadModels.clear();
                    stage = "Service issue";
                    position = 4;
                    isfiltered = false;
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsListonLeadStage(empcode, "Service issue");
                    showList(leadModels, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Non Contact &\n Non Workable")) {
                    renewalleadModels.clear();
                    stage = "Non Connect - Non Workable";
                    position = 5;
                    isfiltered = false;
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsListonLeadStage(empcode, "Non Connect - Non Workable");
                    showList(leadModels, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("Non Contact &\n Workable")) {
                    renewalleadModels.clear();
                    stage = "Non connect - Workable";
                    position = 6;
                    isfiltered = false;
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsListonLeadStage(empcode, "Non connect - Workable");
                    showList(leadModels, searchby);
                } else if (tab.getText().toString().equalsIgnoreCase("All")) {
                    renewalleadModels.clear();
                    stage = "";
                    position = 7;
                    isfiltered = false;
                    List<RenewalLeadModel> leadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsList(empcode);
                    showList(leadModels, searchby);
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
     * Sets up the custom toolbar title, back navigation that finishes the activity, the
     * notification icon that opens NotificationsListActivity, and the badge. showList calls it
     * again whenever rows are shown, which rebinds these listeners.
     */
    private void initToolBar() {
        Toolbar ftoolbar = (Toolbar) findViewById(R.id.ftoolbar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Renewal Leads");
        ImageView notification_iv = (ImageView) findViewById(R.id.notification_iv);
        textCartItemCount = (TextView) findViewById(R.id.notification_badge);
        setSupportActionBar(ftoolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ftoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }
        notification_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RenewalLeadsListActivity.this, NotificationsListActivity.class);
                startActivity(intent);
            }
        });
        setupBadge();
    }

    /**
     * Hides the badge at zero and caps the shown count at 99, e.g. 150 unread shows "99". It does
     * nothing until initToolBar has bound the badge view.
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
     * Builds a fresh adapter for the given rows and search mode, or with no rows hides the list
     * and shows "No Data". It always ends by dismissing the progress dialog.
     */
    private void showList(List<RenewalLeadModel> leadModels, String searchby) {
        if (leadModels.size() > 0) {
            // Reverses the caller's list in place, e.g. stored rows A, B, C are shown as C, B, A;
            // callers passing renewalleadModels see that field reordered.
            Collections.reverse(leadModels);
            initToolBar();
            dismissProgressDialog();
            tv_nodata.setVisibility(View.GONE);
            rcvLeads.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);
            // A new adapter replaces the old one on each call, so any filter text typed earlier is
            // not applied to it until the search box changes again.
            leadsAdapter = new RenewalLeadsAdapter(leadModels, this, searchby, "");
            rcvLeads.setAdapter(leadsAdapter);
            rcvLeads.setLayoutManager(new LinearLayoutManager(this));
            // The watcher is (re)attached only for two or more rows. It reads the leadsAdapter
            // field at each keystroke, so a watcher from an earlier list still filters whichever
            // adapter is current.
            if (leadModels.size() > 1) {
                setUpSearchLayout();
            }
        } else {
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
        dismissProgressDialog();
    }


    /**
     * Removes the stored watcher before adding a new one, so repeated calls leave one watcher on
     * the search box.
     */
    private void setUpSearchLayout() {
        searchText.removeTextChangedListener(searchTextWatcher);
        searchText.addTextChangedListener(searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (leadsAdapter != null && s != null) {
                    // Each change passes the whole current text to the adapter's Filter, which
                    // applies it asynchronously.
                    leadsAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Downloads renewal leads on a worker thread and stores them, then reloads the list on the UI
     * thread in onPostExecute.
     */
    private class GetServerRenewalLeads extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // execute() is the blocking Retrofit call, allowed here because doInBackground runs
            // off the main thread.
            Call<RestResponse> getServerRenewalLeads = RestService.createServicev1(FormsService.class).getServerRenewalLeads(SharedPreferenceManager.getInstance().getString("user_token", ""));
            try {
                Response response = getServerRenewalLeads.execute();
                if (response.isSuccessful()) {
                    // Only a successful response with non-empty data is parsed; a non-empty parsed
                    // list is inserted under the stored user_id.
                    if (Utils.isNotNullAndNotEmpty(((RestResponse) response.body()).getData())) {
                        Type listType = new TypeToken<ArrayList<RenewalLeadModel>>() {
                        }.getType();
                        List<RenewalLeadModel> leadsList = new Gson().fromJson(((RestResponse) response.body()).getData(), listType);
                        if (leadsList.size() > 0) {
                            LeadMgr.getInstance(RenewalLeadsListActivity.this).insertRenewalLeadsList(leadsList, SharedPreferenceManager.getInstance().getString("user_id", ""));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is not used by onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The tab is reselected and the current stage re-queried so freshly inserted rows
            // appear in the tab the user is on.
            tabLayout.getTabAt(position).select();
            if (stage.length() > 0) {
                renewalleadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsListonLeadStage(empcode, stage);
            } else {
                renewalleadModels = LeadMgr.getInstance(RenewalLeadsListActivity.this).getRenewalLeadsList(empcode);
            }
            showList(renewalleadModels, searchby);
            // showList has already dismissed the dialog; this second call covers the dialog shown
            // by the refresh action.
            dismissProgressDialog();
        }
    }

    /**
     * This and onClickItem satisfy FilterFragment.OnFragmentInteractionListener and take no
     * action.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onClickItem(String result) {
    }
}

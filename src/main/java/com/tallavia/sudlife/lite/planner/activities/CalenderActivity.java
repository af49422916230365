/*
 * Drives the planner home screen from the local plan store: whenever the chosen day changes, the
 * screen resumes or a plan_broadcast arrives, refreshData reloads that day's plans from PlannerMgr
 * and rebuilds the list. Server traffic goes through PlannerIntentService: offline plans are
 * pushed when the screen opens and on pull to refresh, and fetchMonth requests the chosen month's
 * plans, remembering in fetchedMonth which month was last requested. selectedDate is the state
 * that ties the day strip, the list, the month fetch and the new-plan button together.
 */
package com.tallavia.sudlife.lite.planner.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.activities.ListCustomerActivity;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.adapter.PlannerAdapter;
import com.tallavia.sudlife.lite.planner.horizontalpicker.DatePickerListener;
import com.tallavia.sudlife.lite.planner.horizontalpicker.HorizontalPicker;
import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.planner.service.PlannerIntentService;
import com.tallavia.sudlife.lite.ui.base.CoreBaseActivity;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The home screen: the plans of the day chosen on the day strip (today at first), pull to refresh
 * (sends offline plans and fetches the month from the server), a reload on "plan_broadcast", and
 * the button that makes a plan for the chosen day.
 */
public class CalenderActivity extends CoreBaseActivity {

    private HorizontalPicker dayStrip;
    private RecyclerView plansView;
    private TextView emptyView;
    private TextView dateView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Always held at midnight, so the day, month and year passed to the store and the date given
     * to new plans do not depend on the time of day.
     */
    private DateTime selectedDate = new DateTime().withTimeAtStartOfDay();
    /**
     * Month digits then year digits of the last requested month; null until the first fetch, so
     * the first fetchMonth call always goes ahead when online.
     */
    private String fetchedMonth;
    private final List<PlannerModel> plans = new ArrayList<>();

    private final BroadcastReceiver planReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stops the refresh spinner and reloads the chosen day from the store;
            // CreatePlanActivity sends this broadcast after saving a plan.
            refreshLayout.setRefreshing(false);
            refreshData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        setSupportActionBar((Toolbar) findViewById(R.id.calender_toolbar));
        setTitle(R.string.start_planner);

        dateView = (TextView) findViewById(R.id.calender_date);
        emptyView = (TextView) findViewById(R.id.calender_empty);
        plansView = (RecyclerView) findViewById(R.id.calender_plans);
        plansView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.calender_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, nothing is sent or fetched, only a toast is shown; the list is still
                // reloaded from the store below.
                if (isNetworkAvailable()) {
                    // Pending offline plans are handed to the service before the month is
                    // requested, and force makes the month request go out even if this month was
                    // already fetched.
                    PlannerIntentService.syncPlanstoServer(CalenderActivity.this);
                    fetchMonth(true);
                } else {
                    showToast("No Internet!");
                }
                // The spinner is stopped at once rather than on completion; later changes reach
                // the list through plan_broadcast or onResume.
                refreshLayout.setRefreshing(false);
                refreshData();
            }
        });
        findViewById(R.id.calender_add_plan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePlanKind();
            }
        });
        // Registered in onCreate and unregistered in onDestroy, so the list keeps reloading while
        // this screen is in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(planReceiver, new IntentFilter("plan_broadcast"));

        dayStrip = (HorizontalPicker) findViewById(R.id.calender_day_strip);
        dayStrip.setListener(new DatePickerListener() {
            @Override
            public void onDateSelected(DateTime dateSelected) {
                // Set to midnight before anything reads it, so the store query and fetchMonth see
                // the picked day whatever time the picker reports.
                selectedDate = dateSelected.withTimeAtStartOfDay();
                refreshData();
                // Not forced: moving between days of the same month does not ask the server again.
                fetchMonth(false);
            }
        });
        if (isNetworkAvailable()) {
            PlannerIntentService.syncPlanstoServer(this);
        }
        // The listener is attached first, so if the picker reports this first date it goes through
        // the same reload and fetch path as a user's pick.
        dayStrip.setDate(selectedDate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(planReceiver);
        super.onDestroy();
    }

    /**
     * Asks the server for the plans of the chosen day's month, once a month unless forced; a month
     * not fetched before is fetched whole (not only the changes since the last fetch).
     */
    private void fetchMonth(boolean force) {
        String month = selectedDate.toString("MM");
        String year = selectedDate.toString("yyyy");
        // Skips when offline, or when not forced and the month equals fetchedMonth; for example
        // picking the 3rd after the 20th of the same month returns here, while a forced refresh of
        // that month gets past.
        if (!isNetworkAvailable() || (!force && (month + year).equals(fetchedMonth))) {
            return;
        }
        if (!(month + year).equals(fetchedMonth)) {
            // Only a change of month empties plan_lastfetchtime; a forced refresh of the same
            // month keeps the stored time.
            SharedPreferenceManager.getInstance().putString("plan_lastfetchtime", "");
        }
        // Recorded before the request goes out, so a second unforced call for the month is skipped
        // even if the first request fails.
        fetchedMonth = month + year;
        PlannerIntentService.insertPlanList(this, month, year);
    }

    /**
     * Makes a plan for the chosen day: a visit to one of the user's branches (chosen from the branch
     * list, which hands it to CreatePlanActivity) or any other plan (CreatePlanActivity at once).
     */
    private void choosePlanKind() {
        // Captured once when the dialog opens, so a later change of day on the strip does not
        // alter the date sent with this choice.
        final String plandate = selectedDate.toString("dd/MM/yyyy");
        new AlertDialog.Builder(this)
                .setTitle(R.string.planner_create_plan)
                .setItems(new String[]{"Visit a branch", "Other plan"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        // Item 0 goes through the branch list in select mode with fromclass "plan"
                        // and planstatus 0; any other item opens CreatePlanActivity without a
                        // branch.
                        if (which == 0) {
                            intent = new Intent(CalenderActivity.this, ListCustomerActivity.class);
                            intent.putExtra("type", "select");
                            intent.putExtra("fromclass", "plan");
                            intent.putExtra("fromCalendar", true);
                            intent.putExtra("planstatus", 0);
                        } else {
                            intent = new Intent(CalenderActivity.this, CreatePlanActivity.class);
                        }
                        intent.putExtra("plandate", plandate);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /** Shows the chosen day's plans as stored, by time. */
    public void refreshData() {
        // Public, so it may be called before onCreate has found the views; it then does nothing.
        if (plansView == null) {
            return;
        }
        dateView.setText(selectedDate.toString("EEEE, dd MMMM yyyy"));
        plans.clear();
        // The store query takes calendar numbers, and Joda months run 1 to 12.
        plans.addAll(PlannerMgr.getInstance(this).getPlannerListByDate(userid, selectedDate.getDayOfMonth(),
                selectedDate.getMonthOfYear(), selectedDate.getYear()));
        Collections.sort(plans, new Comparator<PlannerModel>() {
            @Override
            public int compare(PlannerModel a, PlannerModel b) {
                // A plan with no schedule time counts as 0 and so sorts first; Collections.sort is
                // stable, so equal times keep the store's order.
                int ta = a.getScheduletime() == null ? 0 : a.getScheduletime();
                int tb = b.getScheduletime() == null ? 0 : b.getScheduletime();
                return ta < tb ? -1 : (ta == tb ? 0 : 1);
            }
        });
        // A new adapter on each reload, over the same plans list that was just cleared and
        // refilled.
        plansView.setAdapter(new PlannerAdapter(this, plans, "plan"));
        emptyView.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

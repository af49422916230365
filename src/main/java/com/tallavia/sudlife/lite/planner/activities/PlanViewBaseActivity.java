/*
 * Shows one plan passed in as JSON and lets the user move it forward. onCreate parses the plan,
 * and showPlan fills the views and shows only the buttons the plan's completestatus allows. Each
 * button leads to checkIn, checkOut or, through a date dialog and then a time dialog, reschedule.
 * Each step edits the shared plannerModel in place and stores it through PlannerMgr. changed then
 * shows a toast, broadcasts "plan_broadcast", starts a sync to the server and closes the screen.
 * Subclasses change only planFor, to describe what the plan is for.
 */
package com.tallavia.sudlife.lite.planner.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.planner.service.PlannerIntentService;
import com.tallavia.sudlife.lite.ui.base.AppBaseActivity;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import org.joda.time.DateTime;

import java.util.UUID;

/**
 * A plan opened from its card (extra "plannerModel", the plan as Gson JSON): its details, and the
 * steps its status allows: check-in on the plan's day while it is planned (0), check-out once
 * checked in (1), reschedule while planned. Each step is stored offline at once and sent by
 * PlannerIntentService; the home screen is told through "plan_broadcast".
 */
public class PlanViewBaseActivity extends AppBaseActivity {

    /**
     * Intent extra key whose value is the whole plan as Gson JSON text.
     */
    public static final String EXTRA_PLAN = "plannerModel";
    /**
     * Labels indexed by completestatus 0 to 3; any other value shows no label.
     */
    private static final String[] STATUS = {"Not Started", "Checked-In", "Checked-Out", "Rescheduled"};

    /**
     * The plan parsed from the intent; subclasses read it, and each step changes it in place
     * before it is stored.
     */
    protected PlannerModel plannerModel;
    /**
     * Its text is used both as the check-out notes and as the reschedule reason, read at the
     * moment of the click.
     */
    private EditText notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_view);
        setSupportActionBar((Toolbar) findViewById(R.id.plan_view_toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Gson returns null for a missing or empty extra, which the check below catches before any
        // view reads the plan.
        plannerModel = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PLAN), PlannerModel.class);
        if (plannerModel == null) {
            showToast("No plan to show");
            finish();
            return;
        }
        setTitle(plannerModel.getActivitytype());
        notes = (EditText) findViewById(R.id.plan_view_notes);
        showPlan();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** What the plan is for: the customer, by default; lead and opportunity screens say more. */
    protected String planFor() {
        // The customer object's name is preferred, shown as "name (type)", or as the name alone
        // when the type is empty. Otherwise the plain customername is used, and null becomes "".
        if (plannerModel.getCustomerobject() != null && Utils.isNotNullAndNotEmpty(plannerModel.getCustomerobject().getCustomername())) {
            String type = plannerModel.getCustomerobject().getCustomertype();
            return plannerModel.getCustomerobject().getCustomername() + (Utils.isNotNullAndNotEmpty(type) ? " (" + type + ")" : "");
        }
        return plannerModel.getCustomername() == null ? "" : plannerModel.getCustomername();
    }

    /**
     * True only when the schedule time, formatted as dd/MM/yyyy, equals today's date in the same
     * format. A plan with no schedule time is never on its day, so it never shows check-in.
     */
    private boolean isOnPlanDay() {
        return plannerModel.getScheduletime() != null && TimeUtils.getFormattedDatefromUnix(
                String.valueOf(plannerModel.getScheduletime()), "dd/MM/yyyy").equals(TimeUtils.getCurrentDate("dd/MM/yyyy"));
    }

    private void showPlan() {
        // When the type equals "activity" in any case and a subtype is set, the subtype becomes
        // the title.
        String title = "activity".equalsIgnoreCase(plannerModel.getActivitytype()) && plannerModel.getSubtype() != null
                ? plannerModel.getSubtype() : plannerModel.getActivitytype();
        ((TextView) findViewById(R.id.plan_view_title)).setText(title);
        ((TextView) findViewById(R.id.plan_view_for)).setText(planFor());
        ((TextView) findViewById(R.id.plan_view_date)).setText(plannerModel.getScheduletime() == null ? ""
                : TimeUtils.getFormattedDatefromUnix(String.valueOf(plannerModel.getScheduletime()), "dd/MM/yyyy hh:mm a"));
        // A null status counts as 0, planned.
        int status = plannerModel.getCompletestatus() == null ? 0 : plannerModel.getCompletestatus();
        ((TextView) findViewById(R.id.plan_view_status)).setText(status >= 0 && status < STATUS.length ? STATUS[status] : "");
        StringBuilder details = new StringBuilder();
        append(details, "Purpose", plannerModel.getPurpose());
        append(details, "Notes", plannerModel.getNotes());
        // The supervisor is shown only when jointvisit is TRUE; null counts as no.
        append(details, "Joint visit with", Boolean.TRUE.equals(plannerModel.getJointvisit()) ? plannerModel.getSupervisorname() : null);
        append(details, "Reschedule reason", plannerModel.getReshdreason());
        append(details, "Sync", plannerModel.getWarning_message());
        ((TextView) findViewById(R.id.plan_view_details)).setText(details.toString());

        Button checkin = (Button) findViewById(R.id.plan_view_checkin);
        Button checkout = (Button) findViewById(R.id.plan_view_checkout);
        Button reschedule = (Button) findViewById(R.id.plan_view_reschedule);
        // Check-in needs status 0 and today being the plan's day. Reschedule needs status 0 on any
        // day, and check-out needs status 1. The notes box shows for statuses 0 and 1, so statuses
        // 2 and 3 leave a read-only screen.
        checkin.setVisibility(status == 0 && isOnPlanDay() ? View.VISIBLE : View.GONE);
        checkout.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        reschedule.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        notes.setVisibility(status == 0 || status == 1 ? View.VISIBLE : View.GONE);
        checkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIn();
            }
        });
        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOut(notes.getText().toString());
            }
        });
        reschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickRescheduleDate();
            }
        });
    }

    /**
     * Adds "label: value\n" only for non-empty values, so unset fields leave no blank lines; e.g.
     * Purpose "Renewal" adds "Purpose: Renewal\n".
     */
    private static void append(StringBuilder sb, String label, String value) {
        if (Utils.isNotNullAndNotEmpty(value)) {
            sb.append(label).append(": ").append(value).append('\n');
        }
    }

    /**
     * The current Unix time in seconds, parsed to int; Integer.parseInt throws
     * NumberFormatException if the text is not a whole number.
     */
    private static int now() {
        return Integer.parseInt(TimeUtils.getCurrentUnixTimeStamp());
    }

    /** Marks the plan checked in (1). */
    public void checkIn() {
        plannerModel.setCompletestatus(1);
        // now() is called separately for each timestamp, so check-in time and device timestamp can
        // differ by a second if the clock ticks between the calls.
        plannerModel.setCheckintime(now());
        plannerModel.setDevicetimestamp(now());
        // Every step marks the plan "offline" and sets the current user before storing it.
        plannerModel.setNetwork_status("offline");
        plannerModel.setUserid(userid);
        PlannerMgr.getInstance(this).updateCheckInPlanner(plannerModel);
        changed("Checked in");
    }

    /** Marks the plan checked out (2) with the notes given. */
    public void checkOut(String checkoutNotes) {
        plannerModel.setCompletestatus(2);
        plannerModel.setCheckouttime(now());
        plannerModel.setDevicetimestamp(now());
        // Empty notes keep the plan's earlier notes instead of wiping them.
        if (Utils.isNotNullAndNotEmpty(checkoutNotes)) {
            plannerModel.setNotes(checkoutNotes);
        }
        plannerModel.setNetwork_status("offline");
        plannerModel.setUserid(userid);
        PlannerMgr.getInstance(this).updateCheckoutPlanner(plannerModel);
        changed("Checked out");
    }

    private void pickRescheduleDate() {
        // The date dialog opens on tomorrow; no earliest date is set on the dialog itself.
        final DateTime from = new DateTime().plusDays(1);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                // The time dialog starts at 10:00 in 12-hour mode.
                new TimePickerDialog(PlanViewBaseActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // DatePicker months run 0 to 11 and Joda months run 1 to 12, hence the +1;
                        // picking March gives 2, which becomes 3.
                        reschedule(new DateTime(year, month + 1, day, hour, minute), notes.getText().toString());
                    }
                }, 10, 0, false).show();
            }
        }, from.getYear(), from.getMonthOfYear() - 1, from.getDayOfMonth()).show();
    }

    /**
     * Marks the plan rescheduled (3) to the new time with the reason, and makes the new plan at
     * that time (planned, offline) from it.
     */
    public void reschedule(DateTime newTime, String reason) {
        // Without a reason nothing is stored and the screen stays open, so the user can type one
        // and pick again.
        if (!Utils.isNotNullAndNotEmpty(reason)) {
            showToast("Please give the reason for rescheduling");
            return;
        }
        // Seconds since the epoch, e.g. 1700000000000 ms gives 1700000000, matching the unit of
        // scheduletime.
        int newSchedule = (int) (newTime.getMillis() / 1000L);
        // The copy is made by a JSON round trip before the old plan changes, so the new plan
        // starts from the plan as it was, not with status 3 and a reason.
        PlannerModel newPlan = new Gson().fromJson(new Gson().toJson(plannerModel), PlannerModel.class);

        // The old plan becomes rescheduled (3), carrying the new time and the reason, and is
        // stored through updateReschedulePlanner.
        plannerModel.setCompletestatus(3);
        plannerModel.setReschduledate(newSchedule);
        plannerModel.setReshdreason(reason);
        plannerModel.setDevicetimestamp(now());
        plannerModel.setNetwork_status("offline");
        plannerModel.setUserid(userid);
        PlannerMgr.getInstance(this).updateReschedulePlanner(plannerModel);

        // The copy drops the old plan's local row id and activity id, its reschedule fields and
        // its warning, and starts planned (0).
        newPlan.setLid(null);
        newPlan.setActivityid(null);
        newPlan.setCompletestatus(0);
        newPlan.setReschduledate(null);
        newPlan.setReshdreason(null);
        newPlan.setWarning_message(null);
        // The day, month (1 to 12) and year are taken from the new time so they agree with
        // scheduletime.
        newPlan.setScheduleday(newTime.getDayOfMonth());
        newPlan.setSchedulemonth(newTime.getMonthOfYear());
        newPlan.setScheduleyear(newTime.getYear());
        newPlan.setScheduletime(newSchedule);
        newPlan.setCreateddate(TimeUtils.getCurrentUnixTimeStamp());
        newPlan.setDevicetimestamp(now());
        // Each rescheduled copy gets a fresh random mobile id, and its counter starts at 1.
        newPlan.setPlanmobileid(UUID.randomUUID().toString());
        newPlan.setPlanmobilecounter(1);
        newPlan.setNetwork_status("offline");
        PlannerMgr.getInstance(this).insertPlanner(newPlan, userid, groupId);
        changed("Rescheduled to " + newTime.toString("dd/MM/yyyy hh:mm a"));
    }

    /** Tells the home screen, sends the change to the server and closes. */
    private void changed(String message) {
        // The toast and broadcast come first, then the sync is started and the screen closes last.
        showToast(message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("plan_broadcast"));
        PlannerIntentService.syncPlanstoServer(this);
        finish();
    }
}

/*
 * Builds one PlannerModel from a form and stores it on the device before any network call.
 * onCreate reads the extras to fix the branch (if any), plan status and day, and fills the
 * supervisor spinner from SupervisorMgr, asking SupervisorIntentService for the list when none is
 * stored; the supervisor_broadcast receiver reloads it. The form state lives in fields shared by
 * the listeners: when holds the chosen date and time, branch the chosen branch. savePlan checks
 * the form, inserts the plan through PlannerMgr as offline, broadcasts plan_broadcast so the home
 * list reloads, starts the upload and closes this screen and, when asked, the screens that led
 * here.
 */
package com.tallavia.sudlife.lite.planner.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.activities.ListCustomerActivity;
import com.tallavia.sudlife.lite.branches.activities.ShowHierarchyActivity;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.SupervisorMgr;
import com.tallavia.sudlife.lite.planner.adapter.SupervisorListAdapter;
import com.tallavia.sudlife.lite.planner.horizontalpicker.HorizontalPicker;
import com.tallavia.sudlife.lite.planner.models.Customerobject;
import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.planner.models.SupervisorModel;
import com.tallavia.sudlife.lite.planner.service.PlannerIntentService;
import com.tallavia.sudlife.lite.planner.service.SupervisorIntentService;
import com.tallavia.sudlife.lite.ui.base.AppBaseActivity;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Makes a plan: a visit to a branch or customer, or another activity, on a date and time, alone or
 * jointly with a supervisor. Extras: "customer" (the branch as Gson JSON, with "customerid"),
 * "plandate" ("dd/MM/yyyy"), "planstatus" (int), "finish" / "finishBranches" (close the branch
 * list that sent it). The plan is stored offline at once and sent by PlannerIntentService.
 */
public class CreatePlanActivity extends AppBaseActivity {

    /**
     * Indexed by the type spinner's position, so the entries "Visit" and "Activity" set in
     * onCreate must stay in this order.
     */
    public static final String[] TYPES = {"visit", "activity"};

    private Spinner type;
    private EditText subtype;
    private EditText customer;
    private Button dateButton;
    private Button timeButton;
    private EditText purpose;
    private CheckBox jointVisit;
    private Spinner supervisorSpinner;
    /**
     * Replaced whole by each loadSupervisors call; savePlan checks the spinner's position against
     * this list.
     */
    private List<SupervisorModel> supervisors = new ArrayList<>();
    /**
     * Set only when a "customer" extra is given; then the customer field is hidden and the
     * branch's name, type and code feed the plan.
     */
    private JsonObject branch;
    /**
     * Date and time of the plan in the device's zone; only onCreate and setWhen assign it.
     */
    private DateTime when;
    private int planStatus;

    private final BroadcastReceiver supervisorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadSupervisors();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_plan);
        setSupportActionBar((Toolbar) findViewById(R.id.create_plan_toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.planner_create_plan);

        type = (Spinner) findViewById(R.id.create_plan_type);
        subtype = (EditText) findViewById(R.id.create_plan_subtype);
        customer = (EditText) findViewById(R.id.create_plan_customer);
        dateButton = (Button) findViewById(R.id.create_plan_date);
        timeButton = (Button) findViewById(R.id.create_plan_time);
        purpose = (EditText) findViewById(R.id.create_plan_purpose);
        jointVisit = (CheckBox) findViewById(R.id.create_plan_jointvisit);
        supervisorSpinner = (Spinner) findViewById(R.id.create_plan_supervisor);

        type.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"Visit", "Activity"}));
        type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The activity text field is shown only for "Activity" (position 1); savePlan
                // ignores its text for visits.
                subtype.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        String customerJson = getIntent().getStringExtra("customer");
        if (Utils.isNotNullAndNotEmpty(customerJson)) {
            // Throws if the extra is not a JSON object; the name shown comes from its customername
            // key, which may be null.
            branch = JsonParser.parseString(customerJson).getAsJsonObject();
            TextView planFor = (TextView) findViewById(R.id.create_plan_for);
            planFor.setText(str(branch, "customername"));
            planFor.setVisibility(View.VISIBLE);
            customer.setVisibility(View.GONE);
        }
        // Kept as given and copied into the plan; CalenderActivity's branch route sends 0.
        planStatus = getIntent().getIntExtra("planstatus", 0);

        // Default is today at 10:00; a parsed plandate moves only the day and keeps 10:00, and an
        // unparseable one leaves today.
        when = new DateTime().withTime(10, 0, 0, 0);
        String plandate = getIntent().getStringExtra("plandate");
        if (Utils.isNotNullAndNotEmpty(plandate)) {
            try {
                DateTime day = DateTimeFormat.forPattern("dd/MM/yyyy").parseDateTime(plandate);
                when = when.withDate(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth());
            } catch (IllegalArgumentException e) {
                // not a date: keep today
            }
        }
        showWhen();
        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(CreatePlanActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // The dialog's month is 0-based while Joda's is 1-based, hence month + 1
                        // here and getMonthOfYear() - 1 when opening; picking month index 5 sets
                        // June.
                        setWhen(when.withDate(year, month + 1, day));
                    }
                }, when.getYear(), when.getMonthOfYear() - 1, when.getDayOfMonth());
                // only the days that home's day strip can show
                dialog.getDatePicker().setMaxDate(new DateTime().plusDays(HorizontalPicker.DAYS_AFTER).getMillis());
                dialog.show();
            }
        });
        timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(CreatePlanActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // Only the time changes; the chosen date is kept, and seconds and millis
                        // are zeroed.
                        setWhen(when.withTime(hour, minute, 0, 0));
                    }
                }, when.getHourOfDay(), when.getMinuteOfHour(), false).show();
            }
        });

        jointVisit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking hides the spinner; savePlan then ignores its selection.
                supervisorSpinner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // Registered before the first load, so a supervisor_broadcast sent from here on reloads
        // the spinner; unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(supervisorReceiver, new IntentFilter("supervisor_broadcast"));
        loadSupervisors();
        // Asks the server only when nothing is stored; a stored list is used as it is.
        if (supervisors.isEmpty() && isNetworkAvailable()) {
            SupervisorIntentService.insertSupervisorsList(this);
        }

        findViewById(R.id.create_plan_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePlan();
            }
        });
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(supervisorReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static String str(JsonObject o, String key) {
        // Null for a missing key or a JSON null, so callers can pass it to isNotNullAndNotEmpty; a
        // non-primitive value would make getAsString throw.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private void loadSupervisors() {
        supervisors = SupervisorMgr.getInstance(this).getSupervisorList(userid);
        supervisorSpinner.setAdapter(new SupervisorListAdapter(this, supervisors));
        // With no supervisors the joint-visit box cannot be ticked; if it was already ticked,
        // savePlan's position check rejects the save.
        jointVisit.setEnabled(!supervisors.isEmpty());
    }

    /** Sets the date and time of the plan. */
    public void setWhen(DateTime when) {
        this.when = when;
        showWhen();
    }

    private void showWhen() {
        dateButton.setText(when.toString("dd/MM/yyyy"));
        // Twelve-hour clock with an AM/PM marker, matching the false passed to TimePickerDialog.
        timeButton.setText(when.toString("hh:mm a"));
    }

    /** Checks the form, stores the plan offline and has it sent; false (with a message) if incomplete. */
    public boolean savePlan() {
        // getSelectedItemPosition gives -1 when nothing is selected; Math.max turns that into 0,
        // which is "visit".
        String activitytype = TYPES[Math.max(0, type.getSelectedItemPosition())];
        // With a branch the typed customer field is ignored, as it is hidden.
        String customername = branch != null ? str(branch, "customername") : customer.getText().toString().trim();
        String activity = subtype.getText().toString().trim();
        if (activitytype.equals("visit") && !Utils.isNotNullAndNotEmpty(customername)) {
            showToast("Please give the branch or customer to visit");
            return false;
        }
        if (activitytype.equals("activity") && !Utils.isNotNullAndNotEmpty(activity)) {
            showToast("Please give the activity");
            return false;
        }
        // Compares days only, so a time earlier today is accepted; any earlier day is refused.
        if (when.withTimeAtStartOfDay().isBefore(new DateTime().withTimeAtStartOfDay())) {
            showToast("A plan cannot be made for a past day");
            return false;
        }
        SupervisorModel supervisor = null;
        if (jointVisit.isChecked()) {
            int position = supervisorSpinner.getSelectedItemPosition();
            // Guards an unselected spinner (-1) or a list that shrank on reload.
            if (position < 0 || position >= supervisors.size()) {
                showToast("Please choose the supervisor for the joint visit");
                return false;
            }
            supervisor = supervisors.get(position);
        }

        PlannerModel plan = new PlannerModel();
        plan.setUserid(userid);
        plan.setGroupid(groupId);
        plan.setActivitytype(activitytype);
        plan.setType(activitytype);
        // Visits always get the fixed subtype "Branch visit", even when the customer was typed
        // rather than chosen.
        plan.setSubtype(activitytype.equals("activity") ? activity : "Branch visit");
        if (Utils.isNotNullAndNotEmpty(customername)) {
            plan.setCustomername(customername);
            Customerobject customerobject = new Customerobject();
            customerobject.setCustomername(customername);
            if (branch != null) {
                // The customer id comes from a separate "customerid" extra, not from the branch
                // JSON; without that extra it is null.
                plan.setCustomerid(getIntent().getStringExtra("customerid"));
                plan.setCustomertype(str(branch, "customertype"));
                plan.setBranchcode(str(branch, "branchcode"));
                customerobject.setCustomertype(str(branch, "customertype"));
            }
            plan.setCustomerobject(customerobject);
        }
        plan.setPurpose(purpose.getText().toString().trim());
        plan.setScheduleday(when.getDayOfMonth());
        plan.setSchedulemonth(when.getMonthOfYear());
        plan.setScheduleyear(when.getYear());
        // Seconds since the epoch as int: for example 1,900,000,000,000 ms becomes 1,900,000,000,
        // which fits below 2,147,483,647.
        plan.setScheduletime((int) (when.getMillis() / 1000L));
        plan.setPlanstatus(planStatus);
        plan.setCompletestatus(0);
        plan.setPlancreatedby(userid);
        plan.setCreateddate(TimeUtils.getCurrentUnixTimeStamp());
        plan.setDevicetimestamp(Integer.parseInt(TimeUtils.getCurrentUnixTimeStamp()));
        // A fresh random id on every save, so two saves of the same form make two distinct plans.
        plan.setPlanmobileid(UUID.randomUUID().toString());
        plan.setPlanmobilecounter(1);
        plan.setJointvisit(supervisor != null);
        if (supervisor != null) {
            plan.setSupervisorid(supervisor.getUserid());
            plan.setSupervisorname(supervisor.getUsername());
        }
        // Saved as offline first, with the upload left to PlannerIntentService, so saving works
        // without a network.
        plan.setNetwork_status("offline");
        // A negative result from the insert is taken as failure: the screen stays open and nothing
        // is broadcast or sent.
        if (PlannerMgr.getInstance(this).insertPlanner(plan, userid, groupId) < 0) {
            showToast("The plan could not be saved");
            return false;
        }
        showToast("Plan saved");
        // CalenderActivity's receiver reloads its list on this broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("plan_broadcast"));
        PlannerIntentService.syncPlanstoServer(this);
        // Closes the branch list through its static reference only when asked and when that
        // reference is set.
        if (getIntent().getBooleanExtra("finishBranches", false) && ListCustomerActivity.listCustomerActivity != null) {
            ListCustomerActivity.listCustomerActivity.finish();
        }
        if (getIntent().getBooleanExtra("finish", false) && ShowHierarchyActivity.showHierarchyActivity != null) {
            ShowHierarchyActivity.showHierarchyActivity.finish();
        }
        // Closes this screen last, after the upload has been requested.
        finish();
        return true;
    }
}

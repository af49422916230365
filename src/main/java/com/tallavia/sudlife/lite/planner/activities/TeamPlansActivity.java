/*
 * Shows one team member's daily plans for a chosen month, with a placeholder row for every day
 * that has no plan. getTeamMembers fills the member spinner, and each selection, swipe refresh or
 * month picked from the toolbar dialog runs the same steps: rebuild calendarMonthdatesList for the
 * month, then request that member's plans for the month and the current year. getTeamPlannerData
 * merges the server plans with the day list and hands both to the RecyclerView adapter. The shared
 * state is userId, selectedMonthName (null means the current month) and calendarMonthdatesList,
 * which each response prunes, so getCalendarMonthDates must run before every plan request.
 */
package com.tallavia.sudlife.lite.planner.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.planner.PlannerUtils;
import com.tallavia.sudlife.lite.planner.adapter.TeamMembersAdapter;
import com.tallavia.sudlife.lite.planner.adapter.TeamPlanAdapter;
import com.tallavia.sudlife.lite.planner.models.TeamMemberPlannerModel;
import com.tallavia.sudlife.lite.planner.models.TeamMembers;
import com.tallavia.sudlife.lite.planner.service.PlannerService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.targets.services.RestServicesForTragets;
import com.tallavia.sudlife.lite.ui.base.AppBaseActivity;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamPlansActivity extends AppBaseActivity {

    private Spinner dynamicSpinner;
    private SwipeRefreshLayout tpSwipeRefreshLayout;
    private RecyclerView tpRecyclerView;
    private TextView team_task_nomessages;
    private TeamPlanAdapter teamPlanAdapter = null;
    /**
     * Holds only members whose role is "member", in the order given to the spinner adapter, so a
     * spinner position indexes straight into this list.
     */
    ArrayList<TeamMembers> teamMembersArrayList = new ArrayList<TeamMembers>();
    /**
     * Replaced by the parsed response on each load, then padded with placeholder entries for days
     * without plans.
     */
    private List<TeamMemberPlannerModel> teamMemberplannerMList = new ArrayList<TeamMemberPlannerModel>();
    /**
     * Empty until a spinner item is selected; swipe refresh does nothing while it is empty.
     */
    private String userId = "";
    private ProgressDialog progressBar;
    private LinearLayout toolbar_calendar_layout;
    private TextView toolbar_title;
    private TextView toolbar_month;
    private ImageButton toolbar_calendar_icon;
    /**
     * English month names shown in the picker dialog; they are parsed back with an English "MMMM"
     * format, so they must stay English.
     */
    String[] listContent = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    ListView dialog_ListView;
    /**
     * Id passed to showDialog, onCreateDialog and dismissDialog for the month picker.
     */
    static final int CUSTOM_DIALOG_ID = 0;
    /**
     * Day-of-month numbers as strings without leading zeros ("1" to "31"), rebuilt by
     * getCalendarMonthDates; after a response it holds only the days that have no plan.
     */
    private List<String> calendarMonthdatesList = new ArrayList<String>();
    /**
     * Null until a month is picked in the dialog; null makes every load use the current month.
     */
    private String selectedMonthName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamplan);

        // Must run before the listeners below fire, since they all write to toolbar_month.
        initToolBar();

        team_task_nomessages = (TextView) findViewById(R.id.team_task_nomessages);
        tpRecyclerView = (RecyclerView) findViewById(R.id.team_task_recyclerview);
        tpSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.team_task_swipe_refresh_layout);

        tpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


                // With no month picked, reload the current month; otherwise reload the picked
                // month in the current year. Both branches rebuild the day list before requesting
                // plans.
                if (selectedMonthName == null) {
                    if (!userId.equalsIgnoreCase("")) {

                        Calendar c = Calendar.getInstance();
                        String monthNumber = new SimpleDateFormat("MM").format(c.getTime());
                        Log.i("Team", "monthNumber" + monthNumber);
                        getCalendarMonthDates(monthNumber);
                        if (isNetworkAvailable()) {
                            getTeamPlannerData(userId, Utils.formatDateFromString("yyyy-MM-dd", "MM", TimeUtils.getCurrentDate("yyyy-MM-dd")), Utils.formatDateFromString("yyyy-MM-dd", "yyyy", TimeUtils.getCurrentDate("yyyy-MM-dd")));
                        } else {
                            Utils.noNetworkDialog(TeamPlansActivity.this);
                        }
                    }
                    Calendar now = Calendar.getInstance();
                    // Calendar.MARCH has the value 2, the same as Calendar.LONG, so this returns
                    // the full month name in the default locale.
                    String displayName = now.getDisplayName(Calendar.MONTH, Calendar.MARCH, Locale.getDefault());
                    toolbar_month.setText(displayName);
                } else {
                    if (!userId.equalsIgnoreCase("")) {

                        SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.ENGLISH);
                        Calendar cal = Calendar.getInstance();
                        try {
                            // The month name is parsed in English to match the names in
                            // listContent. Only the month is taken from the parsed date,
                            // and the year below is always the current year.
                            cal.setTime(month_date.parse(selectedMonthName));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Only the month of the parsed date is used: "March" becomes "03". If
                        // parsing fails, cal still holds now and the current month is used.
                        String monthNumber = new SimpleDateFormat("MM").format(cal.getTime());
                        Log.i("Team", "monthNumber" + monthNumber);
                        Calendar now = Calendar.getInstance();
                        // The year always comes from today's date, so picking a month never moves
                        // to another year.
                        int year = now.get(Calendar.YEAR);
                        String yearNumber = String.valueOf(year);
                        Log.i("Team", "year" + year);
                        getCalendarMonthDates(monthNumber);
                        if (isNetworkAvailable()) {
                            getTeamPlannerData(userId, monthNumber, yearNumber);
                        } else {
                            Utils.noNetworkDialog(TeamPlansActivity.this);
                        }
                        toolbar_month.setText(selectedMonthName);
                    }
                }

                // Stops the swipe indicator as soon as the request starts; the progress dialog
                // covers loading from here.
                tpSwipeRefreshLayout.setRefreshing(false);

            }
        });

        dynamicSpinner = (Spinner) findViewById(R.id.dynamic_spinner);
        // The first plan load is driven by this call: once the spinner gets an adapter, it selects
        // the first member and onItemSelected fires.
        getTeamMembers();


        // Runs for the initial selection and for every member change, loading that member's plans
        // for the current or picked month.
        dynamicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.i("Team plans", "item selected====" + position);

                // position matches teamMembersArrayList because that same list backs the spinner
                // adapter.
                userId = teamMembersArrayList.get(position).getUserid();

                if (selectedMonthName == null) {
                    Calendar c = Calendar.getInstance();
                    String monthNumber = new SimpleDateFormat("MM").format(c.getTime());
                    Log.i("Team", "monthNumber" + monthNumber);
                    getCalendarMonthDates(monthNumber);
                    if (isNetworkAvailable()) {
                        getTeamPlannerData(userId, Utils.formatDateFromString("yyyy-MM-dd", "MM", TimeUtils.getCurrentDate("yyyy-MM-dd")), Utils.formatDateFromString("yyyy-MM-dd", "yyyy", TimeUtils.getCurrentDate("yyyy-MM-dd")));
                    } else {
                        Utils.noNetworkDialog(TeamPlansActivity.this);
                    }
                    Calendar now = Calendar.getInstance();
                    String displayName = now.getDisplayName(Calendar.MONTH, Calendar.MARCH, Locale.getDefault());
                    toolbar_month.setText(displayName);
                } else {
                    // Same month handling as the refresh listener: English month name to a
                    // two-digit month, with the current year.
                    SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.ENGLISH);
                    Calendar cal = Calendar.getInstance();
                    try {
                        cal.setTime(month_date.parse(selectedMonthName));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String monthNumber = new SimpleDateFormat("MM").format(cal.getTime());
                    Log.i("Team", "monthNumber" + monthNumber);
                    Calendar now = Calendar.getInstance();
                    int year = now.get(Calendar.YEAR);
                    String yearNumber = String.valueOf(year);
                    Log.i("Team", "year" + year);
                    getCalendarMonthDates(monthNumber);
                    if (isNetworkAvailable()) {

                        getTeamPlannerData(userId, monthNumber, yearNumber);
                    } else {

                        Utils.noNetworkDialog(TeamPlansActivity.this);
                    }
                    toolbar_month.setText(selectedMonthName);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * Starts true; the first back press clears it and shows a hint. It is never set back, so every
     * later press finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = true;

    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            doubleBackToExitPressedOnce = false;
            showToast("Please click BACK again to exit.");
        } else {
            finish();
        }
    }

    /**
     * Binds the custom toolbar views, shows the current month name and makes the calendar area
     * open the month picker.
     */
    private void initToolBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.tmtoolbar);

        toolbar_calendar_layout = (LinearLayout) findViewById(R.id.calendar_layout);
        toolbar_title = (TextView) findViewById(R.id.tm_toolbar_title);
        toolbar_title.setText("Team Plans");
        toolbar_month = (TextView) findViewById(R.id.tm_month_display);
        toolbar_calendar_icon = (ImageButton) findViewById(R.id.calender_icon);

        Calendar now = Calendar.getInstance();
        String displayName = now.getDisplayName(Calendar.MONTH, Calendar.MARCH, Locale.getDefault());
        toolbar_month.setText(displayName);

        // The whole calendar layout, not only the icon, opens the picker.
        toolbar_calendar_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialog(CUSTOM_DIALOG_ID);
            }
        });

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


    }

    /**
     * Builds the month picker once for CUSTOM_DIALOG_ID; the framework keeps the managed dialog
     * and reuses it on later showDialog calls.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        switch (id) {
            case CUSTOM_DIALOG_ID:
                dialog = new Dialog(TeamPlansActivity.this);

                dialog.setContentView(R.layout.dialoglayout);
                dialog.setTitle("Custom Dialog");
                dialog.setCancelable(true);

                dialog.setCanceledOnTouchOutside(true);
                //set up cancel listener
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                    }
                });

                //set up dismiss listener
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                });

                // The list comes from the dialog's own layout, so it is looked up on the dialog
                // rather than the activity.
                dialog_ListView = (ListView) dialog.findViewById(R.id.dialoglist);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_list_item_1, listContent);

                dialog_ListView.setAdapter(adapter);

                dialog_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The label and selectedMonthName are set first, so later refreshes and
                        // member changes keep this month.
                        toolbar_month.setText(parent.getItemAtPosition(position).toString());
                        selectedMonthName = parent.getItemAtPosition(position).toString();
                        SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.ENGLISH);
                        Calendar cal = Calendar.getInstance();
                        try {
                            // The picked name comes from listContent, so the English parse gives
                            // its month; with the year from today, "July" becomes month "07" of
                            // the current year.
                            cal.setTime(month_date.parse(selectedMonthName));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        String monthNumber = new SimpleDateFormat("MM").format(cal.getTime());
                        Log.i("Team", "monthNumber" + monthNumber);
                        Calendar now = Calendar.getInstance();
                        int year = now.get(Calendar.YEAR);
                        String yearNumber = String.valueOf(year);
                        Log.i("Team", "year" + year);
                        getCalendarMonthDates(monthNumber);
                        if (isNetworkAvailable()) {
                            getTeamPlannerData(userId, monthNumber, yearNumber);
                        } else {
                            Utils.noNetworkDialog(TeamPlansActivity.this);
                        }
                        // Dismissing rather than removing keeps the dialog for reuse on the next
                        // click.
                        dismissDialog(CUSTOM_DIALOG_ID);

                    }
                });
                break;
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);


    }

    /**
     * Requests the plans of one member for one month and year, then shows them merged with
     * calendarMonthdatesList; the caller must have rebuilt that list for the same month just
     * before.
     */
    private void getTeamPlannerData(String userId, String month, String year) {
        Log.i("TEST", userid + month + year);
        showProgressDialog("loading . . .");
        //rest service call
        Call<RestResponse> call = RestService.createServicev1(PlannerService.class).getTeamMemberPlans(SharedPreferenceManager.getInstance().getString("user_token", ""), userId, month, year);

        try {

            call.enqueue(new Callback<RestResponse>() {
                @Override
                public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                    // A failed status, a missing body or missing data ends the load with an error
                    // toast and leaves the current rows as they are.
                    if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                        dismissProgressDialog();
                        showToast(PlannerUtils.errorMessage(response));
                        return;
                    }
                    // Clears the old rows before the new ones are parsed.
                    if (response.isSuccessful() && teamMemberplannerMList.size() > 0) {
                        teamMemberplannerMList.clear();
                    }
                    if (Utils.isNotNullAndNotEmpty(response.body().getData().toString())) {
                        Log.i("TEST", "++++" + response.body().getData().toString());
                        try {
                            Type listType = new TypeToken<ArrayList<TeamMemberPlannerModel>>() {
                            }.getType();
                            // Gson turns the data element into a list of plan models; this
                            // assignment replaces the list object rather than filling the cleared
                            // one.
                            teamMemberplannerMList = new Gson().fromJson(response.body().getData(), listType);

                            Log.i("TEST", "++++" + teamMemberplannerMList.size());
                            if (teamMemberplannerMList.size() > 0) {

                                team_task_nomessages.setVisibility(View.GONE);
                                Log.i("TeamPlanActivity", "+++++++++++++");
                                // Orders real plans by schedule day before the matching pass
                                // below.
                                Collections.sort(teamMemberplannerMList, new Comparator<TeamMemberPlannerModel>() {
                                    @Override
                                    public int compare(TeamMemberPlannerModel lhs, TeamMemberPlannerModel rhs) {
                                        return lhs.getScheduleday().compareTo(rhs.getScheduleday());
                                    }
                                });
                                tpRecyclerView.setVisibility(View.VISIBLE);
                                // drop the days that already have a plan
                                for (int i = 0; teamMemberplannerMList.size() > i; i++) {
                                    Log.i("TeamPlanActivity", "+++++++++++++" + teamMemberplannerMList.get(i).getScheduleday());
                                    // Looks for the plan's day among the remaining days, compared
                                    // as text: a day of 5 matches "5", which works because the day
                                    // list has no leading zeros.
                                    for (int j = 0; calendarMonthdatesList.size() > j; j++) {
                                        if (calendarMonthdatesList.get(j).equalsIgnoreCase(teamMemberplannerMList.get(i).getScheduleday().toString())) {
                                            // Only the first match is removed, and break stops the
                                            // scan because the index is now out of step. Two plans
                                            // on the same day remove that day once; the second
                                            // plan finds nothing.
                                            calendarMonthdatesList.remove(j);
                                            break;
                                        }
                                    }

                                }
                                // fill the remaining days with placeholder entries
                                for (int k = 0; calendarMonthdatesList.size() > k; k++) {
                                    TeamMemberPlannerModel teamMemberPlannerModel = new TeamMemberPlannerModel();

                                    // Each remaining day becomes a row holding that day and the
                                    // no-plan text. Example: a 30-day month with plans on days 3
                                    // and 15 leaves 28 days, so 28 placeholders are added and 30
                                    // rows result.
                                    teamMemberPlannerModel.setScheduleday(Integer.valueOf(calendarMonthdatesList.get(k)));
                                    teamMemberPlannerModel.setActivitytype("No plans for this date");
                                    teamMemberPlannerModel.setSubtype("No plans for this date");

                                    teamMemberplannerMList.add(teamMemberPlannerModel);


                                }
                                // Sorts again so placeholders and plans interleave by day, from
                                // day 1 up.
                                Collections.sort(teamMemberplannerMList, new Comparator<TeamMemberPlannerModel>() {
                                    @Override
                                    public int compare(TeamMemberPlannerModel lhs, TeamMemberPlannerModel rhs) {
                                        return lhs.getScheduleday().compareTo(rhs.getScheduleday());
                                    }
                                });
                                // The adapter gets the merged rows and also the pruned day list,
                                // which now names only the days without a plan.
                                teamPlanAdapter = new TeamPlanAdapter(TeamPlansActivity.this, teamMemberplannerMList, calendarMonthdatesList);
                                tpRecyclerView.setAdapter(teamPlanAdapter);
                                tpRecyclerView.getAdapter().notifyDataSetChanged();
                                tpRecyclerView.setLayoutManager(new LinearLayoutManager(TeamPlansActivity.this));
                                dismissProgressDialog();
                            } else {

                                // An empty plan list shows the no-plans message and no placeholder
                                // rows at all, even though every day of the month is free.
                                team_task_nomessages.setVisibility(View.VISIBLE);
                                tpRecyclerView.setVisibility(View.GONE);
                                tpRecyclerView.invalidate();
                                dismissProgressDialog();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs on every path through the try, including a parse exception, so
                            // the loading dialog closes in every case.
                            dismissProgressDialog();
                        }
                    } else {

                        // Empty data shows the message but keeps the previous adapter; the cleared
                        // list is not the one the adapter was given, since the parse step replaces
                        // the list object.
                        team_task_nomessages.setVisibility(View.VISIBLE);
                        if (teamPlanAdapter != null) {
                            tpRecyclerView.getAdapter().notifyDataSetChanged();
                        }
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<RestResponse> call, Throwable t) {
                    // A network failure only closes the loading dialog; no message is shown.
                    dismissProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the team, keeps only the entries whose role is "member" and puts them in the spinner;
     * when none remain, the spinner is hidden and the no-plans message is shown.
     */
    public void getTeamMembers() {
        showProgressDialog("loading . . .");
        //rest service call
        Call<RestResponse> call = RestService.createServicev1(RestServicesForTragets.class).getTeamMembers(userToken);


        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                // An unsuccessful response shows the server error; a successful one builds the
                // member list from the data element.
                if (response.isSuccessful()) {
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        Type listType = new TypeToken<ArrayList<TeamMembers>>() {
                        }.getType();
                        // Parsed into a local list first, so teamMembersArrayList is replaced only
                        // when the response has entries.
                        ArrayList<TeamMembers> list = new Gson().fromJson(response.body().getData(), listType);
                        if (list != null) {
                            if (list.size() > 0) {
                                teamMembersArrayList = new ArrayList<TeamMembers>();

                                for (int i = 0; i < list.size(); i++) {

                                    // The role check ignores case, so "Member" and "MEMBER" are
                                    // kept too.
                                    if (list.get(i).getRole().equalsIgnoreCase("member")) {
                                        teamMembersArrayList.add(list.get(i));
                                    }

                                }
                                // Members exist only in the response but none has the role: the
                                // screen looks the same as for an empty response.
                                if (teamMembersArrayList.size() != 0) {

                                    dynamicSpinner.setVisibility(View.VISIBLE);
                                    TeamMembersAdapter teamMembersAdapter = new TeamMembersAdapter(TeamPlansActivity.this, teamMembersArrayList);
                                    // Setting the adapter leads to the first onItemSelected call,
                                    // which loads that member's plans.
                                    dynamicSpinner.setAdapter(teamMembersAdapter);
                                    dismissProgressDialog();


                                } else {
                                    dynamicSpinner.setVisibility(View.GONE);
                                    team_task_nomessages.setVisibility(View.VISIBLE);
                                    dismissProgressDialog();
                                }


                            } else {
                                dynamicSpinner.setVisibility(View.GONE);
                                team_task_nomessages.setVisibility(View.VISIBLE);
                                dismissProgressDialog();
                            }
                        } else {
                            dynamicSpinner.setVisibility(View.GONE);
                            team_task_nomessages.setVisibility(View.VISIBLE);
                            dismissProgressDialog();
                        }
                    }
                } else {
                    dismissProgressDialog();
                    showToast(PlannerUtils.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                dismissProgressDialog();

            }
        });

    }

    /**
     * Rebuilds calendarMonthdatesList with every day of the given month ("01" to "12") in the
     * current year, as strings without leading zeros.
     */
    private void getCalendarMonthDates(String month) {
        Calendar calendar = Calendar.getInstance();
        int month_int = Integer.parseInt(month);
        // The day is set to 1 in the next step, so the first of the month always exists and
        // getActualMaximum reads the target month, not one reached by roll-over from a day such as
        // the 31st.
        calendar.set(Calendar.MONTH, month_int - 1);
        calendar.set(Calendar.DATE, 1);

        // Number of days in that month of the current year, e.g. 29 for month "02" in a leap year
        // and 28 otherwise.
        int lastDate = calendar.getActualMaximum(Calendar.DATE);

        // print it with SimpleDateFormat
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        System.out.println(df.format(calendar.getTime()));
        Log.i("Team", "df = = =" + df.format(calendar.getTime()));

        // loop from first to last day of month
        calendarMonthdatesList.clear();
        // i is raised at the top of the body, so the days set are 1 through lastDate.
        for (int i = 0; i < lastDate; ) {
            // day of month starts at 1
            i++;
            calendar.set(Calendar.DATE, i);
            System.out.println(df.format(calendar.getTime()));
            String date_Str = df.format(calendar.getTime());
            // The day part of "yyyy-MM-dd" starts at index 8, e.g. "2024-03-05" gives "05".
            String subDate = date_Str.substring(8);
            System.out.println(date_Str.substring(8));
            // A leading zero is dropped so "05" becomes "5", which matches the day numbers in the
            // plan response.
            if (subDate.substring(0, 1).equalsIgnoreCase("0")) {
                calendarMonthdatesList.add(subDate.substring(1));
            } else {
                calendarMonthdatesList.add(subDate);
            }
            for (int j = 0; calendarMonthdatesList.size() > j; j++) {
                Log.i("", "+++++" + calendarMonthdatesList.get(j));
            }
            // Sorting is by string in reverse, so a 30-day month ends as "9", "8" and so on down
            // to "4", then "30", "3", "29", not in numeric order. Order does not matter later,
            // since days are matched by value and the merged rows are sorted by day.
            Collections.sort(calendarMonthdatesList, Collections.<String>reverseOrder());
            Log.i("Team", "df for loop = = =" + df.format(calendar.getTime()));
            Log.i("Team", "subdate for loop = = =" + subDate);
            Log.i("Team", "month = = =" + String.valueOf(month_int));

        }
    }
}

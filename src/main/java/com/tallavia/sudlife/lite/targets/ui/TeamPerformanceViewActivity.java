/*
 * Shows a month's target figures for the signed-in user's team, either as a team-wide summary or
 * for one chosen member. onCreate sets the starting month from today's date and starts a request
 * for the team list. Once that list arrives, the spinner holds a team entry followed by the
 * members, and each selection fetches either the team summary or that member's targets. The
 * calendar menu item opens a month picker that updates currentmnth and fetches again for whatever
 * the spinner shows. The targets requests end in getListOfMsbRecordsBasedOnUser, which totals the
 * records into seven categories for a TargetsSummaryAdapter, or shows the no-data text when the
 * list is empty.
 */
package com.tallavia.sudlife.lite.targets.ui;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.targets.adapters.TargetsSummaryAdapter;
import com.tallavia.sudlife.lite.targets.adapters.UsersAdapter;
import com.tallavia.sudlife.lite.targets.models.MSBModel;
import com.tallavia.sudlife.lite.targets.models.TargetSummaryModel;
import com.tallavia.sudlife.lite.targets.services.RestServicesForTragets;
import com.tallavia.sudlife.lite.targets.targetsmngr.TargetsMgr;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.ui.models.Userprofile;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits the userToken field that getTeamMembers and getUserTargets send with their requests;
 * the other two requests read the token from preferences instead.
 */
public class TeamPerformanceViewActivity extends BaseActivity {
    private RecyclerView rcvForAll;
    /**
     * tvMonth is the toolbar title that holds the month name; tvNodata replaces the recycler
     * whenever a render gets no records.
     */
    TextView tvMonth, tvNodata;
    /**
     * Fixed English names listed in the month picker. A row's position plus one is the month
     * number sent to the server, so position 0, "January", gives 1.
     */
    String[] monthsArray = {"January", "February", "March", "April",
            "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Matches the spinner one to one: index 0 is the team entry built in getTeamMembers and later
     * indices are members, so the listener's position indexes straight into it. It starts empty
     * and is replaced, not cleared, when the team list loads.
     */
    ArrayList<Userprofile> teamMembersArrayList = new ArrayList<>();
    Spinner spItems;
    LinearLayout llrcv;
    /**
     * Month number from 1 to 12. initToolBar sets it from today's date and the picker sets it
     * afterwards. The spinner listener and the picker both send it as the request month, while the
     * year is always today's year.
     */
    long currentmnth;
    /**
     * Set by the spinner listener when a member entry is chosen. The month picker reads it only
     * when the spinner's position is past the first entry; choosing the team entry leaves the last
     * member's id in place.
     */
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_performance);
        // initToolBar sets currentmnth here, before any request can read it.
        initToolBar();
        // Same title view that initToolBar has just filled; the month picker later overwrites its
        // text.
        tvMonth = (TextView) findViewById(R.id.toolbar_title);
        llrcv = (LinearLayout) findViewById(R.id.ll_in_rcv);
        tvNodata = (TextView) findViewById(R.id.tv_nodata);
        spItems = (Spinner) findViewById(R.id.sp_spinner_items);
        rcvForAll = (RecyclerView) findViewById(R.id.rcv_ftm);
        // This call only starts the request. The spinner gets its adapter later, in the callback,
        // so the listener attached just below is already in place when entries appear.
        getTeamMembers();
        spItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Entries are told apart by first name, not by id: any entry whose first name
                // equals "Team", ignoring case, takes the team summary path for the current month,
                // and every other entry fetches that user's targets.
                if (teamMembersArrayList.get(position).getFirstname().equalsIgnoreCase("Team")) {
                    getTeamSummary(String.valueOf(currentmnth));
                } else {
                    getUserTargets(teamMembersArrayList.get(position).getUserid(), String.valueOf(currentmnth));
                    // The member request above receives the id directly, so the order of these two
                    // lines does not matter; the field exists for the month picker's later
                    // request.
                    userId = teamMembersArrayList.get(position).getUserid();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.calender_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes back through onBackPressed. The calendar item opens the month picker
        // and then still falls through to the superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.calender) {
            monthsCalendarDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the starting month before the toolbar is used. The navigation button finishes the
     * activity outright, while the home item in onOptionsItemSelected calls onBackPressed.
     */
    private void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.ftoolbar);
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_title);
        // Today's month is read as "MM" and parsed, so "03" becomes 3 and is later sent as "3".
        currentmnth = Long.parseLong(TimeUtils.getCurrentDate("MM"));
        // The first title comes from the default locale's month names, while the picker writes
        // names from the fixed English monthsArray.
        tvTitle.setText(getMonth(currentmnth));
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
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }
    }

    /**
     * Builds a new single-list dialog on each call. Picking a row updates the title, currentmnth
     * and the shown data, then dismisses the dialog.
     */
    public void monthsCalendarDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.list_item_for_month, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(this).create();
        deleteDialog.setView(view);
        ListView monthListView = (ListView) view
                .findViewById(R.id.lv_month);
        // Rows show monthsArray entries in order, so row i stands for month i + 1.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, monthsArray);
        monthListView.setAdapter(adapter);
        monthListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvMonth.setText(parent.getItemAtPosition(position).toString());
                // Positions are zero based, so the fourth row, "April", gives 4.
                // getSelectedItemPosition returns -1 when the spinner has no selection, for
                // example before the team list loads, and that case also takes the team summary
                // path.
                currentmnth = position + 1;
                // The spinner's current choice decides: the team summary (first entry) or that member's targets.
                if (spItems.getSelectedItemPosition() > 0) getUserTargetsBasedonMonth(userId, (((int)currentmnth))); else getTeamSummary(String.valueOf(currentmnth));
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();

    }


    /**
     * Maps a month number to the default locale's full month name by zero-based index: 3 reads
     * index 2. Callers pass currentmnth, which stays within 1 to 12.
     */
    public String getMonth(long month) {
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        return months[(int) month - 1];
    }

    /**
     * Builds the same seven-category summary as getListOfMsbRecordsBasedOnUser. Its records come
     * from TargetsMgr, for the user id stored under "user_id" and the given month, rather than
     * from a network response.
     */
    public void getListOfMsbRecordsBasedOnMonth(int monthno) {
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList1 = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList2 = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList3 = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList4 = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList5 = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList6 = new ArrayList<>();
        ArrayList<MSBModel> msbModelArrayList = TargetsMgr.getInstance(this).getMSBRecordsBasedOnMonth(SharedPreferenceManager.getInstance().getString("user_id", ""), monthno);
        // An empty result hides the recycler and shows the no-data text; the previous adapter
        // stays attached but hidden.
        if (msbModelArrayList.size() > 0) {
            rcvForAll.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
            // Each total is an int sum of string fields parsed by Integer.parseInt, which throws
            // NumberFormatException if a field is not a whole number.
            int totalFtmValue = 0, totalActivityPlanned = 0, totalvisitsPlanned = 0, totalachievedconnections = 0, totalachievedleads = 0, totalachievedbusiness = 0, expectedconncetions = 0, expectedleads = 0, expectedbusiness = 0, gapToTarget = 0;
            for (int i = 0; i < msbModelArrayList.size(); i++) {
                totalFtmValue += Integer.parseInt(msbModelArrayList.get(i).getFtm());
                totalActivityPlanned += Integer.parseInt(msbModelArrayList.get(i).getActivitiesplanned());
                totalvisitsPlanned += Integer.parseInt(msbModelArrayList.get(i).getVisitsplanned());
                totalachievedconnections += Integer.parseInt(msbModelArrayList.get(i).getAchievedconnection());
                totalachievedleads += Integer.parseInt(msbModelArrayList.get(i).getAchievedleads());
                totalachievedbusiness += Integer.parseInt(msbModelArrayList.get(i).getAchievedbusiness());
                expectedconncetions += Integer.parseInt(msbModelArrayList.get(i).getExpectedconncetions());
                expectedleads += Integer.parseInt(msbModelArrayList.get(i).getExpectedleads());
                expectedbusiness += Integer.parseInt(msbModelArrayList.get(i).getExpectedbusiness());
                int ftm = Integer.parseInt(msbModelArrayList.get(i).getFtm());
                int expb = Integer.parseInt(msbModelArrayList.get(i).getExpectedbusiness());
                gapToTarget += (ftm - expb);


            }

            // Rows, headers and their order are built exactly as described in
            // getListOfMsbRecordsBasedOnUser.
            for (int i = 0; i < msbModelArrayList.size(); i++) {
                TargetSummaryModel targetSummaryModel = new TargetSummaryModel();
                targetSummaryModel.setOverallTotal(String.valueOf(totalFtmValue));
                targetSummaryModel.setSummaryName("FTM");
                targetSummaryModel.setAchievedBusiness(String.valueOf(totalachievedbusiness));
                targetSummaryModel.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel.setTotalValue(msbModelArrayList.get(i).getFtm());
                targetSummaryModelArrayList.add(targetSummaryModel);
                TargetSummaryModel targetSummaryModel1 = new TargetSummaryModel();
                targetSummaryModel1.setOverallTotal(String.valueOf(totalActivityPlanned));
                targetSummaryModel1.setSummaryName("Activity Planned");
                targetSummaryModel1.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel1.setTotalValue(msbModelArrayList.get(i).getActivitiesplanned());
                targetSummaryModelArrayList1.add(targetSummaryModel1);
                TargetSummaryModel targetSummaryModel2 = new TargetSummaryModel();
                targetSummaryModel2.setOverallTotal(String.valueOf(totalvisitsPlanned));
                targetSummaryModel2.setSummaryName("Visits Planned");
                targetSummaryModel2.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel2.setTotalValue(msbModelArrayList.get(i).getVisitsplanned());
                targetSummaryModelArrayList2.add(targetSummaryModel2);
                TargetSummaryModel targetSummaryModel3 = new TargetSummaryModel();
                targetSummaryModel3.setOverallTotal(String.valueOf(expectedconncetions));
                targetSummaryModel3.setSummaryName("Expected Connections");
                targetSummaryModel3.setAchievedConnection(String.valueOf(totalachievedconnections));
                targetSummaryModel3.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel3.setTotalValue(msbModelArrayList.get(i).getExpectedconncetions());
                targetSummaryModelArrayList3.add(targetSummaryModel3);
                TargetSummaryModel targetSummaryModel4 = new TargetSummaryModel();
                targetSummaryModel4.setOverallTotal(String.valueOf(expectedleads));
                targetSummaryModel4.setSummaryName("Expected Leads");
                targetSummaryModel4.setAchievedLeads(String.valueOf(totalachievedleads));
                targetSummaryModel4.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel4.setTotalValue(msbModelArrayList.get(i).getExpectedleads());
                targetSummaryModelArrayList4.add(targetSummaryModel4);
                TargetSummaryModel targetSummaryModel5 = new TargetSummaryModel();
                targetSummaryModel5.setOverallTotal(String.valueOf(expectedbusiness));
                targetSummaryModel5.setSummaryName("Expected Business");
                targetSummaryModel5.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel5.setTotalValue(msbModelArrayList.get(i).getExpectedbusiness());
                targetSummaryModelArrayList5.add(targetSummaryModel5);
                TargetSummaryModel targetSummaryModel6 = new TargetSummaryModel();
                targetSummaryModel6.setOverallTotal(String.valueOf(gapToTarget));
                targetSummaryModel6.setSummaryName("Gap To Target");
                targetSummaryModel6.setBranchName(msbModelArrayList.get(i).getCustomername());
                int ftm = Integer.parseInt(msbModelArrayList.get(i).getFtm());
                int expb = Integer.parseInt(msbModelArrayList.get(i).getExpectedbusiness());
                int gaptotaretval = (ftm - expb);
                targetSummaryModel6.setTotalValue(String.valueOf(gaptotaretval));
                targetSummaryModelArrayList6.add(targetSummaryModel6);

            }
            TargetSummaryModel targetSummaryModel = new TargetSummaryModel();
            targetSummaryModel.setSummaryName("FTM");
            targetSummaryModel.setOverallTotal(String.valueOf(totalFtmValue));
            targetSummaryModel.setAchievedBusiness(String.valueOf(totalachievedbusiness));
            targetSummaryModel.setTargetSummaryModelArrayList(targetSummaryModelArrayList);
            TargetSummaryModel targetSummaryModel1 = new TargetSummaryModel();
            targetSummaryModel1.setSummaryName("Activity Planned");
            targetSummaryModel1.setOverallTotal(String.valueOf(totalActivityPlanned));
            targetSummaryModel1.setTargetSummaryModelArrayList(targetSummaryModelArrayList1);
            TargetSummaryModel targetSummaryModel2 = new TargetSummaryModel();
            targetSummaryModel2.setSummaryName("Visits Planned");
            targetSummaryModel2.setOverallTotal(String.valueOf(totalvisitsPlanned));
            targetSummaryModel2.setTargetSummaryModelArrayList(targetSummaryModelArrayList2);
            TargetSummaryModel targetSummaryModel3 = new TargetSummaryModel();
            targetSummaryModel3.setSummaryName("Expected Connections");
            targetSummaryModel3.setAchievedConnection(String.valueOf(totalachievedconnections));
            targetSummaryModel3.setOverallTotal(String.valueOf(expectedconncetions));
            targetSummaryModel3.setTargetSummaryModelArrayList(targetSummaryModelArrayList3);
            TargetSummaryModel targetSummaryModel4 = new TargetSummaryModel();
            targetSummaryModel4.setSummaryName("Expected Leads");
            targetSummaryModel4.setAchievedLeads(String.valueOf(totalachievedleads));
            targetSummaryModel4.setOverallTotal(String.valueOf(expectedleads));
            targetSummaryModel4.setTargetSummaryModelArrayList(targetSummaryModelArrayList4);
            TargetSummaryModel targetSummaryModel5 = new TargetSummaryModel();
            targetSummaryModel5.setSummaryName("Expected Business");
            targetSummaryModel5.setOverallTotal(String.valueOf(expectedbusiness));
            targetSummaryModel5.setTargetSummaryModelArrayList(targetSummaryModelArrayList5);
            TargetSummaryModel targetSummaryModel6 = new TargetSummaryModel();
            targetSummaryModel6.setSummaryName("Gap To Target");
            targetSummaryModel6.setOverallTotal(String.valueOf(gapToTarget));
            targetSummaryModel6.setTargetSummaryModelArrayList(targetSummaryModelArrayList6);
            ArrayList<TargetSummaryModel> actualtargetSummaryModelArrayList = new ArrayList<>();
            actualtargetSummaryModelArrayList.add(targetSummaryModel);
            actualtargetSummaryModelArrayList.add(targetSummaryModel1);
            actualtargetSummaryModelArrayList.add(targetSummaryModel2);
            actualtargetSummaryModelArrayList.add(targetSummaryModel3);
            actualtargetSummaryModelArrayList.add(targetSummaryModel4);
            actualtargetSummaryModelArrayList.add(targetSummaryModel5);
            actualtargetSummaryModelArrayList.add(targetSummaryModel6);
            // The third argument is ten times the record count, read from the FTM header's row
            // list.
            TargetsSummaryAdapter adapter = new TargetsSummaryAdapter(this, actualtargetSummaryModelArrayList, (targetSummaryModel.getTargetSummaryModelArrayList().size()) * 10);
            rcvForAll.setAdapter(adapter);
            rcvForAll.setLayoutManager(new LinearLayoutManager(this));

        } else {
            rcvForAll.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads the team and fills the spinner with a team entry first, followed by members.
     * teamMembersArrayList stays empty unless the server returns at least one user.
     */
    public void getTeamMembers() {
        // Sends the inherited userToken. getTeamSummary and getUserTargetsBasedonMonth read
        // "user_token" from SharedPreferenceManager instead.
        Call<RestResponse> teamMemberCall;
        RestServicesForTragets restServicesForTragets = RestService.createServicev1(RestServicesForTragets.class);
        teamMemberCall = restServicesForTragets.getTeamMembers(userToken);
        teamMemberCall.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    // Only the body's toString is checked before parsing. When it is empty,
                    // neither the spinner nor the list changes.
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        Type productListType = new TypeToken<ArrayList<Userprofile>>() {
                        }.getType();
                        ArrayList<Userprofile> teammemberarraylist = null;

                        Gson gson = new Gson();
                        // Gson parses the data field into Userprofile objects; a null result hides
                        // the spinner further down.
                        teammemberarraylist = gson.fromJson(response.body().getData(), productListType);
                        if (teammemberarraylist != null) {
                            if (teammemberarraylist.size() > 0) {
                                // A fresh list replaces the field. The spinner listener reads the
                                // field at selection time, so it indexes this list once the
                                // adapter below is set.
                                teamMembersArrayList = new ArrayList<>();
                                // First spinner entry stands for the whole team's summary
                                Userprofile userprofile = new Userprofile();
                                userprofile.setFirstname("Team");
                                userprofile.setLastname("Summary");
                                userprofile.setUserid("qweq");
                                teamMembersArrayList.add(userprofile);
                                for (int i = 0; i < teammemberarraylist.size(); i++) {
                                    // Only users whose role equals "member", ignoring case, are
                                    // added. Anyone else in the response is absent from the
                                    // spinner and so can never be matched to records in
                                    // getTeamSummary.
                                    if (teammemberarraylist.get(i).getRole().equalsIgnoreCase("member")) {
                                        teamMembersArrayList.add(teammemberarraylist.get(i));
                                    }
                                }
                                // The team entry was just added, so the list holds at least one
                                // item here. The spinner is therefore shown whenever the response
                                // held any user, even if none had the member role.
                                if (teamMembersArrayList.size() != 0) {
                                    spItems.setVisibility(View.VISIBLE);
                                    UsersAdapter adapter = new UsersAdapter(TeamPerformanceViewActivity.this, teamMembersArrayList);
                                    spItems.setAdapter(adapter);
                                }

                            } else {
                                // An empty response list hides the spinner and leaves
                                // teamMembersArrayList as it was.
                                spItems.setVisibility(View.GONE);
                            }
                        } else {
                            spItems.setVisibility(View.GONE);
                        }


                    }
                }


            }

            // A failed call leaves the spinner without an adapter, so no selection ever requests
            // data. The month picker then takes the team summary path with an empty member list,
            // which matches no records and shows the no-data text.
            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {

            }


        });
    }


    /**
     * Requests one user's targets for the given month of the current year, using the inherited
     * userToken. Every outcome except a successful response with an empty body ends in
     * getListOfMsbRecordsBasedOnUser.
     */
    public void getUserTargets(String userId, String month) {
        // The year is today's date reformatted from "yyyy-MM-dd" to "yyyy", so choosing a month
        // never changes the year.
        String year = Utils.formatDateFromString("yyyy-MM-dd", "yyyy", TimeUtils.getCurrentDate("yyyy-MM-dd"));
        Call<RestResponse> teamMemberCall;
        RestServicesForTragets restServicesForTragets = RestService.createServicev1(RestServicesForTragets.class);
        teamMemberCall = restServicesForTragets.getUserTargets(userToken, userId, month, year);
        teamMemberCall.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        Type listType = new TypeToken<ArrayList<MSBModel>>() {
                        }.getType();
                        ArrayList<MSBModel> msbModelArrayList = null;
                        Gson gson = new Gson();
                        // The data field is parsed as a list of MSBModel, the record type the
                        // renderer totals.
                        msbModelArrayList = gson.fromJson(response.body().getData(), listType);
                        if (msbModelArrayList != null) {
                            // An empty list, null data, an error status or a failed call show the
                            // no-data text instead of the previous member's figures.
                            getListOfMsbRecordsBasedOnUser(msbModelArrayList);
                        } else {
                            ArrayList<MSBModel> msbModelArrayList1 = new ArrayList<>();
                            getListOfMsbRecordsBasedOnUser(msbModelArrayList1);
                        }


                    }
                } else {
                    ArrayList<MSBModel> msbModelArrayList = new ArrayList<>();
                    getListOfMsbRecordsBasedOnUser(msbModelArrayList);
                }


            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                ArrayList<MSBModel> msbModelArrayList = new ArrayList<>();
                getListOfMsbRecordsBasedOnUser(msbModelArrayList);

            }


        });


    }

    /**
     * Requests the whole team's records for the given month of the current year. It keeps only the
     * records whose member id matches a listed member, labels each with that member's name, and
     * then renders them.
     */
    public void getTeamSummary(String month) {
        String monthno = Utils.formatDateFromString("yyyy-MM-dd", "MM", TimeUtils.getCurrentDate("yyyy-MM-dd"));
        String year = Utils.formatDateFromString("yyyy-MM-dd", "yyyy", TimeUtils.getCurrentDate("yyyy-MM-dd"));
        // This local token, read from preferences, hides the inherited userToken for this request
        // only.
        String userToken = SharedPreferenceManager.getInstance().getString("user_token", "");

        Call<RestResponse> teamMemberCall;
        RestServicesForTragets restServicesForTragets = RestService.createServicev1(RestServicesForTragets.class);
        // The month argument goes straight into the request; the year comes from today's date like
        // every other request here.
        teamMemberCall = restServicesForTragets.getTeamSummary(userToken, year, month);
        teamMemberCall.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        Type listType = new TypeToken<ArrayList<MSBModel>>() {
                        }.getType();
                        ArrayList<MSBModel> msbModelArrayList = null;
                        Gson gson = new Gson();
                        msbModelArrayList = gson.fromJson(response.body().getData(), listType);
                        if (msbModelArrayList != null) {
                            // A parsed but empty list, null data or an empty body shows the no-data
                            // text. A non-successful status leaves the screen unchanged.
                            if (msbModelArrayList.size() > 0) {
                                // Members are the outer loop, so rows come out in spinner order
                                // rather than response order, with ids compared ignoring case. For
                                // example, members [Team, A with id 7, B with id 9] and records
                                // for ids 9, 7 and 5 give the record for 7 labelled with A's name,
                                // then the record for 9 labelled with B's; the record for 5 is
                                // dropped.
                                ArrayList<MSBModel> msbModelArrayList1 = new ArrayList<>();
                                for (int i = 0; i < teamMembersArrayList.size(); i++) {
                                    for (int j = 0; j < msbModelArrayList.size(); j++) {
                                        if (teamMembersArrayList.get(i).getUserid().equalsIgnoreCase(msbModelArrayList.get(j).getMemberid())) {
                                            // Overwrites customername on the parsed record itself,
                                            // as first and last name joined by a space; the
                                            // renderer shows this as each row's branch name.
                                            msbModelArrayList.get(j).setCustomername(teamMembersArrayList.get(i).getFirstname() + " " + teamMembersArrayList.get(i).getLastname());
                                            msbModelArrayList1.add(msbModelArrayList.get(j));
                                        }
                                    }
                                }
                                // If the members have not loaded yet, or no ids match, this list
                                // is empty and the no-data text shows.
                                getListOfMsbRecordsBasedOnUser(msbModelArrayList1);
                            } else {
                                getListOfMsbRecordsBasedOnUser(msbModelArrayList);
                            }
                        } else {
                            ArrayList<MSBModel> msbModelArrayList1 = new ArrayList<>();
                            getListOfMsbRecordsBasedOnUser(msbModelArrayList1);
                        }


                    } else {
                        ArrayList<MSBModel> msbModelArrayList = new ArrayList<>();
                        getListOfMsbRecordsBasedOnUser(msbModelArrayList);
                    }


                }

            }

            // A failed call renders an empty list, so the no-data text replaces the previous
            // figures.
            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                ArrayList<MSBModel> msbModelArrayList = new ArrayList<>();
                getListOfMsbRecordsBasedOnUser(msbModelArrayList);

            }


        });


    }


    /**
     * Sends the same request as getUserTargets and handles its outcomes the same way. The month
     * arrives as an int from the picker, and the token is read from preferences under "user_token"
     * instead of being inherited.
     */
    public void getUserTargetsBasedonMonth(String userId, final int monthno) {
        String year = Utils.formatDateFromString("yyyy-MM-dd", "yyyy", TimeUtils.getCurrentDate("yyyy-MM-dd"));
        String userToken = SharedPreferenceManager.getInstance().getString("user_token", "");
        Call<RestResponse> teamMemberCall;
        RestServicesForTragets restServicesForTragets = RestService.createServicev1(RestServicesForTragets.class);
        // The month is sent as plain digits, for example 4 rather than "04", which matches how
        // getUserTargets sends currentmnth through String.valueOf.
        teamMemberCall = restServicesForTragets.getUserTargets(userToken, userId, String.valueOf(monthno), year);
        teamMemberCall.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        Type listType = new TypeToken<ArrayList<MSBModel>>() {
                        }.getType();
                        ArrayList<MSBModel> msbModelArrayList = null;
                        Gson gson = new Gson();
                        msbModelArrayList = gson.fromJson(response.body().getData(), listType);
                        if (msbModelArrayList != null) {
                            // An empty list, null data, an error status or a failed call show the
                            // no-data text instead of the previous figures.
                            getListOfMsbRecordsBasedOnUser(msbModelArrayList);
                        } else {
                            ArrayList<MSBModel> msbModelArrayList1 = new ArrayList<>();
                            getListOfMsbRecordsBasedOnUser(msbModelArrayList1);
                        }


                    }
                } else {
                    ArrayList<MSBModel> msbModelArrayList = new ArrayList<>();
                    getListOfMsbRecordsBasedOnUser(msbModelArrayList);
                }

            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {

                ArrayList<MSBModel> msbModelArrayList = new ArrayList<>();
                // Rendering an empty list hides the recycler, so the previous member's figures are
                // not left showing after a failure.
                getListOfMsbRecordsBasedOnUser(msbModelArrayList);

            }


        });

    }

    /**
     * Renders records fetched for a member or for the team. One pass totals nine fields plus the
     * gap. A second pass builds one row per record in each of seven categories. Each category is
     * then wrapped in a header holding its total and rows, in the fixed order FTM, Activity
     * Planned, Visits Planned, Expected Connections, Expected Leads, Expected Business, Gap To
     * Target.
     */
    public void getListOfMsbRecordsBasedOnUser(ArrayList<MSBModel> msbModelArrayList) {
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList1 = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList2 = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList3 = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList4 = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList5 = new ArrayList<>();
        ArrayList<TargetSummaryModel> targetSummaryModelArrayList6 = new ArrayList<>();
        // The request methods pass an empty list for failures and null data, which leads to the
        // no-data branch at the end.
        if (msbModelArrayList.size() > 0) {
            rcvForAll.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
            // gapToTarget sums each record's FTM minus its expected business, which equals total
            // FTM minus total expected business. Records with FTM 100 and 50 and expected business
            // 60 and 70 give 40 and -20, a total of 20.
            int totalFtmValue = 0, totalActivityPlanned = 0, totalvisitsPlanned = 0, totalachievedconnections = 0, totalachievedleads = 0, totalachievedbusiness = 0, expectedconncetions = 0, expectedleads = 0, expectedbusiness = 0, gapToTarget = 0;
            for (int i = 0; i < msbModelArrayList.size(); i++) {
                // Integer.parseInt throws NumberFormatException on a field that is not a whole
                // number, and that stops the whole render.
                totalFtmValue += Integer.parseInt(msbModelArrayList.get(i).getFtm());
                totalActivityPlanned += Integer.parseInt(msbModelArrayList.get(i).getActivitiesplanned());
                totalvisitsPlanned += Integer.parseInt(msbModelArrayList.get(i).getVisitsplanned());
                totalachievedconnections += Integer.parseInt(msbModelArrayList.get(i).getAchievedconnection());
                totalachievedleads += Integer.parseInt(msbModelArrayList.get(i).getAchievedleads());
                totalachievedbusiness += Integer.parseInt(msbModelArrayList.get(i).getAchievedbusiness());
                expectedconncetions += Integer.parseInt(msbModelArrayList.get(i).getExpectedconncetions());
                expectedleads += Integer.parseInt(msbModelArrayList.get(i).getExpectedleads());
                expectedbusiness += Integer.parseInt(msbModelArrayList.get(i).getExpectedbusiness());
                int ftm = Integer.parseInt(msbModelArrayList.get(i).getFtm());
                int expb = Integer.parseInt(msbModelArrayList.get(i).getExpectedbusiness());
                gapToTarget += (ftm - expb);


            }

            // Every row repeats its category's overall total, takes the record's customer name as
            // branch name and the record's own figure as its value, so three records give three
            // rows in each of the seven lists.
            for (int i = 0; i < msbModelArrayList.size(); i++) {
                TargetSummaryModel targetSummaryModel = new TargetSummaryModel();
                targetSummaryModel.setOverallTotal(String.valueOf(totalFtmValue));
                targetSummaryModel.setSummaryName("FTM");
                // Achieved totals are attached only in three categories: FTM rows carry achieved
                // business, Expected Connections rows carry achieved connections, and Expected
                // Leads rows carry achieved leads.
                targetSummaryModel.setAchievedBusiness(String.valueOf(totalachievedbusiness));
                targetSummaryModel.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel.setTotalValue(msbModelArrayList.get(i).getFtm());
                targetSummaryModelArrayList.add(targetSummaryModel);
                TargetSummaryModel targetSummaryModel1 = new TargetSummaryModel();
                targetSummaryModel1.setOverallTotal(String.valueOf(totalActivityPlanned));
                targetSummaryModel1.setSummaryName("Activity Planned");
                targetSummaryModel1.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel1.setTotalValue(msbModelArrayList.get(i).getActivitiesplanned());
                targetSummaryModelArrayList1.add(targetSummaryModel1);
                TargetSummaryModel targetSummaryModel2 = new TargetSummaryModel();
                targetSummaryModel2.setOverallTotal(String.valueOf(totalvisitsPlanned));
                targetSummaryModel2.setSummaryName("Visits Planned");
                targetSummaryModel2.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel2.setTotalValue(msbModelArrayList.get(i).getVisitsplanned());
                targetSummaryModelArrayList2.add(targetSummaryModel2);
                TargetSummaryModel targetSummaryModel3 = new TargetSummaryModel();
                targetSummaryModel3.setOverallTotal(String.valueOf(expectedconncetions));
                targetSummaryModel3.setSummaryName("Expected Connections");
                targetSummaryModel3.setAchievedConnection(String.valueOf(totalachievedconnections));
                targetSummaryModel3.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel3.setTotalValue(msbModelArrayList.get(i).getExpectedconncetions());
                targetSummaryModelArrayList3.add(targetSummaryModel3);
                TargetSummaryModel targetSummaryModel4 = new TargetSummaryModel();
                targetSummaryModel4.setOverallTotal(String.valueOf(expectedleads));
                targetSummaryModel4.setSummaryName("Expected Leads");
                targetSummaryModel4.setAchievedLeads(String.valueOf(totalachievedleads));
                targetSummaryModel4.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel4.setTotalValue(msbModelArrayList.get(i).getExpectedleads());
                targetSummaryModelArrayList4.add(targetSummaryModel4);
                TargetSummaryModel targetSummaryModel5 = new TargetSummaryModel();
                targetSummaryModel5.setOverallTotal(String.valueOf(expectedbusiness));
                targetSummaryModel5.setSummaryName("Expected Business");
                targetSummaryModel5.setBranchName(msbModelArrayList.get(i).getCustomername());
                targetSummaryModel5.setTotalValue(msbModelArrayList.get(i).getExpectedbusiness());
                targetSummaryModelArrayList5.add(targetSummaryModel5);
                TargetSummaryModel targetSummaryModel6 = new TargetSummaryModel();
                targetSummaryModel6.setOverallTotal(String.valueOf(gapToTarget));
                targetSummaryModel6.setSummaryName("Gap To Target");
                targetSummaryModel6.setBranchName(msbModelArrayList.get(i).getCustomername());
                // Each gap row recomputes its own record's FTM minus expected business, which is
                // that record's share of gapToTarget: 40 and -20 in the example above.
                int ftm = Integer.parseInt(msbModelArrayList.get(i).getFtm());
                int expb = Integer.parseInt(msbModelArrayList.get(i).getExpectedbusiness());
                int gaptotaretval = (ftm - expb);
                targetSummaryModel6.setTotalValue(String.valueOf(gaptotaretval));
                targetSummaryModelArrayList6.add(targetSummaryModel6);

            }
            // The headers repeat the totals and achieved figures and own the row lists. The
            // adapter receives them in the order in which they are added below.
            TargetSummaryModel targetSummaryModel = new TargetSummaryModel();
            targetSummaryModel.setSummaryName("FTM");
            targetSummaryModel.setOverallTotal(String.valueOf(totalFtmValue));
            targetSummaryModel.setAchievedBusiness(String.valueOf(totalachievedbusiness));
            targetSummaryModel.setTargetSummaryModelArrayList(targetSummaryModelArrayList);
            TargetSummaryModel targetSummaryModel1 = new TargetSummaryModel();
            targetSummaryModel1.setSummaryName("Activity Planned");
            targetSummaryModel1.setOverallTotal(String.valueOf(totalActivityPlanned));
            targetSummaryModel1.setTargetSummaryModelArrayList(targetSummaryModelArrayList1);
            TargetSummaryModel targetSummaryModel2 = new TargetSummaryModel();
            targetSummaryModel2.setSummaryName("Visits Planned");
            targetSummaryModel2.setOverallTotal(String.valueOf(totalvisitsPlanned));
            targetSummaryModel2.setTargetSummaryModelArrayList(targetSummaryModelArrayList2);
            TargetSummaryModel targetSummaryModel3 = new TargetSummaryModel();
            targetSummaryModel3.setSummaryName("Expected Connections");
            targetSummaryModel3.setAchievedConnection(String.valueOf(totalachievedconnections));
            targetSummaryModel3.setOverallTotal(String.valueOf(expectedconncetions));
            targetSummaryModel3.setTargetSummaryModelArrayList(targetSummaryModelArrayList3);
            TargetSummaryModel targetSummaryModel4 = new TargetSummaryModel();
            targetSummaryModel4.setSummaryName("Expected Leads");
            targetSummaryModel4.setAchievedLeads(String.valueOf(totalachievedleads));
            targetSummaryModel4.setOverallTotal(String.valueOf(expectedleads));
            targetSummaryModel4.setTargetSummaryModelArrayList(targetSummaryModelArrayList4);
            TargetSummaryModel targetSummaryModel5 = new TargetSummaryModel();
            targetSummaryModel5.setSummaryName("Expected Business");
            targetSummaryModel5.setOverallTotal(String.valueOf(expectedbusiness));
            targetSummaryModel5.setTargetSummaryModelArrayList(targetSummaryModelArrayList5);
            TargetSummaryModel targetSummaryModel6 = new TargetSummaryModel();
            targetSummaryModel6.setSummaryName("Gap To Target");
            targetSummaryModel6.setOverallTotal(String.valueOf(gapToTarget));
            targetSummaryModel6.setTargetSummaryModelArrayList(targetSummaryModelArrayList6);
            ArrayList<TargetSummaryModel> actualtargetSummaryModelArrayList = new ArrayList<>();
            actualtargetSummaryModelArrayList.add(targetSummaryModel);
            actualtargetSummaryModelArrayList.add(targetSummaryModel1);
            actualtargetSummaryModelArrayList.add(targetSummaryModel2);
            actualtargetSummaryModelArrayList.add(targetSummaryModel3);
            actualtargetSummaryModelArrayList.add(targetSummaryModel4);
            actualtargetSummaryModelArrayList.add(targetSummaryModel5);
            actualtargetSummaryModelArrayList.add(targetSummaryModel6);
            // A new adapter and layout manager replace the old ones on every render. The third
            // argument is ten times the FTM header's row count, so three records give 30.
            TargetsSummaryAdapter adapter = new TargetsSummaryAdapter(this, actualtargetSummaryModelArrayList, (targetSummaryModel.getTargetSummaryModelArrayList().size()) * 10);
            rcvForAll.setAdapter(adapter);
            rcvForAll.setLayoutManager(new LinearLayoutManager(this));

        } else {
            // The no-data branch leaves the old adapter attached but hides the recycler, so
            // earlier figures are not visible.
            rcvForAll.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        }

    }
}

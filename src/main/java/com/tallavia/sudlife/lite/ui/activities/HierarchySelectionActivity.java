/*
 * Lets a supervisor walk down a team hierarchy through up to four cascading spinners, pick a team
 * member, and then opens either a performance screen or a leads list for that member. onCreate
 * reads the token, level and supervisor type from shared preferences and loads the user's teams.
 * With several teams it asks for one in a dialog; with one team it fetches that team's hierarchy
 * directly, or its members at level 5. getTeamHierarchy fills the first spinner, and each
 * spinner's listener records the chosen node's supervisor id, then either fills the next spinner
 * from that node's child layers or calls getTeamHierarchyMembers to fill the member spinner. The
 * layer lists, selectedTeamId and selectedHierarchyId are shared by these callbacks, so each level
 * reads the list that the level above stored.
 */
package com.tallavia.sudlife.lite.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.tallavia.sudlife.lite.lead.activities.LeadsListActivity;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.adapter.UserTeamNamesAdapter;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.ui.models.UserTeams;
import com.tallavia.sudlife.lite.ui.models.Userprofile;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HierarchySelectionActivity extends BaseActivity {

    /**
     * Read in onCreate from the "userlevel" preference, defaulting to 0; the level checks in
     * onCreate query the preference again rather than reading this field.
     */
    private int userLevel;

    /**
     * The first four spinners show hierarchy levels one to four, and SOSpinner shows the team
     * members returned by getTeamHierarchyMembers; each is hidden when its data cannot be loaded
     * or when a level above is cleared.
     */
    private MaterialSpinner firstspinnerList, secondspinnerList, thirdspinnerList, fourthspinnerList, SOSpinner;

    /**
     * Sent with every hierarchy and member request; it is an empty string when the "user_token"
     * preference is missing.
     */
    private String userToken;
    private Button submit;

    /**
     * Teams of the current user as returned by PlannerMgr; its size decides whether onCreate shows
     * the team dialog (more than one) or loads the single team directly.
     */
    private List<UserTeams> userTeamsList = new ArrayList<>();
    /**
     * Team last tapped in the team selection dialog.
     */
    private UserTeams userteamObj;
    private String userteamid;

    /**
     * Child layers of the node picked at levels one, two and three. Each list backs the next
     * spinner's adapter and is indexed by that spinner's listener with the same position, so a
     * list must be stored before its adapter is built. An empty list marks the picked node as a
     * leaf.
     */
    private List<Childlayer> listChildlayer1 = new ArrayList<>();
    private List<Childlayer> listChildlayer2 = new ArrayList<>();
    private List<Childlayer> listChildlayer3 = new ArrayList<>();

    /**
     * Parsed result of getTeamHierarchy; only element 0 is read, and its child layers form level
     * one.
     */
    private List<TeamHierarchyModel> teamHierarchyModelList = new ArrayList<>();

    /**
     * Read from the "supervisoremptype" preference and compared case-insensitively in every
     * spinner listener to choose which id fields a level writes. An empty or unmatched value skips
     * all branches, so selectedHierarchyId keeps what the level above set, except at level one,
     * whose leaf path sets it regardless.
     */
    private String userType;
    private String zhUserId = "", zhTeamId = "";

    /**
     * Supervisor and team ids recorded by the spinner listeners. Which pair a level writes shifts
     * with userType; for "RH", level one writes the co pair, level two the area pair and level
     * three the location pair.
     */
    private String coUserId, coTeamId, areaUserId, areaTeamId, locationUserid, locationTeamId, regionalUserId, regionalTeamId;
    /**
     * Full member list parsed from the latest getTeamHierarchyMembers response, supervisor
     * included.
     */
    private ArrayList<Userprofile> teamMembersHeirarchyArrayList = new ArrayList<>();
    /**
     * Members with the supervisor removed; it backs SOSpinner, and the member listener indexes it
     * by the selected position.
     */
    private ArrayList<Userprofile> newSOlist;
    private ScrollView scrollView;
    private TeamHierarchtFirstLevelAdapter teamHierarchtFirstLevelAdapter;
    private TeamHierarchtSecondLevelAdapter teamHierarchtSecondLevelAdapter;
    private TeamHierarchtThirdLevelAdapter teamHierarchtThirdLevelAdapter;
    private TeamHierarchtFourthLevelAdapter teamHierarchtFourthLevelAdapter;

    /**
     * Team chosen at the top, from the dialog or the single team, and sent as the "teamid" extra;
     * the hierarchy spinners never change it.
     */
    String selectedTeamId = "";
    private String plandate;

    private LinearLayout main_layout;
    private SOSpinnerAdapter soSpinnerAdapter;
    /**
     * Supervisor id of the deepest node picked so far, or the user's own "user_id" at level 5;
     * sent as the "selectedhierarchyid" extra.
     */
    private String selectedHierarchyId = "";
    /**
     * Set from the "forLeads" intent extra. When true the submit button is hidden, and picking a
     * member opens LeadsListActivity with only the member id.
     */
    private Boolean forLeads = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hierarchy_dialog);

        // The extra is read only when present, so an intent without it leaves forLeads false.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("forLeads")) {
                forLeads = getIntent().getExtras().getBoolean("forLeads");
                Log.i("alex", "forLeads = = =" + forLeads);
            }
        }

        // Preferences are read before any request, because the callbacks need the token and the
        // listeners need userType.
        userToken = SharedPreferenceManager.getInstance().getString("user_token", "");
        userLevel = SharedPreferenceManager.getInstance().getInt("userlevel", 0);
        userType = SharedPreferenceManager.getInstance().getString("supervisoremptype", "");

        submit = (Button) findViewById(R.id.submit);
        // In lead mode the only way forward is picking a member in SOSpinner.
        if (forLeads) {
            submit.setVisibility(View.GONE);
        }
        main_layout = (LinearLayout) findViewById(R.id.main_layout);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        firstspinnerList = (MaterialSpinner) findViewById(R.id.spinner);
        secondspinnerList = (MaterialSpinner) findViewById(R.id.spinner_child1);
        thirdspinnerList = (MaterialSpinner) findViewById(R.id.spinner_child2);
        fourthspinnerList = (MaterialSpinner) findViewById(R.id.spinner_child4);
        SOSpinner = (MaterialSpinner) findViewById(R.id.spinner_so);

        initToolBar();

        // Without a network only a toast is shown and nothing is loaded; the listeners are still
        // attached at the end of onCreate.
        if (isNetworkAvailable()) {
            // Only levels 1 through 5 load anything; any other level, including the default 0,
            // leaves the screen empty with no request sent.
            if (SharedPreferenceManager.getInstance().getInt("userlevel", 0) >= 1 && SharedPreferenceManager.getInstance().getInt("userlevel", 0) <= 5) {
                userTeamsList = PlannerMgr.getInstance(HierarchySelectionActivity.this).getUserTeamList(userid);
                Log.i("alex", "userTeamsList calendar size = = = " + userTeamsList.size());
                // More than one team opens the picker dialog. With exactly one team the loop below
                // runs once, and with zero teams it never runs, so no hierarchy is requested.
                if (userTeamsList.size() > 1) {
                    showUserTeamsDialog();

                } else {
                    for (UserTeams userteam : userTeamsList) {
                        selectedTeamId = "";
                        selectedTeamId = userteam.getTeamid();

                        if (isNetworkAvailable()) {
                            scrollView.setVisibility(View.VISIBLE);
                            //get team hierarchy
                            if (SharedPreferenceManager.getInstance().getInt("userlevel", 0) == 5) {
                                if (isNetworkAvailable()) {
                                    selectedTeamId = "";
                                    selectedTeamId = userteam.getTeamid();
                                    selectedHierarchyId = "";
                                    selectedHierarchyId = SharedPreferenceManager.getInstance().getString("user_id", "");
                                    getTeamHierarchyMembers(userteam.getTeamid(), "");

                                } else {
                                    showSimpleAlert("", "Oops...No Internet connection.");
                                }
                            } else {
                                // Every other level fetches the hierarchy tree, which fills the
                                // first spinner when it arrives.
                                getTeamHierarchy(userteam.getTeamid());
                            }
                        } else {
                            showSimpleAlert("", "Oops...No Internet connection.");
                        }

                    }
                }
            }
        } else {
            showToast("No Internet");
        }

        // Listeners are attached after the requests are sent; selection events can only fire once
        // a callback has set an adapter.
        setListeners();
    }

    /**
     * method for getting team hierarchy by teamId
     */
    private void getTeamHierarchy(String teamid) {
        // Shows a progress dialog and asynchronously requests the hierarchy tree for teamid. An
        // unsuccessful response, a network failure or an empty parsed list hides the scroll view,
        // the main layout and the first spinner. The dialog is dismissed first on every path of
        // the callbacks.
        showProgressDialog("Loading, please wait....");
        CustomerService customerService = RestService.createServicev1(CustomerService.class);
        Call<RestResponse> call = customerService.getTeamHierarchy(userToken, teamid);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    dismissProgressDialog();
                    // The body's string form is checked, then getData() is parsed as a JSON array
                    // of TeamHierarchyModel; the TypeToken supplies the generic list type, which
                    // erasure would otherwise lose.
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        Type listType = new TypeToken<ArrayList<TeamHierarchyModel>>() {
                        }.getType();
                        teamHierarchyModelList = new Gson().fromJson(response.body().getData(), listType);
                        if (Utils.isNotNullAndNotEmpty(teamHierarchyModelList)) {
                            firstspinnerList.setVisibility(View.VISIBLE);
                            // Only the first model is used. The first spinner's listener indexes
                            // the same list, teamHierarchyModelList.get(0).getChildlayers(), by
                            // position.
                            teamHierarchtFirstLevelAdapter = new TeamHierarchtFirstLevelAdapter(HierarchySelectionActivity.this, teamHierarchyModelList.get(0).getChildlayers());
                            firstspinnerList.setAdapter(teamHierarchtFirstLevelAdapter);
                        } else {
                            scrollView.setVisibility(View.GONE);
                            main_layout.setVisibility(View.GONE);
                            firstspinnerList.setVisibility(View.GONE);
                        }
                    }
                } else {
                    dismissProgressDialog();
                    scrollView.setVisibility(View.GONE);
                    main_layout.setVisibility(View.GONE);
                    firstspinnerList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                dismissProgressDialog();
                scrollView.setVisibility(View.GONE);
                main_layout.setVisibility(View.GONE);
                firstspinnerList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * set listener to each spinner on item selected and to the submit button
     */
    private void setListeners() {
        // Submit needs both a supervisor id and a team id. It opens NewPerformanceActivity with an
        // empty "selectedflsid" alongside them, then finishes so that back does not return to this
        // screen.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (Utils.isNotNullAndNotEmpty(selectedHierarchyId) && Utils.isNotNullAndNotEmpty(selectedTeamId)) {
                        Intent intent = new Intent(HierarchySelectionActivity.this, NewPerformanceActivity.class);
                        intent.putExtra("selectedflsid", "");
                        intent.putExtra("selectedhierarchyid", selectedHierarchyId);
                        intent.putExtra("teamid", selectedTeamId);
                        startActivity(intent);
                        finish();
                    } else if (!Utils.isNotNullAndNotEmpty(selectedHierarchyId)) {
                        HierarchySelectionActivity.this.showToast("supervisor id is empty");
                    } else if (!Utils.isNotNullAndNotEmpty(selectedTeamId)) {
                        HierarchySelectionActivity.this.showToast("Team id is empty");
                    } else {
                        HierarchySelectionActivity.this.showToast("please select hierarchy");
                    }
                } else {
                    HierarchySelectionActivity.this.showSimpleAlert("", "Oops...No Internet connection.");
                }

            }
        });
        // Level one reads the child layers of teamHierarchyModelList's first element, the same
        // list its adapter was built from in getTeamHierarchy.
        firstspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A negative position hides every deeper spinner and the member spinner; a real
                // item is handled below.
                if (position >= 0) {
                    Log.i("++++++" + position, "++++" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getName());
                    Log.i("++++++" + position, "++++" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getHaschildren());
                    Log.i("++++++" + position, "++++" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getChildlayers().size());
                    Log.i("++++++" + position, "++++" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getTeamid());

                    // Stored before setAdapterList runs, so the second listener later indexes
                    // exactly the list the second adapter shows.
                    listChildlayer1 = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getChildlayers();
                    
                    // Each branch records the picked node's supervisor and team into the pair for
                    // this userType at level one, and makes the supervisor id the current
                    // selectedHierarchyId. For "Zonal Business Director" the regional pair is
                    // written.
                    if (userType.equalsIgnoreCase("Zonal Business Director")) {
                        Log.i("Alex", "rhuserid = = = = =" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid());
                        Log.i("Alex", "regionid = = = = =" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getTeamid());
                        regionalTeamId = "";
                        regionalUserId = "";
                        regionalUserId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid();
                        regionalTeamId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getTeamid();
                        selectedHierarchyId = "";
                        selectedHierarchyId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("RH")) {
                        Log.i("Alex", "couserid = = = = =" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid());
                        Log.i("Alex", "controllingofficeid = = = = =" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getTeamid());
                        coTeamId = "";
                        coUserId = "";
                        coUserId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid();
                        coTeamId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getTeamid();
                        selectedHierarchyId = "";
                        selectedHierarchyId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid();

                    } else if (userType.equalsIgnoreCase("RL")) {
                        Log.i("Alex", "areauserid = = = = =" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid());
                        Log.i("Alex", "areaid = = = = =" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getTeamid());
                        areaTeamId = "";
                        areaUserId = "";

                        areaUserId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid();
                        areaTeamId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getTeamid();
                        selectedHierarchyId = "";
                        selectedHierarchyId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid();

                    } else if (userType.equalsIgnoreCase("AH")) {
                        Log.i("Alex", "locationuserid = = = = =" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid());
                        Log.i("Alex", "locationid = = = = =" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getTeamid());
                        locationTeamId = "";
                        locationUserid = "";
                        locationUserid = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid();
                        locationTeamId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getTeamid();
                        selectedHierarchyId = "";
                        selectedHierarchyId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("LH")) {
                        Log.i("Alex", "LH222 = = = = =" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid());
                        Log.i("Alex", "LH222 = = = = =" + ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getTeamid());
                        selectedHierarchyId = "";
                        selectedHierarchyId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid();
                    }
                    // A node with children fills the second spinner and waits for the next pick. A
                    // leaf node instead requests the members of its own team, excluding its
                    // supervisor: a node with team T and supervisor S and no children lists T's
                    // members other than S.
                    if (listChildlayer1.size() > 0) {
                        setAdapterList(listChildlayer1);
                    } else {
                        String teamId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getTeamid();
                        String supervisorId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid();

                        // The supervisor id is set again here, so the leaf path has it even when
                        // userType matched no branch above.
                        selectedHierarchyId = "";
                        selectedHierarchyId = ((Childlayer) teamHierarchyModelList.get(0).getChildlayers().get(position)).getSupervisorid();
                        Log.i("Alex", "first spinner supervisorId = = = =" + supervisorId);
                        if (isNetworkAvailable()) {
                            getTeamHierarchyMembers(teamId, supervisorId);
                        } else {
                            showSimpleAlert("", "Oops...No Internet connection.");
                        }
                        Log.i("Alex", "secondspinnerList selected");
                    }

                } else {
                    // Clearing level one hides levels two to four and the member spinner, but
                    // leaves the first spinner visible.
                    secondspinnerList.setVisibility(View.GONE);
                    thirdspinnerList.setVisibility(View.GONE);
                    fourthspinnerList.setVisibility(View.GONE);
                    SOSpinner.setVisibility(View.GONE);
                    Log.i("Alex first spinner", "position <0 selected");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Level two indexes listChildlayer1, which the level one listener stored just before
        // building this spinner's adapter.
        secondspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getName());
                    Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getHaschildren());
                    Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getChildlayers().size());
                    // Stored before setAdapterList2 runs, so the third listener indexes the same
                    // list the third adapter shows.
                    listChildlayer2 = listChildlayer1.get(position).getChildlayers();
                    // The id pair written here sits one level below the one the same userType
                    // writes at level one; for "Zonal Business Director" level two writes the co
                    // pair instead of the regional pair.
                    if (userType.equalsIgnoreCase("Zonal Business Director")) {
                        Log.i("Alex", "couserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                        Log.i("Alex", "controllingofficeid = = = = =" + listChildlayer1.get(position).getTeamid());
                        coTeamId = "";
                        coUserId = "";
                        coUserId = listChildlayer1.get(position).getSupervisorid();
                        coTeamId = listChildlayer1.get(position).getTeamid();
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer1.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("RH")) {
                        Log.i("Alex", "areauserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                        Log.i("Alex", "areaid = = = = =" + listChildlayer1.get(position).getTeamid());
                        areaUserId = "";
                        areaTeamId = "";

                        areaUserId = listChildlayer1.get(position).getSupervisorid();
                        areaTeamId = listChildlayer1.get(position).getTeamid();
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer1.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("CO")) {
                        Log.i("Alex", "locationuserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                        Log.i("Alex", "locationid = = = = =" + listChildlayer1.get(position).getTeamid());
                        locationUserid = "";
                        locationTeamId = "";
                        locationUserid = listChildlayer1.get(position).getSupervisorid();
                        locationTeamId = listChildlayer1.get(position).getTeamid();
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer1.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("AH")) {
                        Log.i("Alex", "souserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                        Log.i("Alex", "soid = = = = =" + listChildlayer1.get(position).getTeamid());
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer1.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("LH")) {
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer1.get(position).getSupervisorid();
                    }
                    // Same split as level one: children fill the third spinner, while a leaf loads
                    // its team's members without its supervisor. Unlike level one, the leaf path
                    // here does not set selectedHierarchyId outside the userType branches.
                    if (listChildlayer2.size() > 0) {
                        setAdapterList2(listChildlayer2);
                    } else {
                        String teamId = listChildlayer1.get(position).getTeamid();
                        String supervisorId = listChildlayer1.get(position).getSupervisorid();
                        Log.i("Alex", "second spinner supervisorId = = = =" + supervisorId);
                        if (isNetworkAvailable()) {
                            getTeamHierarchyMembers(teamId, supervisorId);
                        } else {
                            showSimpleAlert("", "Oops...No Internet connection.");
                        }
                        Log.i("Alex", "secondspinnerList selected");
                    }
                } else {
                    // Clearing level two hides only the deeper spinners and the member spinner.
                    thirdspinnerList.setVisibility(View.GONE);
                    fourthspinnerList.setVisibility(View.GONE);
                    SOSpinner.setVisibility(View.GONE);
                    Log.i("Alex second spinner", "position <0 selected");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Level three indexes listChildlayer2, stored by the level two listener.
        thirdspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getName());
                    Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getHaschildren());
                    Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getChildlayers().size());
                    // Stored before setAdapterList3 runs, so the fourth listener indexes the same
                    // list.
                    listChildlayer3 = listChildlayer2.get(position).getChildlayers();
                    if (userType.equalsIgnoreCase("Zonal Business Director")) {
                        Log.i("Alex", "ahuserid = = = = =" + listChildlayer2.get(position).getSupervisorid());
                        Log.i("Alex", "areaid = = = = =" + listChildlayer2.get(position).getTeamid());
                        areaUserId = "";
                        areaTeamId = "";
                        areaUserId = listChildlayer2.get(position).getSupervisorid();
                        areaTeamId = listChildlayer2.get(position).getTeamid();
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer2.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("RH")) {
                        Log.i("Alex", "locationuserid = = = = =" + listChildlayer2.get(position).getSupervisorid());
                        Log.i("Alex", "locationid = = = = =" + listChildlayer2.get(position).getTeamid());
                        locationUserid = "";
                        locationTeamId = "";
                        locationUserid = listChildlayer2.get(position).getSupervisorid();
                        locationTeamId = listChildlayer2.get(position).getTeamid();
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer2.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("CO")) {
                        Log.i("Alex", "souserid = = = = =" + listChildlayer2.get(position).getSupervisorid());
                        Log.i("Alex", "soid = = = = =" + listChildlayer2.get(position).getTeamid());
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer2.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("AH")) {
                        Log.i("Alex", " = = = = =" + listChildlayer2.get(position).getSupervisorid());
                        Log.i("Alex", " = = = = =" + listChildlayer2.get(position).getTeamid());
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer2.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("LH")) {
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer2.get(position).getSupervisorid();
                    }
                    // Children fill the fourth spinner; a leaf loads its team's members, minus its
                    // supervisor.
                    if (listChildlayer3.size() > 0) {
                        setAdapterList3(listChildlayer3);
                    } else {
                        String teamId = listChildlayer2.get(position).getTeamid();
                        String supervisorId = listChildlayer2.get(position).getSupervisorid();
                        Log.i("Alex", "third spinner supervisorId = = = =" + supervisorId);
                        if (isNetworkAvailable()) {
                            getTeamHierarchyMembers(teamId, supervisorId);
                        } else {
                            showSimpleAlert("", "Oops...No Internet connection.");
                        }
                        Log.i("Alex", "secondspinnerList selected");
                    }
                } else {
                    // Clearing level three hides the fourth spinner and the member spinner.
                    fourthspinnerList.setVisibility(View.GONE);
                    SOSpinner.setVisibility(View.GONE);
                    Log.i("Alex second spinner", "position <0 selected");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Level four is the deepest level. It never descends further and always loads the members
        // of the picked node's team, whether or not that node has child layers.
        fourthspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    // Team and supervisor are read from listChildlayer3, stored by the level three
                    // listener.
                    String teamId = listChildlayer3.get(position).getTeamid();
                    String supervisorId = listChildlayer3.get(position).getSupervisorid();
                    Log.i("Alex", "forth spinner supervisorId = = = =" + supervisorId);
                    if (userType.equalsIgnoreCase("Zonal Business Director")) {
                        Log.i("Alex", "lhuserid = = = = =" + listChildlayer3.get(position).getSupervisorid());
                        Log.i("Alex", "locationid = = = = =" + listChildlayer3.get(position).getTeamid());
                        locationTeamId = "";
                        locationUserid = "";
                        locationUserid = listChildlayer3.get(position).getSupervisorid();
                        locationTeamId = listChildlayer3.get(position).getTeamid();
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer3.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("RH")) {
                        Log.i("Alex", "souserid = = = = =" + listChildlayer3.get(position).getSupervisorid());
                        Log.i("Alex", "soid = = = = =" + listChildlayer3.get(position).getTeamid());
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer3.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("CO")) {
                        Log.i("Alex", "111 = = = = =" + listChildlayer3.get(position).getSupervisorid());
                        Log.i("Alex", "111 = = = = =" + listChildlayer3.get(position).getTeamid());
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer3.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("AH")) {
                        Log.i("Alex", "222 = = = = =" + listChildlayer3.get(position).getSupervisorid());
                        Log.i("Alex", "222 = = = = =" + listChildlayer3.get(position).getTeamid());
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer3.get(position).getSupervisorid();
                    } else if (userType.equalsIgnoreCase("LH")) {
                        Log.i("Alex", "LH222 = = = = =" + listChildlayer3.get(position).getSupervisorid());
                        Log.i("Alex", "LH222 = = = = =" + listChildlayer3.get(position).getTeamid());
                        selectedHierarchyId = "";
                        selectedHierarchyId = listChildlayer3.get(position).getSupervisorid();
                    }

                    // The member request uses this node's team, and its supervisor is left out of
                    // the list.
                    if (isNetworkAvailable()) {
                        getTeamHierarchyMembers(teamId, supervisorId);
                    } else {
                        showSimpleAlert("", "Oops...No Internet connection.");
                    }
                } else {
                    // Clearing level four hides only the member spinner.
                    SOSpinner.setVisibility(View.GONE);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * method for getting team hierarchy members
     */
    private void getTeamHierarchyMembers(String teamId, final String supervisorId) {
        // Shows a progress dialog and asynchronously fetches the members of teamId. supervisorId
        // is final because the callback filters with it after this method has returned. Each
        // successful load builds a new member list, adapter and listener, replacing whatever an
        // earlier pick set up.
        showProgressDialog("Loading, please wait....");
        CustomerService customerService = RestService.createServicev1(CustomerService.class);
        Call<RestResponse> call = customerService.getTeamHierarchyMembers(userToken, teamId);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    dismissProgressDialog();
                    // As in getTeamHierarchy, the body's string form is checked, then getData() is
                    // parsed into a list of Userprofile through a TypeToken.
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        teamMembersHeirarchyArrayList = new Gson().fromJson(response.body().getData(), new TypeToken<ArrayList<Userprofile>>() {
                        }.getType());
                        if (Utils.isNotNullAndNotEmpty(teamMembersHeirarchyArrayList)) {
                            // the supervisor is left out of the selectable members
                            newSOlist = new ArrayList<>();
                            // The comparison ignores case. Members [S, A, B] with supervisorId "s"
                            // leave [A, B], and a supervisorId matching no member keeps every
                            // member.
                            for (Userprofile userprofile : teamMembersHeirarchyArrayList) {
                                if (!userprofile.getUserid().equalsIgnoreCase(supervisorId)) {
                                    newSOlist.add(userprofile);
                                }
                            }
                            Log.i("Alex", "listChildlayer1.size() = = = =" + listChildlayer1.size());
                            Log.i("Alex", "listChildlayer2.size() = = = =" + listChildlayer2.size());
                            Log.i("Alex", "listChildlayer3.size() = = = =" + listChildlayer3.size());
                            // The member spinner becomes visible only after a non-empty list has
                            // been parsed.
                            SOSpinner.setVisibility(View.VISIBLE);
                            soSpinnerAdapter = new SOSpinnerAdapter(HierarchySelectionActivity.this, newSOlist);
                            SOSpinner.setAdapter(soSpinnerAdapter);
                            soSpinnerAdapter.notifyDataSetChanged();
                            // Picking a member navigates at once, with no confirmation; the
                            // listener reads newSOlist, which this adapter was built from.
                            SOSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // A negative index only logs; a real index selects
                                    // newSOlist.get(i).
                                    if (i >= 0) {
                                        String userId = newSOlist.get(i).getUserid();
                                        Log.i("Alex", "userId - - - " + userId);
                                        Log.i("Alex", "orgid - - - " + newSOlist.get(i).getOrganizationid());

                                        if (isNetworkAvailable()) {
                                            // In lead mode only the member id is passed to
                                            // LeadsListActivity. Otherwise NewPerformanceActivity
                                            // also receives the current selectedHierarchyId and
                                            // selectedTeamId. Both paths finish this screen.
                                            if (forLeads) {
                                                Intent intent = new Intent(HierarchySelectionActivity.this, LeadsListActivity.class);
                                                intent.putExtra("selectedflsid", userId);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Intent intent = new Intent(HierarchySelectionActivity.this, NewPerformanceActivity.class);
                                                intent.putExtra("selectedflsid", userId);
                                                intent.putExtra("selectedhierarchyid", selectedHierarchyId);
                                                intent.putExtra("teamid", selectedTeamId);
                                                startActivity(intent);
                                                finish();
                                            }
                                        } else {
                                            showSimpleAlert("", "Oops...No Internet connection.");
                                        }
                                    } else {
                                        Log.i("Alex so spinner", "position <0 ");
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } else {
                            // An empty member list gives the same toast and hidden spinner as a
                            // failed request.
                            showToast("No SO available");
                            SOSpinner.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // An unsuccessful response is handled like an empty member list.
                    dismissProgressDialog();
                    showToast("No SO available");
                    SOSpinner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                // A network failure also hides the member spinner and shows the same toast.
                dismissProgressDialog();
                showToast("No SO available");
                SOSpinner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the second spinner and backs it with a new adapter over the given list, the same list
     * the second listener indexes. Picking again at level one replaces this adapter.
     */
    private void setAdapterList(final List<Childlayer> listChildlayers) {
        secondspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtSecondLevelAdapter = new TeamHierarchtSecondLevelAdapter(this, listChildlayers);
        secondspinnerList.setAdapter(teamHierarchtSecondLevelAdapter);
        teamHierarchtSecondLevelAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the third spinner over level two's child layers, which the third listener indexes with
     * the same position.
     */
    private void setAdapterList2(final List<Childlayer> listChildlayers) {
        thirdspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtThirdLevelAdapter = new TeamHierarchtThirdLevelAdapter(this, listChildlayers);
        thirdspinnerList.setAdapter(teamHierarchtThirdLevelAdapter);
        teamHierarchtThirdLevelAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the fourth spinner over level three's child layers, which the fourth listener indexes
     * with the same position.
     */
    private void setAdapterList3(final List<Childlayer> listChildlayers) {
        fourthspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtFourthLevelAdapter = new TeamHierarchtFourthLevelAdapter(this, listChildlayers);
        fourthspinnerList.setAdapter(teamHierarchtFourthLevelAdapter);
        teamHierarchtFourthLevelAdapter.notifyDataSetChanged();
    }

    /**
     * Lists userTeamsList in a dialog. Tapping a team stores its id in selectedTeamId and requests
     * that team's hierarchy, which then fills the first spinner.
     */
    private void showUserTeamsDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Select Team");
        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.team_selection_dialog, null);
        ListView listView = (ListView) view.findViewById(R.id.memberList);
        UserTeamNamesAdapter userTeamNamesAdapter = new UserTeamNamesAdapter(HierarchySelectionActivity.this, userTeamsList, groupId, userid);
        listView.setAdapter(userTeamNamesAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the dialog's adapter, so the cast relies on
                // UserTeamNamesAdapter returning UserTeams items.
                userteamObj = (UserTeams) adapterView.getItemAtPosition(i);
                selectedTeamId = "";
                selectedTeamId = userteamObj.getTeamid();
                if (isNetworkAvailable()) {
                    scrollView.setVisibility(View.VISIBLE);
                    getTeamHierarchy(userteamObj.getTeamid());
                } else {
                    showSimpleAlert("", "Oops...No Internet connection.");
                }
                // The dialog is dismissed after the tap is handled, whether or not the network was
                // available.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Uses the layout's own title view with "Select Hierarchy" and hides the action bar's default
     * title; tapping the navigation icon finishes the screen.
     */
    private void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.ftoolbar);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Select Hierarchy");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HierarchySelectionActivity.this.finish();
            }
        });
        // The up arrow and its icon are set only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }
    }

}

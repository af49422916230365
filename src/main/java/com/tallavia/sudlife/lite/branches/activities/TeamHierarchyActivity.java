/*
 * Lets the user walk a team hierarchy through up to four cascading spinners, pick a team member,
 * and then pick one of that member's branches to plan for. getTeamHierarchy loads the tree for the
 * team id passed in the intent. Each spinner level either fills the next spinner with the chosen
 * node's child layers, or, when the node has none, calls getTeamHierarchyMembers with its teamid.
 * Choosing a member calls getBranchesForUserId, and tapping a branch row opens CreatePlanActivity
 * with that branch and the plan extras. Each listener looks up its entry by position in the list
 * that the level above stored.
 */
package com.tallavia.sudlife.lite.branches.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.adapter.SOSpinnerAdapter;
import com.tallavia.sudlife.lite.branches.adapter.TeamHierarchtFirstLevelAdapter;
import com.tallavia.sudlife.lite.branches.adapter.TeamHierarchtFourthLevelAdapter;
import com.tallavia.sudlife.lite.branches.adapter.TeamHierarchtSecondLevelAdapter;
import com.tallavia.sudlife.lite.branches.adapter.TeamHierarchtThirdLevelAdapter;
import com.tallavia.sudlife.lite.branches.adapter.UserBranchesAdapter;
import com.tallavia.sudlife.lite.branches.models.BranchesModel;
import com.tallavia.sudlife.lite.branches.models.Childlayer;
import com.tallavia.sudlife.lite.branches.models.RecyclerTouchListener;
import com.tallavia.sudlife.lite.branches.models.TeamHierarchyModel;
import com.tallavia.sudlife.lite.branches.services.CustomerService;
import com.tallavia.sudlife.lite.planner.activities.CreatePlanActivity;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.ui.models.Userprofile;
import com.tallavia.sudlife.lite.utilities.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that drives the hierarchy, member and branch selection; all network calls are
 * asynchronous Retrofit calls that update the views from their callbacks.
 */
public class TeamHierarchyActivity extends BaseActivity {

    private LinearLayout main_layout;
    private RecyclerView listview;
    private RelativeLayout view_layout;
    private TextView user_branches, no_data;
    private MaterialSpinner firstspinnerList, secondspinnerList, thirdspinnerList, fourthspinnerList, SOSpinner;
    private TeamHierarchtFirstLevelAdapter teamHierarchtFirstLevelAdapter;
    private TeamHierarchtSecondLevelAdapter teamHierarchtSecondLevelAdapter;
    private TeamHierarchtThirdLevelAdapter teamHierarchtThirdLevelAdapter;
    private TeamHierarchtFourthLevelAdapter teamHierarchtFourthLevelAdapter;
    /**
     * Children of the node chosen in the first spinner; these back the second spinner, so the
     * second spinner's listener indexes into this list by position and it must match that
     * spinner's adapter.
     */
    private List<Childlayer> listChildlayer1 = new ArrayList<>();
    /**
     * Children of the node chosen in the second spinner, backing the third spinner in the same
     * way.
     */
    private List<Childlayer> listChildlayer2 = new ArrayList<>();
    /**
     * Children of the node chosen in the third spinner, backing the fourth spinner, which is the
     * deepest level.
     */
    private List<Childlayer> listChildlayer3 = new ArrayList<>();
    /**
     * Members returned for the chosen leaf team; the member spinner's listener reads this field at
     * selection time, so it must always be the list that adapter was built from.
     */
    private ArrayList<Userprofile> teamMembersHeirarchyArrayList = new ArrayList<>();
    private SOSpinnerAdapter soSpinnerAdapter;
    /**
     * userteamid is the root team sent to the hierarchy request and stays null when the extra is
     * absent; plandate is only passed on to CreatePlanActivity.
     */
    private String userteamid, plandate;
    /**
     * Plan status copied from the intent and passed on unchanged; it stays 0 when the extra is
     * missing.
     */
    private int planststatus;
    /**
     * Parsed hierarchy response; only element 0 is ever read, and its child layers feed the first
     * spinner.
     */
    private List<TeamHierarchyModel> teamHierarchyModelList = new ArrayList<>();
    /**
     * Branches of the selected member, assigned only by getBranchesForUserId; it stays null until
     * a branch list has loaded, and row taps index into it.
     */
    private List<BranchesModel> branchesModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_hierarchy);
        // The three extras are read separately, each guarded by containsKey, so a missing key
        // leaves that field at its default instead of overwriting it.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("planstatus")) {
                planststatus = getIntent().getIntExtra("planstatus", 0);
            }
        }

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("plandate")) {
                plandate = getIntent().getStringExtra("plandate");
            }
        }

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("USERTEAMID")) {
                userteamid = getIntent().getStringExtra("USERTEAMID");
            }
        }

        main_layout = (LinearLayout) findViewById(R.id.main_layout);
        firstspinnerList = (MaterialSpinner) findViewById(R.id.spinner);
        secondspinnerList = (MaterialSpinner) findViewById(R.id.spinner_child1);
        thirdspinnerList = (MaterialSpinner) findViewById(R.id.spinner_child2);
        fourthspinnerList = (MaterialSpinner) findViewById(R.id.spinner_child4);
        SOSpinner = (MaterialSpinner) findViewById(R.id.spinner_so);
        listview = (RecyclerView) findViewById(R.id.listview);
        // Row taps are caught by a touch listener on the RecyclerView instead of click handlers
        // inside the adapter; the position given refers to the adapter built from
        // branchesModelList.
        listview.addOnItemTouchListener(
                new RecyclerTouchListener(this,
                        listview, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Intent newActivity = new Intent(TeamHierarchyActivity.this, CreatePlanActivity.class);
                        // The whole branch is serialized to JSON with Gson so the next screen can
                        // rebuild it; its customer id is also sent as a separate extra.
                        newActivity.putExtra("customer", new Gson().toJson(branchesModelList.get(position)));
                        newActivity.putExtra("customerid", branchesModelList.get(position).getCustomerid());
                        newActivity.putExtra("planstatus", planststatus);
                        newActivity.putExtra("plandate", plandate);
                        startActivity(newActivity);

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));
        view_layout = (RelativeLayout) findViewById(R.id.view1);
        user_branches = (TextView) findViewById(R.id.user_branches);
        no_data = (TextView) findViewById(R.id.no_data);
        // The hierarchy request is only queued here. Retrofit on Android delivers the callback
        // later on the main thread, so setListeners below has already attached the spinner
        // listeners before any adapter is set.
        if (isNetworkAvailable()) {
            getTeamHierarchy(userteamid);
        } else {
            showSimpleAlert("", "Oops...No Internet connection.");
        }
        initToolBar();
        setListeners();
    }

    /**
     * Attaches the cascading behaviour to the four hierarchy spinners. Each listener follows the
     * same rule: a node with children opens the next spinner, a leaf node loads members for its
     * teamid, and a negative position hides everything below that level.
     */
    private void setListeners() {
        firstspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A negative position means no real entry is chosen, so the else branch hides the
                // lower levels instead of indexing into the list.
                if (position >= 0) {


                    Log.i("++++++" + position, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(position).getName());
                    Log.i("++++++" + position, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(position).getHaschildren());
                    Log.i("++++++" + position, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(position).getChildlayers().size());
                    Log.i("++++++" + position, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid());

                    // Example: if the chosen entry at position 2 has three child layers,
                    // listChildlayer1 becomes those three and the second spinner shows them; if it
                    // has none, the entry is a leaf and its teamid is sent to
                    // getTeamHierarchyMembers.
                    listChildlayer1 = teamHierarchyModelList.get(0).getChildlayers().get(position).getChildlayers();
                    if (listChildlayer1.size() > 0) {
                        setAdapterList(listChildlayer1);
                    } else {
                        // A leaf at the first level needs no deeper spinners, so all three lower
                        // spinners are hidden before members are requested.
                        secondspinnerList.setVisibility(View.GONE);
                        thirdspinnerList.setVisibility(View.GONE);
                        fourthspinnerList.setVisibility(View.GONE);
                        String teamId = teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid();
                        if (isNetworkAvailable()) {
                            getTeamHierarchyMembers(teamId);
                        } else {
                            showSimpleAlert("", "Oops...No Internet connection.");
                        }

                        Log.i("Orin", "secondspinnerList selected");
                    }
                } else {
                    // Clearing the first level hides every dependent view: the three lower
                    // spinners, the member spinner, and the branch list with its container.
                    secondspinnerList.setVisibility(View.GONE);
                    thirdspinnerList.setVisibility(View.GONE);
                    fourthspinnerList.setVisibility(View.GONE);
                    SOSpinner.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    view_layout.setVisibility(View.GONE);
                    Log.i("Orin first spinner", "position <0 selected");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same rule one level down: the position indexes listChildlayer1, which the first
        // spinner's listener filled.
        secondspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getName());
                    Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getHaschildren());
                    Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getChildlayers().size());
                    listChildlayer2 = listChildlayer1.get(position).getChildlayers();
                    if (listChildlayer2.size() > 0) {
                        setAdapterList2(listChildlayer2);
                    } else {
                        // Leaf at the second level: only the third and fourth spinners are hidden,
                        // and the second spinner stays visible.
                        thirdspinnerList.setVisibility(View.GONE);
                        fourthspinnerList.setVisibility(View.GONE);
                        String teamId = listChildlayer1.get(position).getTeamid();
                        if (isNetworkAvailable()) {
                            getTeamHierarchyMembers(teamId);
                        } else {
                            showSimpleAlert("", "Oops...No Internet connection.");
                        }

                        Log.i("Orin", "secondspinnerList selected");
                    }
                } else {
                    thirdspinnerList.setVisibility(View.GONE);
                    fourthspinnerList.setVisibility(View.GONE);
                    SOSpinner.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    view_layout.setVisibility(View.GONE);
                    Log.i("Orin second spinner", "position <0 selected");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Third level, indexing listChildlayer2; a node with children fills listChildlayer3 and
        // shows the fourth spinner.
        thirdspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getName());
                    Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getHaschildren());
                    Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getChildlayers().size());
                    listChildlayer3 = listChildlayer2.get(position).getChildlayers();
                    if (listChildlayer3.size() > 0) {
                        setAdapterList3(listChildlayer3);
                    } else {
                        fourthspinnerList.setVisibility(View.GONE);
                        String teamId = listChildlayer2.get(position).getTeamid();
                        if (isNetworkAvailable()) {
                            getTeamHierarchyMembers(teamId);
                        } else {
                            showSimpleAlert("", "Oops...No Internet connection.");
                        }

                        Log.i("Orin", "secondspinnerList selected");
                    }
                } else {
                    fourthspinnerList.setVisibility(View.GONE);
                    SOSpinner.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    view_layout.setVisibility(View.GONE);
                    Log.i("Orin second spinner", "position <0 selected");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The fourth spinner is the deepest level, so it does not look for children and always
        // loads members for the chosen entry's teamid.
        fourthspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    String teamId = listChildlayer3.get(position).getTeamid();
                    if (isNetworkAvailable()) {
                        getTeamHierarchyMembers(teamId);
                    } else {
                        showSimpleAlert("", "Oops...No Internet connection.");
                    }
                } else {
                    // Clearing the deepest level only hides the member spinner and the branch
                    // list, because no spinner lies below it.
                    SOSpinner.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    view_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Sets up the toolbar with a custom title view and a back arrow that closes the screen.
     */
    private void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.ftoolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText("Select Branch");
        setSupportActionBar(toolbar);
        // The built-in action bar title is turned off because the text is shown in the custom
        // toolbar_title view.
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
    }

    /**
     * Loads the team tree for the given root team id and fills the first spinner. Every outcome
     * (success, HTTP error, failure) dismisses the progress dialog shown at the start.
     */
    private void getTeamHierarchy(String userteamid) {
        showProgressDialog("Loading, please wait....");
        CustomerService apiService = RestService.createServicev1(CustomerService.class);
        Call<RestResponse> call = apiService.getTeamHierarchy(userToken, userteamid);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    dismissProgressDialog();
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        // A TypeToken is needed because the generic list type is erased at
                        // runtime; Gson uses it to build TeamHierarchyModel items from the
                        // response's data field.
                        Type listType1 = new TypeToken<ArrayList<TeamHierarchyModel>>() {
                        }.getType();
                        teamHierarchyModelList = new Gson().fromJson(response.body().getData(), listType1);
                        if (Utils.isNotNullAndNotEmpty(teamHierarchyModelList)) {
                            firstspinnerList.setVisibility(View.VISIBLE);
                            // Only the first root model is used, and the first spinner lists that
                            // root's child layers, not the roots themselves.
                            teamHierarchtFirstLevelAdapter = new TeamHierarchtFirstLevelAdapter(TeamHierarchyActivity.this, teamHierarchyModelList.get(0).getChildlayers());
                            firstspinnerList.setAdapter(teamHierarchtFirstLevelAdapter);

                        } else {
                            // An empty or null parsed list is handled like a failed call: the main
                            // layout is hidden and the no-data message is shown.
                            main_layout.setVisibility(View.GONE);
                            firstspinnerList.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    // On a non-2xx status the same no-data state is shown.
                    dismissProgressDialog();
                    main_layout.setVisibility(View.GONE);
                    firstspinnerList.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                dismissProgressDialog();
                main_layout.setVisibility(View.GONE);
                firstspinnerList.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the second spinner and gives it a new adapter over the given child layers, replacing
     * what it showed before.
     */
    private void setAdapterList(final List<Childlayer> childlayers) {
        secondspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtSecondLevelAdapter = new TeamHierarchtSecondLevelAdapter(TeamHierarchyActivity.this, childlayers);
        secondspinnerList.setAdapter(teamHierarchtSecondLevelAdapter);
        teamHierarchtSecondLevelAdapter.notifyDataSetChanged();
    }

    /**
     * Same as setAdapterList for the third spinner, with the children of the second-level choice.
     */
    private void setAdapterList2(final List<Childlayer> childlayersChild) {

        thirdspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtThirdLevelAdapter = new TeamHierarchtThirdLevelAdapter(TeamHierarchyActivity.this, childlayersChild);
        thirdspinnerList.setAdapter(teamHierarchtThirdLevelAdapter);
        teamHierarchtThirdLevelAdapter.notifyDataSetChanged();
    }

    /**
     * Same for the fourth spinner, with the children of the third-level choice.
     */
    private void setAdapterList3(final List<Childlayer> childlayersChild) {

        fourthspinnerList.setVisibility(View.VISIBLE);
        teamHierarchtFourthLevelAdapter = new TeamHierarchtFourthLevelAdapter(TeamHierarchyActivity.this, childlayersChild);
        fourthspinnerList.setAdapter(teamHierarchtFourthLevelAdapter);
        teamHierarchtFourthLevelAdapter.notifyDataSetChanged();

    }


    /**
     * Loads the members of a leaf team and fills the member spinner. Choosing a member then
     * triggers the branch request, so this call links the hierarchy part to the branch part.
     */
    private void getTeamHierarchyMembers(String teamid) {
        showProgressDialog("Loading, please wait....");
        CustomerService apiService = RestService.createServicev1(CustomerService.class);
        Call<RestResponse> call = apiService.getTeamHierarchyMembers(userToken, teamid);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    dismissProgressDialog();
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<Userprofile>>() {
                        }.getType();
                        // Replaces the member list with the parsed Userprofile items; the spinner
                        // listener below reads this field, not a captured copy.
                        teamMembersHeirarchyArrayList = gson.fromJson(response.body().getData(), type);
                        if (Utils.isNotNullAndNotEmpty(teamMembersHeirarchyArrayList)) {
                            SOSpinner.setVisibility(View.VISIBLE);
                            soSpinnerAdapter = new SOSpinnerAdapter(TeamHierarchyActivity.this, teamMembersHeirarchyArrayList);
                            SOSpinner.setAdapter(soSpinnerAdapter);
                            soSpinnerAdapter.notifyDataSetChanged();

                            // The member listener is attached again after each successful load, so
                            // it always sits on the spinner whose adapter matches the current
                            // member list.
                            SOSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    if (position >= 0) {
                                        // The member's userid is the key for the branch request;
                                        // the organization id is only logged.
                                        String userId = teamMembersHeirarchyArrayList.get(position).getUserid();
                                        Log.i("Orin", "userId - - - " + userId);
                                        Log.i("Orin", "orgid - - - " + teamMembersHeirarchyArrayList.get(position).getOrganizationid());
                                        if (isNetworkAvailable()) {
                                            getBranchesForUserId(userId);
                                        } else {
                                            showSimpleAlert("", "Oops...No Internet connection.");
                                        }
                                    } else {
                                        // With no member chosen, the branch list and its container
                                        // are hidden so branches from an earlier member are not
                                        // left on screen.
                                        Log.i("Orin so spinner", "position <0 ");
                                        listview.setVisibility(View.GONE);
                                        view_layout.setVisibility(View.GONE);
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {


                            // An empty member list shows the toast and hides the member spinner
                            // together with any branch list from an earlier selection.
                            showToast("No SO available");
                            SOSpinner.setVisibility(View.GONE);
                            listview.setVisibility(View.GONE);
                            view_layout.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // On an HTTP error or a network failure only the member spinner is hidden; the
                    // branch list views are not touched on these paths.
                    dismissProgressDialog();

                    showToast("No SO available");
                    SOSpinner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                dismissProgressDialog();
                showToast("No SO available");
                SOSpinner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the branches of the chosen member into the RecyclerView. The list it stores is the one
     * the row-tap handler in onCreate reads by position.
     */
    private void getBranchesForUserId(String uid) {
        showProgressDialog("Loading, please wait....");
        CustomerService apiService = RestService.createServicev1(CustomerService.class);
        Call<RestResponse> call = apiService.getBranchesForUserId(userToken, uid);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.isSuccessful()) {
                    dismissProgressDialog();
                    if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                        Type listType1 = new TypeToken<ArrayList<BranchesModel>>() {
                        }.getType();
                        // Replacing branchesModelList here changes which branch a later row tap
                        // opens, so it must be assigned before the new adapter is set.
                        branchesModelList = new Gson().fromJson(response.body().getData(), listType1);
                        if (Utils.isNotNullAndNotEmpty(branchesModelList)) {
                            UserBranchesAdapter detailAdapter = new UserBranchesAdapter(TeamHierarchyActivity.this, branchesModelList);
                            view_layout.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.VISIBLE);
                            // user_branches is shown only when no branches could be loaded and is
                            // hidden whenever a list is displayed.
                            user_branches.setVisibility(View.GONE);
                            listview.setAdapter(detailAdapter);
                            listview.getAdapter().notifyDataSetChanged();
                            // The RecyclerView needs a layout manager before it can lay out any
                            // rows, so the list appears only once this line has run.
                            listview.setLayoutManager(new LinearLayoutManager(TeamHierarchyActivity.this));
                        } else {
                            // The dialog was already dismissed when the successful response
                            // arrived, so this second dismiss runs on a dialog that is no longer
                            // showing.
                            dismissProgressDialog();
                            listview.setVisibility(View.GONE);
                            user_branches.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    // HTTP errors and failures are treated like an empty result: the list is
                    // hidden and user_branches is shown.
                    dismissProgressDialog();
                    listview.setVisibility(View.GONE);
                    user_branches.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                dismissProgressDialog();
                listview.setVisibility(View.GONE);
                user_branches.setVisibility(View.VISIBLE);
            }
        });
    }

}

/*
 * Shows a two-tab screen for picking a branch. The first tab walks a team tree through up to four
 * cascading spinners, and the second lists the user's assigned branches with a search box. In the
 * team tab the tree is fetched once, and each spinner choice fills the next spinner from the
 * chosen node's children. Depending on the stored user type, a choice may also store that node's
 * team and supervisor ids in fields and request branches, passing every id stored so far. A node
 * with no children instead triggers a fetch of its team members, and picking a member fetches that
 * member's branches. In either tab, tapping a branch opens CreatePlanActivity with the branch as
 * JSON plus the plan status and date taken from the launching intent.
 */
package com.tallavia.sudlife.lite.branches.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.adapter.CustomerOnlineAdapter;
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
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the toolbar and the pager; the two tab fragments do all loading and read their inputs from
 * this activity's launching intent.
 */
public class ShowHierarchyActivity extends BaseActivity
{

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;
    private TabLayout tabLayout;
    /**
     * Public and static, so code outside this class can reach the most recently created instance;
     * it is assigned in onCreate and never cleared in this class.
     */
    public static ShowHierarchyActivity showHierarchyActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_hierarchy);
        showHierarchyActivity = this;


        // Must run after setContentView, since it looks up the toolbar and title views in the
        // inflated layout.
        initToolBar();
        // Create the adapter that will return a fragment for each of the two
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        // getItem is consulted only when the fragment manager does not already hold a fragment for
        // that page, so each tab fragment is normally built once.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        //Set the TabLayout for the tabs
        tabLayout = (TabLayout)findViewById(R.id.tabs);
        // Must follow setAdapter: the tabs are built from the adapter's page count and titles,
        // giving "By Teams" and "By Branches".
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Hides the action bar's own title and writes the fixed text into a separate TextView, so that
     * text is the only title shown.
     */
    private void initToolBar()
    {
        Toolbar mToolBar = (Toolbar) findViewById(R.id.ftoolbar);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Select Branch");
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Tapping the navigation icon just finishes this activity; no result is set for the
        // caller.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ShowHierarchyActivity.this.finish();
            }
        });
        if (getSupportActionBar() != null)
        {
            // Shows the back arrow that the navigation listener above reacts to.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter
    {

        public SectionsPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        /**
         * Page 0 is the team hierarchy tab and page 1 the branch list tab; any other position
         * returns null, which the pager does not ask for while getCount returns 2.
         */
        @Override
        public Fragment getItem(int position)
        {
            // getItem is called to instantiate the fragment for the given page.
            if (position == 0){
                return new HierarchyFragment();
            }
            else if (position == 1){
                return new BranchesFragment();
            }
            return null;
        }

        @Override
        public int getCount()
        {
            // Show 2 total pages.
            return 2;
        }

        /**
         * Titles must stay in the same order as getItem, because TabLayout labels each tab from
         * this method by position.
         */
        @Override
        public CharSequence getPageTitle(int position)
        {
            switch (position)
            {
                case 0:
                    return "By Teams";
                case 1:
                    return "By Branches";
            }
            return null;
        }
    }

    /**
     * Team tab. Holds the parsed tree, the child list for each spinner level, and the ids picked
     * so far; all of them are changed on the main thread by spinner callbacks and Retrofit
     * callbacks.
     */
    public static class HierarchyFragment extends Fragment
    {

        /**
         * Four spinners for the tree levels, plus SOSpinner for the members of a team whose node
         * has no children.
         */
        private MaterialSpinner firstspinnerList, secondspinnerList, thirdspinnerList, fourthspinnerList,SOSpinner;
        private RecyclerView listview;
        private TextView user_branches, no_data;
        private LinearLayout main_layout;
        private ScrollView scrollView;
        private RelativeLayout view_layout;
        private String userToken,userteamid, userType;
        private int userLevel;
        /**
         * Parsed server tree; only element 0 is used, and its children feed the first spinner.
         */
        private List<TeamHierarchyModel> teamHierarchyModelList = new ArrayList<>();
        /**
         * Children of the node picked in the first spinner, which the second spinner's positions
         * index into; listChildlayer2 and listChildlayer3 play the same role one level lower each.
         * Each is replaced, not cleared, on every choice.
         */
        private List<Childlayer> listChildlayer1 = new ArrayList<>();
        private  List<Childlayer> listChildlayer2 = new ArrayList<>();
        private  List<Childlayer> listChildlayer3 = new ArrayList<>();

        /**
         * Team members other than the chosen team's supervisor; SOSpinner positions index into
         * this list.
         */
        private ArrayList<Userprofile> newSOlist ;
        /**
         * One progress dialog shared by every request this fragment makes; created lazily in
         * showProgressDialog.
         */
        private ProgressDialog dialog = null;
        private ArrayList<Userprofile> teamMembersHeirarchyArrayList = new ArrayList<>();
        /**
         * Plan status and date from the launching intent, passed on unchanged to
         * CreatePlanActivity when a branch row is tapped.
         */
        private int planststatus;
        private String plandate;

        private TeamHierarchtFirstLevelAdapter teamHierarchtFirstLevelAdapter ;
        private TeamHierarchtSecondLevelAdapter teamHierarchtSecondLevelAdapter;
        private TeamHierarchtThirdLevelAdapter teamHierarchtThirdLevelAdapter;
        private TeamHierarchtFourthLevelAdapter teamHierarchtFourthLevelAdapter;

        private SOSpinnerAdapter soSpinnerAdapter;

        /**
         * Branches from the last response; newBranchesList keeps only those not marked deleted,
         * and the RecyclerView rows and their click positions index into it.
         */
        private List<BranchesModel> branchesModelList ;
        private List<BranchesModel> newBranchesList;


        /**
         * Team and supervisor ids of the nodes picked so far, one pair per level. Which pair a
         * spinner writes depends on userType, and values persist across choices, so each branch
         * request carries every pair set earlier. Only zhUserId and zhTeamId start as empty
         * strings; the rest start as null.
         */
        private String regionalTeamId,regionalUserId,coTeamId,coUserId , areaTeamId,
                areaUserId , locationTeamId,locationUserid  , zhUserId = "",zhTeamId = "";

        /**
         * Reads plan status, plan date and the starting team id from the intent, each only when
         * present, so absent extras leave the fields at 0 or null.
         */
        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            if (getActivity().getIntent().getExtras() != null )
            {
                if (getActivity().getIntent().getExtras().containsKey("planstatus"))
                {
                    planststatus = getActivity().getIntent().getIntExtra("planstatus", 0);
                }

            }
            if (getActivity().getIntent().getExtras() != null )
            {
                if (getActivity().getIntent().getExtras().containsKey("plandate"))
                {
                    plandate = getActivity().getIntent().getStringExtra("plandate");
                }

            }
            if (getActivity().getIntent().getExtras() != null)
            {
                if (getActivity().getIntent().getExtras().containsKey("USERTEAMID"))
                {
                    userteamid = getActivity().getIntent().getStringExtra("USERTEAMID");
                }

            }
            userToken = SharedPreferenceManager.getInstance().getString("user_token", "");
            userLevel = SharedPreferenceManager.getInstance().getInt("userlevel", 0);
            // userType decides which id fields each spinner level writes; the comparisons ignore
            // case, and an empty value matches no case, so then only the spinner cascade and
            // member fetches run.
            userType = SharedPreferenceManager.getInstance().getString("supervisoremptype", "");


            Log.i("Ravel","userLevel = = = = ="+userLevel);
            Log.i("Ravel","userType = = = = ="+userType);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            // All views are looked up before any request is made, because the request callbacks
            // write to them.
            View view = inflater.inflate(R.layout.activity_team_hierarchy, container, false);
            main_layout=(LinearLayout)view.findViewById(R.id.main_layout);
            scrollView=(ScrollView)view.findViewById(R.id.scrollView);
            firstspinnerList = (MaterialSpinner) view.findViewById(R.id.spinner);
            secondspinnerList = (MaterialSpinner) view.findViewById(R.id.spinner_child1);
            thirdspinnerList = (MaterialSpinner) view.findViewById(R.id.spinner_child2);
            fourthspinnerList = (MaterialSpinner) view.findViewById(R.id.spinner_child4);
            SOSpinner = (MaterialSpinner) view.findViewById(R.id.spinner_so);
            listview= (RecyclerView) view.findViewById(R.id.listview);

            // add click listener
            listview.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), listview, new RecyclerTouchListener.ClickListener()
            {
                // Positions match newBranchesList because the row adapter is built from that list
                // in getExclusiveBranchesForUserId. The "finish" extra is set to true here, while
                // the branch tab sends none.
                @Override
                public void onClick(View view, final int position)
                {
                    Intent intent = new Intent(getActivity(), CreatePlanActivity.class);
                    intent.putExtra("customer", new Gson().toJson(newBranchesList.get(position)));
                    intent.putExtra("customerid", newBranchesList.get(position).getCustomerid());
                    intent.putExtra("finish", true);
                    intent.putExtra("planstatus", planststatus);
                    intent.putExtra("plandate", plandate);
                    startActivity(intent);

                }

                @Override
                public void onLongClick(View view, int position)
                {

                }
            }));

            view_layout=(RelativeLayout) view.findViewById(R.id.view1);
            user_branches = (TextView)view.findViewById(R.id.user_branches);
            no_data = (TextView)view.findViewById(R.id.no_data);


            // The tree is requested only here; if the device is offline now, this fragment does
            // not request it again.
            if (isNetworkAvailable())
            {

                scrollView.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                getTeamHierarchy(userteamid);
            }
            else
            {
                // Offline, the alert is shown and no_data reports the missing connection.
                showSimpleAlert("", "Oops...No Internet connection.");
                no_data.setVisibility(View.VISIBLE);
                no_data.setText("No Internet.");
            }
            // Registered whether or not a request was sent, so the first spinner reacts as soon as
            // getTeamHierarchy gives it an adapter.
            setListeners();
            return view;
        }

        /**
         * True only when an active network exists and reports connected; a null active network
         * counts as offline.
         */
        public boolean isNetworkAvailable()
        {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }

        /**
         * The OK button has no listener, so tapping it only closes the dialog.
         */
        public void showSimpleAlert(String title, String message)
        {
            new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", null)
                    .show();
        }

        /**
         * Chains the four spinners. Each choice fills the next level from the chosen node's
         * children or, at a node without children, hides the levels below and loads that team's
         * members into SOSpinner. The fourth spinner always loads members.
         */
        private void setListeners()
        {
            firstspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {

                    // A negative position is treated as no real choice; then every level below,
                    // SOSpinner and the branch panel are hidden.
                    if (position>=0)
                    {
                        Log.i("++++++" + position, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(position).getName());
                        Log.i("++++++" + position, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(position).getHaschildren());
                        Log.i("++++++" + position, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(position).getChildlayers().size());
                        Log.i("++++++" + position, "++++" + teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid());

                        // This list becomes the one the second spinner's positions index into.
                        listChildlayer1 = teamHierarchyModelList.get(0).getChildlayers().get(position).getChildlayers();


                        // At this level "Zonal Business Director" stores the regional pair, "RH"
                        // the co pair, "RL" the area pair and "AH" the location pair. Any other
                        // type stores nothing and requests no branches. Each match asks for
                        // branches with an empty user id, so only the stored pairs describe the
                        // request.
                        if (userType.equalsIgnoreCase("Zonal Business Director"))
                        {
                            Log.i("Ravel", "rhuserid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid());
                            Log.i("Ravel", "regionid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid());
                            regionalTeamId = "";
                            regionalUserId = "";
                            regionalUserId = teamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid();


                            regionalTeamId = teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid();
                            // Example: type "Zonal Business Director" picking a node with team T1
                            // and supervisor S1 sets regionalTeamId to T1 and regionalUserId to
                            // S1. The request also carries any co, area or location ids left from
                            // earlier choices.
                            getExclusiveBranchesForUserId("");
                        }
                        else if (userType.equalsIgnoreCase("RH"))
                        {
                            Log.i("Ravel", "couserid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid());
                            Log.i("Ravel", "controllingofficeid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid());
                            coTeamId = "";
                            coUserId = "";
                            coUserId = teamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid();


                            coTeamId = teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid();
                            getExclusiveBranchesForUserId("");
                        }
                        else if (userType.equalsIgnoreCase("RL"))
                        {
                            Log.i("Ravel", "areauserid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid());
                            Log.i("Ravel", "areaid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid());
                            areaTeamId = "";
                            areaUserId = "";
                            areaUserId = teamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid();


                            areaTeamId = teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid();
                            getExclusiveBranchesForUserId("");
                        }
                        else if (userType.equalsIgnoreCase("AH"))
                        {
                            Log.i("Ravel", "locationuserid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid());
                            Log.i("Ravel", "locationid = = = = =" + teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid());
                            locationTeamId = "";
                            locationUserid = "";
                            locationUserid = teamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid();


                            locationTeamId = teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid();
                            getExclusiveBranchesForUserId("");
                        }


                        // A node with children feeds the second spinner and no member fetch runs
                        // yet. A node without children hides levels two to four and fetches its
                        // members instead.
                        if (listChildlayer1.size()>0)
                        {
                            setAdapterList(listChildlayer1);
                        }
                        else
                        {

                            secondspinnerList.setVisibility(View.GONE);
                            thirdspinnerList.setVisibility(View.GONE);
                            fourthspinnerList.setVisibility(View.GONE);
                            // The supervisor id is passed on so that this person is left out of
                            // the member list.
                            String searchTeamId = teamHierarchyModelList.get(0).getChildlayers().get(position).getTeamid();
                            String supervisorId = teamHierarchyModelList.get(0).getChildlayers().get(position).getSupervisorid();
                            Log.i("Ravel","first spinner supervisorId = = = ="+ supervisorId);

                            if (isNetworkAvailable())
                            {
                                getTeamHierarchyMembers(searchTeamId, supervisorId);
                            }
                            else
                            {
                                showSimpleAlert("", "Oops...No Internet connection.");
                            }
                            Log.i("Ravel","secondspinnerList selected");
                        }
                    }
                    else
                    {
                        // Clearing the first level hides the whole chain below it, but the stored
                        // id fields keep their values.
                        secondspinnerList.setVisibility(View.GONE);
                        thirdspinnerList.setVisibility(View.GONE);
                        fourthspinnerList.setVisibility(View.GONE);
                        SOSpinner.setVisibility(View.GONE);
                        view_layout.setVisibility(View.GONE);
                        Log.i("Ravel first spinner","position <0 selected");

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            //listening to item selection
            secondspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {

                    // Same pattern one level down, with positions indexing listChildlayer1.
                    if (position>=0)
                    {
                        Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getName());
                        Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getHaschildren());
                        Log.i("++++++" + position, "++++" + listChildlayer1.get(position).getChildlayers().size());

                        listChildlayer2 = listChildlayer1.get(position).getChildlayers();


                        // Here "Zonal Business Director" stores the co pair, "RH" the area pair
                        // and "CO" the location pair, each followed by a branch request; "AH" only
                        // logs, so no branch request is made at this level for it.
                        if (userType.equalsIgnoreCase("Zonal Business Director"))
                        {
                            Log.i("Ravel", "couserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                            Log.i("Ravel", "controllingofficeid = = = = =" + listChildlayer1.get(position).getTeamid());
                            coTeamId = "";
                            coUserId = "";
                            coUserId = listChildlayer1.get(position).getSupervisorid();


                            coTeamId = listChildlayer1.get(position).getTeamid();
                            getExclusiveBranchesForUserId("");
                        }
                        else if (userType.equalsIgnoreCase("RH"))
                        {
                            Log.i("Ravel", "areauserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                            Log.i("Ravel", "areaid = = = = =" + listChildlayer1.get(position).getTeamid());
                            areaTeamId = "";
                            areaUserId = "";
                            areaUserId = listChildlayer1.get(position).getSupervisorid();


                            areaTeamId = listChildlayer1.get(position).getTeamid();
                            getExclusiveBranchesForUserId("");
                        }
                        else if (userType.equalsIgnoreCase("CO"))
                        {
                            Log.i("Ravel", "locationuserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                            Log.i("Ravel", "locationid = = = = =" + listChildlayer1.get(position).getTeamid());
                            locationTeamId = "";
                            locationUserid = "";
                            locationUserid = listChildlayer1.get(position).getSupervisorid();


                            locationTeamId = listChildlayer1.get(position).getTeamid();
                            getExclusiveBranchesForUserId("");
                        }
                        else if (userType.equalsIgnoreCase("AH"))
                        {
                            Log.i("Ravel", "souserid = = = = =" + listChildlayer1.get(position).getSupervisorid());
                            Log.i("Ravel", "soid = = = = =" + listChildlayer1.get(position).getTeamid());
                        }


                        // Children go to the third spinner; otherwise levels three and four are
                        // hidden and the node's members are fetched.
                        if (listChildlayer2.size()>0)
                        {
                            setAdapterList2(listChildlayer2);
                        }
                        else
                        {
                            thirdspinnerList.setVisibility(View.GONE);
                            fourthspinnerList.setVisibility(View.GONE);

                            String searchTeamId = listChildlayer1.get(position).getTeamid();
                            String supervisorId = listChildlayer1.get(position).getSupervisorid();
                            Log.i("Ravel","second spinner supervisorId = = = ="+ supervisorId);

                            if (isNetworkAvailable())
                            {
                                getTeamHierarchyMembers(searchTeamId,supervisorId);
                            }
                            else
                            {
                                showSimpleAlert("", "Oops...No Internet connection.");
                            }
                            Log.i("Ravel","secondspinnerList selected");
                        }
                    }
                    else
                    {

                        // Only the levels below this one are hidden; the second spinner itself
                        // stays visible.
                        thirdspinnerList.setVisibility(View.GONE);
                        fourthspinnerList.setVisibility(View.GONE);
                        SOSpinner.setVisibility(View.GONE);
                        view_layout.setVisibility(View.GONE);
                        Log.i("Ravel second spinner","position <0 selected");

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            //listening to item selection
            thirdspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {

                    if (position>=0)
                    {
                        Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getName());
                        Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getHaschildren());
                        Log.i("++++++" + position, "++++" + listChildlayer2.get(position).getChildlayers().size());

                        // Positions index listChildlayer2, and the chosen node's children become
                        // the fourth spinner's list.
                        listChildlayer3 = listChildlayer2.get(position).getChildlayers();


                        // At this level only "Zonal Business Director" (area pair) and "RH"
                        // (location pair) store ids and request branches; "CO" and "AH" only log.
                        if (userType.equalsIgnoreCase("Zonal Business Director"))
                        {
                            Log.i("Ravel", "ahuserid = = = = =" + listChildlayer2.get(position).getSupervisorid());
                            Log.i("Ravel", "areaid = = = = =" + listChildlayer2.get(position).getTeamid());
                            areaTeamId = "";
                            areaUserId = "";
                            areaUserId = listChildlayer2.get(position).getSupervisorid();


                            areaTeamId = listChildlayer2.get(position).getTeamid();
                            getExclusiveBranchesForUserId("");
                        }
                        else if (userType.equalsIgnoreCase("RH"))
                        {
                            Log.i("Ravel", "locationuserid = = = = =" + listChildlayer2.get(position).getSupervisorid());
                            Log.i("Ravel", "locationid = = = = =" + listChildlayer2.get(position).getTeamid());
                            locationTeamId = "";
                            locationTeamId = "";
                            locationUserid = listChildlayer2.get(position).getSupervisorid();


                            locationTeamId = listChildlayer2.get(position).getTeamid();
                            getExclusiveBranchesForUserId("");
                        }
                        else if (userType.equalsIgnoreCase("CO"))
                        {
                            Log.i("Ravel", "souserid = = = = =" + listChildlayer2.get(position).getSupervisorid());
                            Log.i("Ravel", "soid = = = = =" + listChildlayer2.get(position).getTeamid());
                        }
                        else if (userType.equalsIgnoreCase("AH"))
                        {
                            Log.i("Ravel", " = = = = =" + listChildlayer2.get(position).getSupervisorid());
                            Log.i("Ravel", " = = = = =" + listChildlayer2.get(position).getTeamid());
                        }


                        // Children fill the fourth spinner; a node without children hides it and
                        // loads its members.
                        if (listChildlayer3.size()>0)
                        {
                            setAdapterList3(listChildlayer3);
                        }
                        else
                        {
                            fourthspinnerList.setVisibility(View.GONE);

                            String searchTeamId = listChildlayer2.get(position).getTeamid();
                            String supervisorId = listChildlayer2.get(position).getSupervisorid();
                            Log.i("Ravel","third spinner supervisorId = = = ="+ supervisorId);

                            if (isNetworkAvailable())
                            {
                                getTeamHierarchyMembers(searchTeamId,supervisorId);
                            }
                            else
                            {
                                showSimpleAlert("", "Oops...No Internet connection.");
                            }
                            Log.i("Ravel","secondspinnerList selected");
                        }
                    }
                    else
                    {
                        fourthspinnerList.setVisibility(View.GONE);
                        SOSpinner.setVisibility(View.GONE);
                        view_layout.setVisibility(View.GONE);
                        Log.i("Ravel second spinner","position <0 selected");

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            //listening to item selection
            fourthspinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {

                    // No spinner exists below this level, so any real choice loads that team's
                    // members; positions index listChildlayer3.
                    if (position >= 0)
                    {

                        String searchTeamId = listChildlayer3.get(position).getTeamid();
                        String supervisorId = listChildlayer3.get(position).getSupervisorid();
                        Log.i("Ravel","forth spinner supervisorId = = = ="+ supervisorId);

                        // Only "Zonal Business Director" stores ids here, writing the location
                        // pair and requesting branches; the other listed types only log.
                        if (userType.equalsIgnoreCase("Zonal Business Director"))
                        {
                            Log.i("Ravel", "lhuserid = = = = =" + listChildlayer3.get(position).getSupervisorid());
                            Log.i("Ravel", "locationid = = = = =" + listChildlayer3.get(position).getTeamid());
                            locationTeamId = "";
                            locationUserid = "";
                            locationUserid = listChildlayer3.get(position).getSupervisorid();


                            locationTeamId = listChildlayer3.get(position).getTeamid();
                            getExclusiveBranchesForUserId("");
                        }
                        else if (userType.equalsIgnoreCase("RH"))
                        {
                            Log.i("Ravel", "souserid = = = = =" + listChildlayer3.get(position).getSupervisorid());
                            Log.i("Ravel", "soid = = = = =" + listChildlayer3.get(position).getTeamid());
                        }
                        else if (userType.equalsIgnoreCase("CO"))
                        {
                            Log.i("Ravel", "111 = = = = =" + listChildlayer3.get(position).getSupervisorid());
                            Log.i("Ravel", "111 = = = = =" + listChildlayer3.get(position).getTeamid());
                        }
                        else if (userType.equalsIgnoreCase("AH"))
                        {

                            Log.i("Ravel", "222 = = = = =" + listChildlayer3.get(position).getSupervisorid());
                            Log.i("Ravel", "222 = = = = =" + listChildlayer3.get(position).getTeamid());
                        }
                        else if (userType.equalsIgnoreCase("LH"))
                        {

                            Log.i("Ravel", "LH222 = = = = =" + listChildlayer3.get(position).getSupervisorid());
                            Log.i("Ravel", "LH222 = = = = =" + listChildlayer3.get(position).getTeamid());
                        }
                        // Runs for every user type, unlike the branch request above.
                        if (isNetworkAvailable())
                        {
                            getTeamHierarchyMembers(searchTeamId, supervisorId);
                        }
                        else
                        {
                            showSimpleAlert("", "Oops...No Internet connection.");
                        }
                    }
                    else
                    {
                        // Unlike the upper levels, this also hides the RecyclerView itself, not
                        // only its surrounding panel.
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
         * Builds a fresh adapter over the given list and replaces the spinner's previous one, so
         * earlier choices at this level are dropped.
         */
        private void setAdapterList(final List<Childlayer> branchesHierearchyList)
        {
            secondspinnerList.setVisibility(View.VISIBLE);

            teamHierarchtSecondLevelAdapter = new TeamHierarchtSecondLevelAdapter(getActivity(),branchesHierearchyList);
            secondspinnerList.setAdapter(teamHierarchtSecondLevelAdapter);
            teamHierarchtSecondLevelAdapter.notifyDataSetChanged();


        }

        /**
         * Fills the third spinner from the children of the second-level choice, replacing its
         * previous adapter.
         */
        private void setAdapterList2(final List<Childlayer> childlayers1)
        {
            thirdspinnerList.setVisibility(View.VISIBLE);

            teamHierarchtThirdLevelAdapter = new TeamHierarchtThirdLevelAdapter(getActivity(),childlayers1);
            thirdspinnerList.setAdapter(teamHierarchtThirdLevelAdapter);
            teamHierarchtThirdLevelAdapter.notifyDataSetChanged();
        }

        /**
         * Fills the fourth spinner from the children of the third-level choice; its choices lead
         * straight to a member fetch.
         */
        private void setAdapterList3(final List<Childlayer> childlayers2)
        {
            fourthspinnerList.setVisibility(View.VISIBLE);

            teamHierarchtFourthLevelAdapter = new TeamHierarchtFourthLevelAdapter(getActivity(),childlayers2);
            fourthspinnerList.setAdapter(teamHierarchtFourthLevelAdapter);
            teamHierarchtFourthLevelAdapter.notifyDataSetChanged();


        }

        /*
       * Gets the team hierarchy from server
       * */
        private void getTeamHierarchy(String userTeamId)
        {
            // Every callback path dismisses the dialog, the success path before it parses
            // anything.
            showProgressDialog("Loading, please wait....");

            // Enqueued, so the callbacks run later on the main thread; the token and the starting
            // team id are the only inputs.
            Call<RestResponse> idsAsyncTaskCall = RestService.createServicev1(CustomerService.class).getTeamHierarchy(userToken,
                    userTeamId);
            idsAsyncTaskCall.enqueue(new Callback<RestResponse>()
            {
                @Override
                public void onResponse(Call<RestResponse> call, Response<RestResponse> response)
                {
                    if (response.isSuccessful())
                    {
                        dismissProgressDialog();
                        // If the body's string form is empty, nothing beyond dismissing the dialog
                        // happens and the spinners stay as they were.
                        if (Utils.isNotNullAndNotEmpty(response.body().toString()))
                        {
                            Type type = new TypeToken<ArrayList<TeamHierarchyModel>>()
                            {
                            }.getType();
                            // The data field is parsed as a list of TeamHierarchyModel, of which
                            // only the first element's children reach the UI.
                            teamHierarchyModelList = new Gson().fromJson(response.body().getData(), type);
                            // An empty or null list ends like an error response or a failure: the
                            // form is hidden and "No Branches" is shown.
                            if (Utils.isNotNullAndNotEmpty(teamHierarchyModelList))
                            {

                                firstspinnerList.setVisibility(View.VISIBLE);

                                teamHierarchtFirstLevelAdapter = new TeamHierarchtFirstLevelAdapter(getActivity(),
                                        teamHierarchyModelList.get(0).getChildlayers());
                                firstspinnerList.setAdapter(teamHierarchtFirstLevelAdapter);


                            }
                            else
                            {
                                scrollView.setVisibility(View.GONE);
                                main_layout.setVisibility(View.GONE);
                                firstspinnerList.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                                no_data.setText("No Branches");


                            }

                        }

                    }
                    else
                    {
                        dismissProgressDialog();
                        scrollView.setVisibility(View.GONE);
                        main_layout.setVisibility(View.GONE);
                        firstspinnerList.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        no_data.setText("No Branches");


                    }
                }

                @Override
                public void onFailure(Call<RestResponse> call, Throwable t)
                {
                    dismissProgressDialog();
                    scrollView.setVisibility(View.GONE);
                    main_layout.setVisibility(View.GONE);
                    firstspinnerList.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                    no_data.setText("No Branches");

                }
            });
        }

        /*
       * Gets Sales Officers from Server
       * */
        private void getTeamHierarchyMembers(String userTeamId, String supervisorId)
        {
            // Uses the shared dialog, so when a branch request is also pending, whichever response
            // returns first dismisses it.
            showProgressDialog("Loading, please wait....");

            // Only the team id is sent; supervisorId is used locally to filter the result.
            Call<RestResponse> idsAsyncTaskCall = RestService.createServicev1(CustomerService.class).getTeamHierarchyMembers(userToken,
                    userTeamId);

            idsAsyncTaskCall.enqueue(new Callback<RestResponse>()
            {
                @Override
                public void onResponse(Call<RestResponse> call, Response<RestResponse> response)
                {
                    if (response.isSuccessful())
                    {
                        dismissProgressDialog();
                        if (Utils.isNotNullAndNotEmpty(response.body().toString()))
                        {

                            // Replaces the previous member list on every call.
                            teamMembersHeirarchyArrayList = new Gson().fromJson(response.body().getData(), new TypeToken<ArrayList<Userprofile>>(){}.getType());

                            if (Utils.isNotNullAndNotEmpty(teamMembersHeirarchyArrayList))
                            {
                                // Drops members whose user id equals supervisorId, ignoring case.
                                // For example, with members u1 and U2 and supervisor u2, only u1
                                // remains; a null supervisorId matches nobody, so all members are
                                // kept.
                                newSOlist = new ArrayList<>();
                                for (Userprofile userprofile : teamMembersHeirarchyArrayList)
                                {
                                    if (!userprofile.getUserid().equalsIgnoreCase(supervisorId))
                                        newSOlist.add(userprofile);
                                }

                                Log.i("Ravel","listChildlayer1.size() = = = ="+listChildlayer1.size());
                                Log.i("Ravel","listChildlayer2.size() = = = ="+listChildlayer2.size());
                                Log.i("Ravel","listChildlayer3.size() = = = ="+listChildlayer3.size());

                                // Shown whenever at least one member came back, even if filtering
                                // left newSOlist empty.
                                SOSpinner.setVisibility(View.VISIBLE);

                                soSpinnerAdapter = new SOSpinnerAdapter(getActivity(),newSOlist);
                                SOSpinner.setAdapter(soSpinnerAdapter);
                                soSpinnerAdapter.notifyDataSetChanged();

                                //listening to item selection
                                SOSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                                {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                                    {

                                        // A new listener replaces the previous one on each
                                        // response. A real choice loads that member's branches,
                                        // sending the member's user id together with the stored id
                                        // pairs.
                                        if (position >= 0)
                                        {
                                            String userId = newSOlist.get(position).getUserid();
                                            Log.i("Ravel","userId - - - "+userId);
                                            Log.i("Ravel","orgid - - - "+newSOlist.get(position).getOrganizationid());

                                            if (isNetworkAvailable())
                                            {
                                                getExclusiveBranchesForUserId(userId);
                                            } else
                                            {
                                                showSimpleAlert("", "Oops...No Internet connection.");
                                            }
                                        }
                                        else
                                        {
                                            Log.i("Ravel so spinner","position <0 ");
                                            view_layout.setVisibility(View.GONE);
                                        }


                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });


                            }
                            else
                            {
                                // A body that parses to no members, an error response and a
                                // failure all end the same way.
                                showToast("No SO available");
                                SOSpinner.setVisibility(View.GONE);

                            }

                        }

                    }
                    else
                    {
                        dismissProgressDialog();
                        showToast("No SO available");
                        SOSpinner.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<RestResponse> call, Throwable t)
                {
                    dismissProgressDialog();
                    showToast("No SO available");
                    SOSpinner.setVisibility(View.GONE);
                }
            });
        }



        /*
        * Gets branches asign to user
        * */
        private void getExclusiveBranchesForUserId(String userId)
        {
            // Sends the token, the member user id (empty when called from a spinner level) and
            // every stored id pair, whichever level set them.
            showProgressDialog("Loading, please wait....");
            Call<RestResponse> exclusiveBranchesForUser = RestService.createServicev1(CustomerService.class).getExclusiveBranchesForUser(userToken,
                    userId,locationUserid , areaUserId ,coUserId ,regionalUserId ,zhUserId,locationTeamId,areaTeamId,coTeamId,
                    zhTeamId,regionalTeamId);
            exclusiveBranchesForUser.enqueue(new Callback<RestResponse>()
            {
                @Override
                public void onResponse(Call<RestResponse> call, Response<RestResponse> response)
                {
                    if (response.isSuccessful())
                    {
                        try
                        {
                            dismissProgressDialog();
                            branchesModelList = new ArrayList<>();
                            // Checks the data's string form before parsing; empty data hides the
                            // list and shows user_branches.
                            if (Utils.isNotNullAndNotEmpty(response.body().getData().toString()))
                            {
                                branchesModelList = new Gson().fromJson(response.body().getData(), new TypeToken<ArrayList<BranchesModel>>(){}.getType());
                                // Only rows not marked deleted are kept; if every row is deleted,
                                // the list is shown empty rather than the user_branches message.
                                if (!branchesModelList.isEmpty())
                                {
                                    if (branchesModelList.size()>0)
                                    {
                                        newBranchesList = new ArrayList<>();
                                        for (BranchesModel model : branchesModelList)
                                        {
                                            if (!model.getIsdeleted())
                                            {
                                                newBranchesList.add(model);
                                            }

                                        }

                                        // A new adapter per response; the row click listener reads
                                        // newBranchesList, which this same block just rebuilt, so
                                        // positions stay aligned.
                                        UserBranchesAdapter userHierarchyAdapter = new UserBranchesAdapter(getActivity(), newBranchesList);
                                        view_layout.setVisibility(View.VISIBLE);
                                        listview.setVisibility(View.VISIBLE);
                                        user_branches.setVisibility(View.GONE);
                                        listview.setAdapter(userHierarchyAdapter);
                                        listview.getAdapter().notifyDataSetChanged();
                                        // The layout manager is set after the adapter on every
                                        // response, replacing any earlier one.
                                        listview.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    }
                                }
                                else
                                {
                                    dismissProgressDialog();
                                    listview.setVisibility(View.GONE);
                                    user_branches.setVisibility(View.VISIBLE);
                                }

                            }
                            else
                            {
                                if (listview.getVisibility()==View.VISIBLE)
                                {
                                    listview.setVisibility(View.GONE);
                                }
                                user_branches.setVisibility(View.VISIBLE);
                            }
                        }
                        catch (Exception e)
                        {
                            // Any exception while handling the body is printed. The dialog was
                            // already dismissed above, and the rows are hidden like an empty list.
                            e.printStackTrace();
                            listview.setVisibility(View.GONE);
                            user_branches.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        dismissProgressDialog();
                        listview.setVisibility(View.GONE);
                        user_branches.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(Call<RestResponse> call, Throwable t)
                {
                    dismissProgressDialog();
                    listview.setVisibility(View.GONE);
                    user_branches.setVisibility(View.VISIBLE);
                }
            });
        }



        public void showToast(String message)
        {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }


        /**
         * Reuses one dialog per fragment and only updates its message. The user cannot cancel it,
         * a call while it is showing does not show it twice, and any exception from show is
         * swallowed.
         */
        public void showProgressDialog(String message)
        {
            if (dialog == null)
            {
                dialog = new ProgressDialog(getActivity());
            }
            dialog.setMessage(message);
            dialog.setCancelable(false);
            try
            {
                if (!dialog.isShowing())
                {
                    dialog.show();
                }
            }
            catch (Exception e)
            {

            }
        }

        /**
         * If no dialog was ever created, the isShowing call throws and the catch turns the call
         * into a no-op; any other exception is ignored too.
         */
        public void dismissProgressDialog()
        {
            try
            {
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                }
            }
            catch (Exception e)
            {

            }
        }

    }

    /**
     * Branch tab. Loads the user's assigned branches once, the first time the tab becomes visible,
     * and offers a text filter over them.
     */
    public static class BranchesFragment extends Fragment
    {
        /**
         * Plan status and date from the launching intent, forwarded to CreatePlanActivity when a
         * row is tapped.
         */
        private int plan_status;
        private String displaydate;
        private ListView custListView;
        private CustomerOnlineAdapter customerOnlineAdapter;
        private TextView noinfo;
        private ProgressDialog dialog = null;
        private RelativeLayout searchLayout;
        private EditText searchText;
        private String type;
        private String fromclass;
        /**
         * Starts empty and is replaced only by a 200 response with non-empty data, so a failed
         * load leaves it empty and leads to "No Branches".
         */
        List<BranchesModel> branchesModelList = new ArrayList<>();
        /**
         * Set after the first visible attempt whether or not a request was sent, so an offline
         * first visit is not retried when the tab is shown again.
         */
        boolean areBranchesLoaded = false;

        /**
         * Each extra is read only when present, so missing ones leave the fields null or 0.
         */
        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            if (getActivity().getIntent().getExtras() != null )
            {
                if (getActivity().getIntent().getExtras().containsKey("type"))
                {
                    type = getActivity().getIntent().getStringExtra("type");
                }

            }
            if (getActivity().getIntent().getExtras() != null )
            {
                if (getActivity().getIntent().getExtras().containsKey("plandate"))
                {
                    displaydate = getActivity().getIntent().getStringExtra("plandate");
                }

            }
            if (getActivity().getIntent().getExtras() != null )
            {
                if (getActivity().getIntent().getExtras().containsKey("planstatus"))
                {
                    plan_status = getActivity().getIntent().getIntExtra("planstatus", 0);
                }

            }
            if (getActivity().getIntent().getExtras() != null )
            {
                if (getActivity().getIntent().getExtras().containsKey("fromclass"))
                {
                    fromclass = getActivity().getIntent().getStringExtra("fromclass");
                }

            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            // Reuses a list layout whose own toolbar and progress bar are hidden here; the
            // activity's toolbar stays in view, and loading is shown with a progress dialog
            // instead.
            View view = inflater.inflate(R.layout.activity_customer_list, container, false);
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.mListToolBar);
            toolbar.setVisibility(View.GONE);
            noinfo = (TextView) view.findViewById(R.id.noMembers);
            searchLayout = (RelativeLayout) view.findViewById(R.id.searchLayout);
            searchText = (EditText) view.findViewById(R.id.searchText);
            custListView = (ListView) view.findViewById(R.id.memberList);
            view.findViewById(R.id.mProgressBar).setVisibility(View.GONE);
            return view;
        }

        /**
         * Loading is tied to visibility rather than to view creation, because the pager can create
         * this fragment ahead of time as a neighbouring page.
         */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser)
        {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser && !areBranchesLoaded)
            {
                if (isNetworkAvailable())
                    new GetCustomerList().execute();
                else
                {
                    showSimpleAlert("", "Oops...No Internet connection.");
                    noinfo.setVisibility(View.VISIBLE);
                    noinfo.setText("No Internet.");
                }
                areBranchesLoaded = true;
            }
        }

        public void showSimpleAlert(String title, String message)
        {
            new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", null)
                    .show();
        }


        /**
         * The tapped branch comes from the adapter through getItemAtPosition, not by index into
         * branchesModelList. Unlike the team tab, no "finish" extra is sent.
         */
        private void setListener()
        {
            custListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    BranchesModel selectedCust = (BranchesModel) parent.getItemAtPosition(position);
                    Intent intent = new Intent(getActivity(), CreatePlanActivity.class);
                    intent.putExtra("customer", new Gson().toJson(selectedCust));
                    intent.putExtra("customerid", selectedCust.getCustomerid());
                    intent.putExtra("planstatus", plan_status);
                    intent.putExtra("plandate", displaydate);
                    startActivity(intent);
                }
            });
        }
        /**
         * Same check as in the team tab: a null active network counts as offline.
         */
        public boolean isNetworkAvailable()
        {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }

        /**
         * Same lazily created, non-cancelable dialog as in the team tab, one instance per
         * fragment.
         */
        public void showProgressDialog(String message)
        {
            if (dialog == null)
            {
                dialog = new ProgressDialog(getActivity());
            }
            dialog.setMessage(message);
            dialog.setCancelable(false);
            try
            {
                if (!dialog.isShowing())
                {
                    dialog.show();
                }
            }
            catch (Exception e)
            {

            }
        }

        /**
         * Ignores a missing dialog or any error from dismiss.
         */
        public void dismissProgressDialog()
        {
            try
            {
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                }
            }
            catch (Exception e)
            {

            }
        }

        private void setNoCustomers()
        {
            noinfo.setVisibility(View.VISIBLE);
            noinfo.setText("No Branches");
        }

        /**
         * Shows the search box and filters the current adapter on each text change; while the
         * adapter is null, typing does nothing.
         */
        private void setUpSearchLayout()
        {
            searchLayout.setVisibility(View.VISIBLE);
            searchText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (customerOnlineAdapter != null && s != null)
                        customerOnlineAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * Runs the assignee request synchronously on a background thread. onPreExecute and
         * onPostExecute run on the main thread around it, showing and then dismissing the dialog.
         */
        private class GetCustomerList extends AsyncTask<String, Void, String>
        {
            @Override
            protected String doInBackground(String... params)
            {
                // The request always sends an empty date, because the assigned branches are kept
                // only in memory.
                Call<RestResponse> call = RestService.createServicev1(CustomerService.class)
                        .getcustomerassignees(
                                SharedPreferenceManager.getInstance().getString("user_token", ""),
                                SharedPreferenceManager.getInstance().getString("groupid", ""),
                                "",
                                "");
                try
                {
                    // execute blocks until the response arrives, which is allowed only because
                    // doInBackground runs off the main thread.
                    Response<RestResponse> customerListResponse = call.execute();
                    // Only an HTTP 200 with non-empty data replaces branchesModelList; any other
                    // response leaves the earlier list, which is empty on the first load.
                    if (customerListResponse.code() == 200 && Utils.isNotNullAndNotEmpty(customerListResponse.body().getData()))
                    {
                        String jsonString = customerListResponse.body().getData();
                        Gson gsonBuilder = new Gson();
                        Type listType = new TypeToken<ArrayList<BranchesModel>>()
                        {
                        }.getType();
                        branchesModelList = gsonBuilder.fromJson(jsonString, listType);


                    }


                }
                catch (IOException e)
                {
                    // On an I/O failure the marker "notloaded" is stored under "customers_loaded",
                    // and the list is left as it was.
                    e.printStackTrace();
                    SharedPreferenceManager.getInstance().putString("customers_loaded", "notloaded");
                }

                return "Executed";
            }


            @Override
            protected void onPostExecute(String result)
            {
                // The click listener is attached even when there are no rows.
                setListener();
                if (branchesModelList.size() > 0)
                {
                    noinfo.setVisibility(View.GONE);
                    // Besides the branches, the adapter receives the group id and user id from
                    // shared preferences.
                    customerOnlineAdapter = new CustomerOnlineAdapter(getActivity(), branchesModelList,SharedPreferenceManager.getInstance().getString("groupid", ""), SharedPreferenceManager.getInstance().getString("user_id", ""));
                    custListView.setAdapter(customerOnlineAdapter);
                    setUpSearchLayout();
                } else {
                    setNoCustomers();
                }
                // Dismissed last, after the list or the empty message is in place.
                dismissProgressDialog();
            }

            @Override
            protected void onPreExecute()
            {
                    // Runs on the main thread before doInBackground, so the dialog is up before
                    // the request starts.
                    showProgressDialog("Loading . . .");
            }

            @Override
            protected void onProgressUpdate(Void... values) {}

        }


    }
}

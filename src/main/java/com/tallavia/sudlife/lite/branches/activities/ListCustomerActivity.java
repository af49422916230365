/*
 * Shows the user's branch list and, depending on how it was launched, either opens a branch's
 * details or hands the tapped branch to the lead or plan creation screen. onCreate reads the
 * intent extras and then picks a path from the stored user level and network state. Levels 1 to 4
 * fetch their assigned branches into memory with GetHierarchyCustomerList. Other levels, when
 * online, fetch rows changed since the newest stored one with GetCustomerList, store them and then
 * show the local store; offline they show the local store directly. Each task runs its network
 * call in doInBackground and binds the list, search box and click handlers in onPostExecute, while
 * the preferences customers_loaded and branches_lastfetchtime carry state between runs.
 */
package com.tallavia.sudlife.lite.branches.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.BranchesMgr;
import com.tallavia.sudlife.lite.branches.adapter.CustomerOnlineAdapter;
import com.tallavia.sudlife.lite.branches.models.BranchesModel;
import com.tallavia.sudlife.lite.branches.services.ContactsIntentService;
import com.tallavia.sudlife.lite.branches.services.CustomerService;
import com.tallavia.sudlife.lite.lead.activities.AddOtherBranchLeadActivity;
import com.tallavia.sudlife.lite.lead.activities.CreateNewLeadActivity;
import com.tallavia.sudlife.lite.planner.activities.CreatePlanActivity;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.ui.activities.NotificationsListActivity;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ListCustomerActivity extends BaseActivity {

    private ListView custListView;
    private List<BranchesModel> customerList;
    private ProgressBar progressBar;
    private TextView noinfo;
    private RelativeLayout searchLayout;
    private FloatingActionButton addMember;
    /**
     * Plan status from the planstatus extra, 0 when the extra is absent; passed on unchanged to
     * the lead and plan screens.
     */
    private int plan_status;
    /**
     * Plan date from the plandate extra, null when the extra is absent; passed on alongside
     * plan_status.
     */
    private String displaydate;
    /**
     * Current list adapter; replaced on every load and read by the search watcher at each
     * keystroke.
     */
    private CustomerOnlineAdapter customerOnlineAdapter;
    /**
     * Names the screen a tapped branch goes to, "lead" or "plan" compared ignoring case; it is
     * only consulted when type is "select".
     */
    private String fromclass;
    /**
     * Badge view and count used by setupBadge.
     */
    TextView textCartItemCount;
    int mCartItemCount;
    private AppCompatButton otherbranch;
    /**
     * Request code that onActivityResult answers; a RESULT_OK reply under code 0 is passed back to
     * this activity's own caller.
     */
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 0;

    private TextView toolbar_title;
    /**
     * Kept so setUpSearchLayout can remove the previous watcher before attaching a new one.
     */
    private TextWatcher searchTextWatcher;
    /**
     * Static handle to the most recently created instance, assigned at the start of onCreate.
     */
    public static ListCustomerActivity listCustomerActivity;


    /**
     * Filled only by GetHierarchyCustomerList from the server reply; while it stays empty, that
     * task's onPostExecute shows the empty state.
     */
    List<BranchesModel> branchesModelList=new ArrayList<>();


    /**
     * Launch mode from the type extra: "select" turns row taps into a pick for lead or plan
     * creation, while any other value or none opens the branch's details.
     */
    private String type;
    /**
     * From the fromCalendar extra; only the lead case in setListener forwards it.
     */
    private boolean isfromCalendar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        listCustomerActivity=this;

        // Each extra is read only when present, so missing ones keep the field defaults: null
        // strings, plan_status 0 and isfromCalendar false.
        if(getIntent().getExtras()!=null) {
            if(getIntent().getExtras().containsKey("type")) {
                type = getIntent().getStringExtra("type");
            }
            if(getIntent().getExtras().containsKey("plandate")) {
                displaydate = getIntent().getStringExtra("plandate");
            }
            if(getIntent().getExtras().containsKey("planstatus")) {
                plan_status = getIntent().getIntExtra("planstatus", 0);
            }
            if(getIntent().getExtras().containsKey("fromclass")) {
                fromclass = getIntent().getStringExtra("fromclass");
            }
            if(getIntent().getExtras().containsKey("fromCalendar")) {
                isfromCalendar = getIntent().getExtras().getBoolean("fromCalendar");
            }
        }


        progressBar = (ProgressBar) findViewById(R.id.mProgressBar);
        noinfo = (TextView) findViewById(R.id.noMembers);
        otherbranch=(AppCompatButton)findViewById(R.id.otherbranch);
        custListView = (ListView) findViewById(R.id.memberList);
        addMember = (FloatingActionButton) findViewById(R.id.addcustomer);



        // Runs after the extras are read because the toolbar title depends on type.
        initToolbar();
        // customers_loaded is set to "notloaded" when either task's network call throws
        // IOException, so the next creation with network calls
        // ContactsIntentService.insertCustomersinDB before loading.
        if (SharedPreferenceManager.getInstance().getString("customers_loaded", "").equals("notloaded") && isNetworkAvailable()) {
            ContactsIntentService.insertCustomersinDB(ListCustomerActivity.this);
        }
        // hierarchy users fetch their assigned branches online only
        if(SharedPreferenceManager.getInstance().getInt("userlevel",0)>=1 && SharedPreferenceManager.getInstance().getInt("userlevel",0)<5){
            // Levels 1 to 4 depend on the network, with level 0 as the default when the preference
            // is unset; for example, level 3 offline gets an alert and the "No Internet." message
            // instead of a list.
            if(isNetworkAvailable()){
                noinfo.setVisibility(View.GONE);
                new GetHierarchyCustomerList().execute();
            }
            else {
                showSimpleAlert("","Oops...No Internet connection.");
                progressBar.setVisibility(View.GONE);
                noinfo.setVisibility(View.VISIBLE);
                noinfo.setText("No Internet.");
            }
        }
        else {
            if(isNetworkAvailable()){
                // Fetches and stores updates first; the button visibility, list, listeners and
                // fonts are then set in the task's onPostExecute, in the same way as the offline
                // branch below.
                new GetCustomerList().execute();
            }
            else {
                // The other-branch button shows only for type "select" with fromclass "lead". For
                // example, "select" with "plan" hides it, while "select" with no fromclass leaves
                // its visibility as the layout set it.
                if(Utils.isNotNullAndNotEmpty(type)){
                    if(type.equalsIgnoreCase("select")){
                        if(Utils.isNotNullAndNotEmpty(fromclass)){
                            if(fromclass.equalsIgnoreCase("lead")){
                                otherbranch.setVisibility(View.VISIBLE);
                            }
                            else {
                                otherbranch.setVisibility(View.GONE);
                            }
                        }
                    }
                    else {
                        otherbranch.setVisibility(View.GONE);
                    }
                }
                else {
                    otherbranch.setVisibility(View.GONE);
                }
                // Reads whatever the store already holds, so offline users see the rows saved by
                // the last successful GetCustomerList.
                getCustomerList();
                setListener();
                Utils.setTypefaces(IvokoApplication.robotoBoldTypeface, toolbar_title, noinfo);
                Utils.setTypefaces(IvokoApplication.robotoTypeface, (EditText) findViewById(R.id.searchText),otherbranch);
                dismissProgressDialog();
            }
        }




    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from the local store, so rows added while another screen was open appear on
        // return. Levels 1-4 keep their online list, which is never stored locally.
        int level = SharedPreferenceManager.getInstance().getInt("userlevel", 0);
        // For example, level 0 or 5 reloads here, while level 2 keeps what it has.
        if (level < 1 || level >= 5) {
            getCustomerList();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Installs the other-branch and row handlers used by the local-store paths; the hierarchy path
     * never calls this and sets its own row handler in onPostExecute.
     */
    private void setListener() {
        otherbranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the other-branch lead screen and finishes, so going back from there skips
                // this list.
                Intent i=new Intent(ListCustomerActivity.this, AddOtherBranchLeadActivity.class);
                startActivity(i);
                finish();
            }
        });

        custListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
                // Routing by launch mode: "select" with "lead" or "plan" sends the tapped branch
                // as Gson JSON plus its id to the matching create screen. "select" with any other
                // fromclass, or none, ignores the tap, and every other type opens
                // ViewCustomerActivity.
                if(Utils.isNotNullAndNotEmpty(type)){
                    if(type.equalsIgnoreCase("select")){
                        if(Utils.isNotNullAndNotEmpty(fromclass)){
                            if(fromclass.equalsIgnoreCase("lead")){
                                BranchesModel branchesModel = (BranchesModel) adapterView.getItemAtPosition(i);
                                Intent leadIntent = new Intent(ListCustomerActivity.this, CreateNewLeadActivity.class);
                                // The lead screen also gets finishBranches true, fromCalendar and
                                // the plan fields; this list stays open underneath it.
                                leadIntent.putExtra("customer", new Gson().toJson((branchesModel)));
                                leadIntent.putExtra("customerid", branchesModel.getCustomerid());
                                leadIntent.putExtra("finishBranches", true);
                                leadIntent.putExtra("fromCalendar", isfromCalendar);
                                leadIntent.putExtra("planstatus", plan_status);
                                leadIntent.putExtra("plandate", displaydate);
                                startActivity(leadIntent);

                            }

                            else if(fromclass.equalsIgnoreCase("plan")){
                                // Same extras as the lead case except fromCalendar.
                                BranchesModel branchesModel = (BranchesModel) adapterView.getItemAtPosition(i);
                                Intent leadIntent = new Intent(ListCustomerActivity.this, CreatePlanActivity.class);
                                leadIntent.putExtra("customer", new Gson().toJson((branchesModel)));
                                leadIntent.putExtra("customerid", branchesModel.getCustomerid());
                                leadIntent.putExtra("finishBranches", true);
                                leadIntent.putExtra("planstatus",plan_status);
                                leadIntent.putExtra("plandate",displaydate);
                                startActivity(leadIntent);
                            }
                        }
                    }
                    else {
                        BranchesModel customer = (BranchesModel) adapterView.getItemAtPosition(i);
                        Intent intent = new Intent(ListCustomerActivity.this, ViewCustomerActivity.class);
                        intent.putExtra("customer", new Gson().toJson((customer)));
                        intent.putExtra("customerid", customer.getCustomerid());
                        startActivity(intent);
                    }
                }
                else {
                    BranchesModel customer = (BranchesModel) adapterView.getItemAtPosition(i);
                    Intent intent = new Intent(ListCustomerActivity.this, ViewCustomerActivity.class);
                    intent.putExtra("customer", new Gson().toJson((customer)));
                    intent.putExtra("customerid", customer.getCustomerid());
                    startActivity(intent);
                }





            }
        });


    }

    /**
     * Replaces customerList with the rows BranchesMgr returns for groupId and userid, with an
     * empty third argument. When there are rows it builds a fresh adapter and search box;
     * otherwise it shows the empty state. Called offline from onCreate, after GetCustomerList
     * stores its rows, and from onRestart.
     */
    private void getCustomerList() {
       customerList= new ArrayList<>();
        customerList.clear();
        customerList= BranchesMgr.getInstance(ListCustomerActivity.this).getonlineCustomerList(groupId, userid, "");
        if (customerList.size() > 0) {
            noinfo.setVisibility(View.GONE);
            customerOnlineAdapter = new CustomerOnlineAdapter(ListCustomerActivity.this, customerList,groupId,userid);
            custListView.setAdapter(customerOnlineAdapter);
            progressBar.setVisibility(View.GONE);
            // Each call rebinds the search watcher, so typing filters the adapter just created.
            setUpSearchLayout();
        } else {
            setNoCustomers();
        }
    }


    //online mode

    private class GetHierarchyCustomerList extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // Shows the blocking dialog that onPostExecute dismisses once the list is bound.
            showProgressDialog("Loading . . .");
        }

        @Override
        protected String doInBackground(String... param) {
            // Every run sends an empty date, because the hierarchy list is kept only in memory.
            // The first run also seeds the preference.
            if(!Utils.isNotNullAndNotEmpty(SharedPreferenceManager.getInstance().getString("branches_lastfetchtime",""))){
                // The stored value only marks that a first fetch happened; GetCustomerList checks
                // whether it is set to choose between a full request and one limited by date.
                SharedPreferenceManager.getInstance().putString("branches_lastfetchtime","1531739767");
            }
            // Requests the assignee branches for the stored token and group, with both trailing
            // arguments empty.
            Call<RestResponse> customersListCall = RestService.createServicev1(CustomerService.class).getcustomerassignees(SharedPreferenceManager.getInstance().getString("user_token", ""),
                    SharedPreferenceManager.getInstance().getString("groupid", ""),"","");
            try {
                Response<RestResponse> response = customersListCall.execute();
                // A status other than 200, or an empty data string, leaves branchesModelList
                // unchanged, which leads to the empty state on a first load.
                if (response.code() == 200) {
                    if(Utils.isNotNullAndNotEmpty(response.body().getData())){

                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type, so Gson builds
                        // BranchesModel objects for the list.
                        Type listType = new TypeToken<ArrayList<BranchesModel>>() {
                        }.getType();
                       branchesModelList = gson.fromJson(response.body().getData(), listType);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Marks the customers as not loaded so that a later onCreate with network goes
                // through ContactsIntentService again.
                SharedPreferenceManager.getInstance().putString("customers_loaded", "notloaded");
            }
            // onPostExecute does not read this result string.
            return "Executed";
        }

        @Override
        protected void onPostExecute(String after_execution_result) {
            // Row handler for this path only. Unlike setListener's, lead and plan picks finish
            // this screen after starting the create screen, and they send neither finishBranches
            // nor fromCalendar.
            custListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
                    if(Utils.isNotNullAndNotEmpty(type)){
                        if(type.equalsIgnoreCase("select")){
                            if(Utils.isNotNullAndNotEmpty(fromclass)){
                                if(fromclass.equalsIgnoreCase("lead")){
                                    BranchesModel branchesModel = (BranchesModel) adapterView.getItemAtPosition(i);
                                    Intent leadIntent = new Intent(ListCustomerActivity.this, CreateNewLeadActivity.class);
                                    leadIntent.putExtra("customer", new Gson().toJson((branchesModel)));
                                    leadIntent.putExtra("customerid", branchesModel.getCustomerid());
                                    leadIntent.putExtra("planstatus",plan_status);
                                    leadIntent.putExtra("plandate",displaydate);
                                    startActivity(leadIntent);
                                    finish();


                                }

                                else if(fromclass.equalsIgnoreCase("plan")){
                                    BranchesModel branchesModel = (BranchesModel) adapterView.getItemAtPosition(i);
                                    Intent leadIntent = new Intent(ListCustomerActivity.this, CreatePlanActivity.class);
                                    leadIntent.putExtra("customer", new Gson().toJson((branchesModel)));
                                    leadIntent.putExtra("customerid", branchesModel.getCustomerid());
                                    leadIntent.putExtra("planstatus",plan_status);
                                    leadIntent.putExtra("plandate",displaydate);
                                    startActivity(leadIntent);
                                    finish();


                                }

                            }


                        }
                        else {
                            BranchesModel customer = (BranchesModel) adapterView.getItemAtPosition(i);
                            Intent intent = new Intent(ListCustomerActivity.this, ViewCustomerActivity.class);
                            intent.putExtra("customer", new Gson().toJson((customer)));
                            intent.putExtra("customerid", customer.getCustomerid());
                            startActivity(intent);

                        }
                    }
                    else {
                        BranchesModel customer = (BranchesModel) adapterView.getItemAtPosition(i);
                        Intent intent = new Intent(ListCustomerActivity.this, ViewCustomerActivity.class);
                        intent.putExtra("customer", new Gson().toJson((customer)));
                        intent.putExtra("customerid", customer.getCustomerid());
                        startActivity(intent);

                    }






                }
            });


            // The adapter gets its group and user ids from preferences, not from the groupId and
            // userid that getCustomerList passes.
            if (branchesModelList.size() > 0) {
                noinfo.setVisibility(View.GONE);
                customerOnlineAdapter = new CustomerOnlineAdapter(ListCustomerActivity.this, branchesModelList,SharedPreferenceManager.getInstance().getString("groupid",""),SharedPreferenceManager.getInstance().getString("user_id",""));
                custListView.setAdapter(customerOnlineAdapter);
                progressBar.setVisibility(View.GONE);
                setUpSearchLayout();
            } else {
                setNoCustomers();
            }
            dismissProgressDialog();

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    // online mode full insert in db
    private class GetCustomerList extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            showProgressDialog("Loading . . .");
        }

        @Override
        protected String doInBackground(String... param) {
            // The first run sends an empty date and asks for the full list; later runs send the
            // newest modified date stored for this group and user, so only newer rows come back.
            // For example, on first launch the preference is empty, gets seeded, and "" is sent;
            // on the next launch the date comes from BranchesMgr.
            String lastfetchdate="";
            if(Utils.isNotNullAndNotEmpty(SharedPreferenceManager.getInstance().getString("branches_lastfetchtime",""))){
                lastfetchdate=new BranchesMgr(ListCustomerActivity.this).getmaxModifiedDate(groupId,SharedPreferenceManager.getInstance().getString("user_id",""));
            }
            else {
                SharedPreferenceManager.getInstance().putString("branches_lastfetchtime","1531739767");
            }

            Call<RestResponse> customersListCall = RestService.createServicev1(CustomerService.class).getcustomers(userToken, groupId,"",lastfetchdate);
            try {
                Response<RestResponse> response = customersListCall.execute();
                if (response.code() == 200) {
                    if(Utils.isNotNullAndNotEmpty(response.body().getData())){
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<BranchesModel>>() {
                        }.getType();
                        List<BranchesModel> branchesModelList1 = gson.fromJson(response.body().getData(), listType);
                        // Only a non-empty reply is written; an empty one leaves the store as it
                        // was.
                        if(branchesModelList1.size()>0){
                            new BranchesMgr(ListCustomerActivity.this).insertCustomerList(branchesModelList1);
                        }

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                SharedPreferenceManager.getInstance().putString("customers_loaded", "notloaded");
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String after_execution_result) {
            // Runs whether or not the fetch succeeded, so the screen always falls back to what the
            // store holds, using the same button rule as the offline branch of onCreate.
            if(Utils.isNotNullAndNotEmpty(type)){
                if(type.equalsIgnoreCase("select")){
                    if(Utils.isNotNullAndNotEmpty(fromclass)){
                        if(fromclass.equalsIgnoreCase("lead")){
                            otherbranch.setVisibility(View.VISIBLE);
                        }
                        else {
                            otherbranch.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    otherbranch.setVisibility(View.GONE);
                }
            }
            else {
                otherbranch.setVisibility(View.GONE);
            }
            // Reads back the rows just inserted together with the older stored ones.
            getCustomerList();
            setListener();
            Utils.setTypefaces(IvokoApplication.robotoBoldTypeface, toolbar_title, noinfo);
            Utils.setTypefaces(IvokoApplication.robotoTypeface, (EditText) findViewById(R.id.searchText),otherbranch);
            dismissProgressDialog();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }


    /**
     * Empty state shared by both load paths: hides the spinner and shows the no-members text with
     * whatever message it already has.
     */
    private void setNoCustomers() {
        progressBar.setVisibility(View.GONE);
        noinfo.setVisibility(View.VISIBLE);
    }


    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.mListToolBar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        // The title is "Select Branch" only when type equals "select" ignoring case; null, empty
        // or any other type gives "Branches".
        if(Utils.isNotNullAndNotEmpty(type)){
            if(type.equalsIgnoreCase("select")){
                toolbar_title.setText("Select Branch");
            }
            else {
                toolbar_title.setText("Branches");
            }
        }
        else {
            toolbar_title.setText("Branches");
        }

        final ImageView toolbarcartLayout = (ImageView) findViewById(R.id.notification_iv);
        textCartItemCount = (TextView) findViewById(R.id.notification_badge);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }
        // The notification icon opens the notifications list and keeps this screen on the back
        // stack.
        toolbarcartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i=new Intent(ListCustomerActivity.this, NotificationsListActivity.class);
                startActivity(i);
            }
        });

        // With mCartItemCount at 0 the badge is hidden.
        setupBadge();

    }

    /**
     * Hides the badge for a zero count and otherwise shows the count capped at 99, so 5 shows "5"
     * and 150 shows "99". Visibility is only set when it differs from the current state.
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


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the search box and attaches one watcher that filters the current adapter by the typed
     * text.
     */
    private void setUpSearchLayout() {
        searchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
        searchLayout.setVisibility(View.VISIBLE);

        EditText txtSearch = (EditText) findViewById(R.id.searchText);
        // Removing the previous watcher first means repeated reloads do not stack several filters
        // on the same box.
        txtSearch.removeTextChangedListener(searchTextWatcher);
        txtSearch.addTextChangedListener(searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field on every change, so the filter always targets the most recent
                // adapter.
                if (customerOnlineAdapter != null && charSequence != null)
                    customerOnlineAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            // On RESULT_OK the returned intent, carrying its customerObj extra, becomes this
            // activity's own result and the screen closes, passing the pick up to whoever started
            // this list. Other result codes are ignored.
            case (SECOND_ACTIVITY_REQUEST_CODE) : {
                if (resultCode == Activity.RESULT_OK) {
                    data.putExtra("customerObj",data.getStringExtra("customerObj"));
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
            }
        }
    }
}

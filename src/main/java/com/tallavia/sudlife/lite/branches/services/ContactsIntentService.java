/*
 * Syncs contacts and customers between the server and the local stores in the background. Static
 * helpers build an Intent with an action and queue it, as JobIntentService work on Android O and
 * later or as a started service before that. onHandleWork then dispatches by action to a private
 * method that makes a blocking Retrofit call and writes results through ContactMgr or BranchesMgr.
 * Those methods set "*_loaded" flags in shared preferences and send a local "customer_broadcast".
 * The token, group id and user id are read from preferences once, in the constructor, and used by
 * every request.
 */
package com.tallavia.sudlife.lite.branches.services;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.branches.BranchesMgr;
import com.tallavia.sudlife.lite.branches.ContactMgr;
import com.tallavia.sudlife.lite.branches.models.BranchesModel;
import com.tallavia.sudlife.lite.branches.models.ContactModel;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.opportunity.services.OpportunityIntentService;
import com.tallavia.sudlife.lite.planner.service.SupervisorIntentService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.targets.services.TargetsIntentService;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ContactsIntentService extends JobIntentService {
    /**
     * One job id is shared by every enqueue call, since JobIntentService expects the same id for
     * the same service class.
     */
    private static final Integer JOBID = 1000;
    public static final String ACTION_GET_CUSTOMERS = "com.tallavia.sudlife.lite.branches.services.action.GET_CUSTOMERS";
    /**
     * This action is private, so other classes can trigger it only through syncCustomerstoServer.
     */
    private static final String ACTION_CUSTOMERS_OFFLINE_SYNC = "com.tallavia.sudlife.lite.branches.services.action.CUSTOMERS_OFFLINE_SYNC";
    public static final String ACTION_POST_CONTACT = "com.tallavia.sudlife.lite.branches.services.action.POST_CONTACT";
    /**
     * CONTACT_MODEL and CUSTOMER_MODEL carry a model as a JSON string, which onHandleWork parses
     * back with Gson.
     */
    public static final String CONTACT_MODEL = "com.tallavia.sudlife.lite.branches.services.extra.CONTACT_MODEL";
    public static final String CUSTOMER_MODEL = "com.tallavia.sudlife.lite.branches.services.extra.CUSTOMER_MODEL";
    public static final String ACTION_CONTACTS_OFFLINE_SYNC = "com.tallavia.sudlife.lite.branches.services.action.CONTACTS_OFFLINE_SYNC";
    public static final String ACTION_GET_CONTACTS = "com.tallavia.sudlife.lite.branches.services.action.GET_CONTACTS";
    private String userToken;
    private String groupId;
    private String userId;
    public static final String ACTION_UPDATE_CONTACT = "com.tallavia.sudlife.lite.branches.services.action.UPDATE_CONTACT";
    public static final String  ACTION_POST_CUSTOMER= "com.tallavia.sudlife.lite.branches.services.action.POST_CUSTOMER";
    /**
     * Reassigned just before each broadcast rather than kept from an earlier call.
     */
    private LocalBroadcastManager mgr;


    public ContactsIntentService() {
        super();
        // A missing key gives an empty string, which is then sent unchanged in headers and
        // queries. The values are not re-read later, so this instance keeps whatever was stored
        // when it was created.
        userToken = SharedPreferenceManager.getInstance().getString("user_token", "");
        groupId = SharedPreferenceManager.getInstance().getString("groupid", "");
        userId= SharedPreferenceManager.getInstance().getString("user_id", "");
    }

    @Override
    protected void onHandleWork(@Nullable Intent intent) {
        // A null intent is ignored. The actions are tested with separate ifs, but at most one
        // branch runs because the action strings all differ.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_GET_CUSTOMERS.equals(action)) {
                getCustomerList();
            }
            if (ACTION_GET_CONTACTS.equals(action)) {
                getContactList();
            }
            if (ACTION_CONTACTS_OFFLINE_SYNC.equals(action)) {
                syncOfflineContacts();
            }

            if (ACTION_CUSTOMERS_OFFLINE_SYNC.equals(action)) {
                syncOfflineCustomers();
            }
            if (ACTION_UPDATE_CONTACT.equals(action)){
                String contactmodel = intent.getStringExtra(CONTACT_MODEL);
                ContactModel contact = new Gson().fromJson(contactmodel, ContactModel.class);
                updateContact(contact);
            }
            if (ACTION_POST_CUSTOMER.equals(action)){
                // The customer arrives as JSON under CUSTOMER_MODEL and is turned back into a
                // BranchesModel before posting.
                String customermodel = intent.getStringExtra(CUSTOMER_MODEL);
                BranchesModel model = new Gson().fromJson(customermodel, BranchesModel.class);
                postCustomer(model);
            }
        }
    }

    /**
     * Below Android O the service is started directly. From O on, enqueueWork schedules it as a
     * job, because background services can no longer be started freely there.
     */
    public static void insertCustomersinDB(Context context) {
        Intent intent = new Intent(context, ContactsIntentService.class);
        intent.setAction(ContactsIntentService.ACTION_GET_CUSTOMERS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContactsIntentService.enqueueWork(context, ContactsIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }


    /**
     * Same queuing pattern as insertCustomersinDB, but for the contact fetch.
     */
    public static void insertContactsinDB(Context context) {
        Intent intent = new Intent(context, ContactsIntentService.class);
        intent.setAction(ContactsIntentService.ACTION_GET_CONTACTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContactsIntentService.enqueueWork(context, ContactsIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues the offline customer sync, which in turn queues lead and target sync.
     */
    public static void syncCustomerstoServer(Context context) {
        Intent intent = new Intent(context, ContactsIntentService.class);
        intent.setAction(ContactsIntentService.ACTION_CUSTOMERS_OFFLINE_SYNC);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContactsIntentService.enqueueWork(context, ContactsIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Blocking call on the worker thread, so it finishes before onHandleWork returns. The local contact
     * changes only when the server answers with non-empty data. A failure leaves it as it was.
     */
    private void updateContact(@NonNull final ContactModel contactModel) {
        // The contact id goes into the URL path and the whole model into the JSON body.
        Call<RestResponse> listCall = RestService.createServicev1(CustomerService.class).updateContact(userToken, contactModel.getContactid(), contactModel);
        try {
            Response<RestResponse> response = listCall.execute();
            if (response.isSuccessful()) {
                String responseBody = response.body().getData();
                if (Utils.isNotNullAndNotEmpty(responseBody)) {
                    // The local row is updated from the model that was sent. The server's reply is
                    // only checked for being non-empty and is not stored.
                    ContactMgr.getInstance(ContactsIntentService.this).updateContact(contactModel, userId);
                    Intent intent = new Intent("customer_broadcast");
                    mgr = LocalBroadcastManager.getInstance(ContactsIntentService.this);
                    mgr.sendBroadcast(intent);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void getContactList() {
        // Incremental fetch: the newest modified date among the stored contacts for this group and
        // user goes in the date query, and the id query is left empty.
        String maxModifiedDate = ContactMgr.getInstance(this).getMaxModifiedDate(groupId, userId);
        Call<RestResponse> listCall = RestService.createServicev1(CustomerService.class).getContacts(userToken, groupId, "", maxModifiedDate);
        try {
            Response<RestResponse> response = listCall.execute();
            // Only HTTP 200 counts. Any other status leaves "contacts_loaded" as it was and sends
            // no broadcast.
            if (response.code() == 200) {
                String responseBody = response.body().getData();
                if (Utils.isNotNullAndNotEmpty(responseBody)) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<ContactModel>>() {
                    }.getType();
                    List<ContactModel> contactModels = gson.fromJson(response.body().getData(), listType);
                    // An empty list inserts nothing but still marks contacts as loaded and
                    // broadcasts.
                    if (contactModels.size() > 0) {
                        ContactMgr.getInstance(this).insertContactList(contactModels);
                    }
                    SharedPreferenceManager.getInstance().putString("contacts_loaded", "loaded");
                    Intent intent = new Intent("customer_broadcast");
                    mgr = LocalBroadcastManager.getInstance(this);
                    mgr.sendBroadcast(intent);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
            // Writing "notloaded" lets a later successful getCustomerList call retry the contact
            // load.
            SharedPreferenceManager.getInstance().putString("contacts_loaded", "notloaded");
        }
    }

    private void syncOfflineContacts() {
        List<ContactModel> promotionsList = ContactMgr.getInstance(this).getContactByStatus(userId, "offline");
        if (promotionsList.size() > 0) {
            for (ContactModel contact : promotionsList) {
                if (Utils.isNotNullAndNotEmpty(contact.getNetwork_status())) {
                    if (isNetworkAvailable()) {
                    }
                }
            }
        }
    }

    /**
     * Counts as online only when an active network exists and reports connected. A null active
     * network counts as offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    private void getCustomerList() {
        final String lastModifiedDate;
        // The date query is taken from the local customers only after a fetch has stored a
        // timestamp. Before that an empty date is sent, for example on the first run.
        if (Utils.isNotNullAndNotEmpty(SharedPreferenceManager.getInstance().getString("branches_lastfetchtime", ""))) {
            lastModifiedDate = new BranchesMgr(this).getmaxModifiedDate(groupId, userId);
        } else {
            SharedPreferenceManager.getInstance().putString("branches_lastfetchtime", "");
            lastModifiedDate = "";
        }
        Call<RestResponse> listCall = RestService.createServicev1(CustomerService.class).getcustomers(userToken, groupId, "", lastModifiedDate);
        try {
            Response<RestResponse> response = listCall.execute();
            if (response.code() == 200) {
                String responseBody = response.body().getData();
                if (Utils.isNotNullAndNotEmpty(responseBody)) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<BranchesModel>>() {
                    }.getType();
                    List<BranchesModel> customersList = gson.fromJson(response.body().getData(), listType);
                    if (customersList.size() > 0) {
                        new BranchesMgr(this).insertCustomerList(customersList);
                        // The timestamp is stored only when at least one customer came back. An
                        // empty first answer therefore keeps the next call on the empty-date path.
                        SharedPreferenceManager.getInstance().putString("branches_lastfetchtime", String.valueOf(System.currentTimeMillis()));
                    }
                    String supervisors_loaded = SharedPreferenceManager.getInstance().getString("supervisors_loaded", "");
                    // Each earlier load that failed is retried here when a network is up.
                    // Supervisors and stages are queued in their own services, while contacts load
                    // inline on this thread before customers are marked loaded.
                    if (supervisors_loaded.equals("notloaded") && isNetworkAvailable()) {
                        SupervisorIntentService.insertSupervisorsList(this);
                    }
                    String stages_loaded = SharedPreferenceManager.getInstance().getString("stages_loaded", "");
                    if (stages_loaded.equals("notloaded") && isNetworkAvailable()) {
                        OpportunityIntentService.insertOpportunityStages(this);
                    }
                    String contacts_loaded = SharedPreferenceManager.getInstance().getString("contacts_loaded", "");
                    if (contacts_loaded.equals("notloaded") && isNetworkAvailable()) {
                        getContactList();
                    }
                    SharedPreferenceManager.getInstance().putString("customers_loaded", "loaded");
                    Intent intent = new Intent("customer_broadcast");
                    mgr = LocalBroadcastManager.getInstance(this);
                    mgr.sendBroadcast(intent);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
            SharedPreferenceManager.getInstance().putString("customers_loaded", "notloaded");

        }
    }

    private void syncOfflineCustomers() {
        // Only customers stored with status "offline" for this user are considered.
        List<BranchesModel> customerList = BranchesMgr.getInstance(this).getCustomersbyStatus(userId, "offline");
        if (customerList.size() > 0) {
            for (BranchesModel customer : customerList) {
                if (Utils.isNotNullAndNotEmpty(customer.getNetwork_status())) {
                    if (isNetworkAvailable()) {
                        // Only records with no customer id yet are posted. Offline records that
                        // already carry an id are skipped here.
                        if (!Utils.isNotNullAndNotEmpty(customer.getCustomerid())) {
                            postCustomer(customer);
                        }
                    }
                }
            }
            // Lead and target sync are queued in both branches, so they run whether or not any
            // customers were pending.
            LeadIntentService.syncLeadstoServer(this);
            TargetsIntentService.updateRecord(this);
        } else {
            TargetsIntentService.updateRecord(this);
            LeadIntentService.syncLeadstoServer(this);
        }
    }

    private void postCustomer(@NonNull final BranchesModel customer) {
        // Uses createService rather than createServicev1, with the group id as a query and the
        // customer as the body.
        Call<RestResponse> customers = RestService.createService(CustomerService.class).addCustomer(userToken, groupId, customer);
        try {
            Response<RestResponse> response = customers.execute();
            if (response.code() == 200) {
                String responseBody = response.body().getData();
                if (Utils.isNotNullAndNotEmpty(responseBody)) {
                    // The server's data string is handed to BranchesMgr together with the local
                    // record.
                    BranchesMgr.getInstance(this).updateCustomerOnlline(customer, userId, response.body().getData());
                    Intent intent = new Intent("customer_broadcast");
                    mgr = LocalBroadcastManager.getInstance(this);
                    mgr.sendBroadcast(intent);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed post sets "customers_loaded" to "notloaded", the same flag a failed
            // customer fetch sets.
            SharedPreferenceManager.getInstance().putString("customers_loaded", "notloaded");
        }
    }

}

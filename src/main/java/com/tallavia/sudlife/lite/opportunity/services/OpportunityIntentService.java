/*
 * Runs opportunity and lead synchronisation with the server on a JobIntentService worker. Static
 * helpers build an intent with an action string and extras and queue it. onHandleWork matches the
 * action and calls a private method that makes a blocking Retrofit call through FormsService.
 * Results go into the local stores through OpportunityMgr and LeadMgr, watermarks and flags are
 * kept in SharedPreferenceManager, and listeners hear of changes through local broadcasts such as
 * opp_broadcast. Each request reads the user token and ids from preferences at call time, falling
 * back to an empty string when one is absent.
 */
package com.tallavia.sudlife.lite.opportunity.services;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.opportunity.OpportunityMgr;
import com.tallavia.sudlife.lite.opportunity.models.OpportunityItems;
import com.tallavia.sudlife.lite.opportunity.models.OpportunityModel;
import com.tallavia.sudlife.lite.opportunity.models.StagesModel;
import com.tallavia.sudlife.lite.planner.service.PlannerIntentService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.utilities.Constants;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * All work runs on the service's background worker, so the blocking execute() calls in the private
 * methods stay off the main thread.
 */
public class OpportunityIntentService extends JobIntentService {

    public static final String TAG = "OpportunityIntentService" ;

    /**
     * Every enqueueWork call passes this same job id, as JobIntentService expects one id per
     * service class, so work for all actions lands in one queue.
     */
    private static final Integer JOBID = 1006;
    /**
     * Reassigned from LocalBroadcastManager.getInstance before each broadcast rather than set up
     * once.
     */
    private LocalBroadcastManager mgr;


    /**
     * Action strings that onHandleWork matches; each static helper below sets one of them on the
     * intent it queues.
     */
    public static final String ACTION_GET_OPPORTUNITY = "com.tallavia.sudlife.lite.opportunity.services.action.GET_OPPORTUNITY";
    public static final String ACTION_GET_OPPORTUNITY_STAGES = "com.tallavia.sudlife.lite.opportunity.services.action.GET_OPPORTUNITY_STAGES";
    public static final String ACTION_POST_OPPORTUNITY = "com.tallavia.sudlife.lite.opportunity.services.action.POST_OPPORTUNITY";
    public static final String ACTION_UPDATE_OPPORTUNITY = "com.tallavia.sudlife.lite.opportunity.services.action.UPDATE_OPPORTUNITY";

    public static final String ACTION_DELETE_OPPORTUNITY = "com.tallavia.sudlife.lite.opportunity.services.action.DELETE_OPPORTUNITY";
    public static final String ACTION_DELETE_ORDER_OPPORTUNITY = "com.tallavia.sudlife.lite.opportunity.services.action.DELETE_ORDER_OPPORTUNITY";
    public static final String ACTION_FORMS_OFFLINE_SYNC = "com.tallavia.sudlife.lite.opportunity.services.action.FORMS_OFFLINE_SYNC";

    public static final String ACTION_FORMS_OFFLINE_LEADS_SYNC = "com.tallavia.sudlife.lite.opportunity.services.action.FORMS_OFFLINE_LEADS_SYNC";
    public static final String ACTION_FORMS_INSERT_LEADS = "com.tallavia.sudlife.lite.opportunity.services.action.FORMS_INSERT_LEADS";

    public static final String ACTION_ADD_ORDER_OPPORTUNITY = "com.tallavia.sudlife.lite.opportunity.services.action.DELETE_ORDER_OPPORTUNITY";


    /**
     * Extra keys: the two dates for a fetch, the server ids for deletes, and a Gson JSON string of
     * the model for post and update.
     */
    public static final String STRT_DATE = "com.tallavia.sudlife.lite.opportunity.services.extra.STRT_DATE";
    public static final String END_DATE = "com.tallavia.sudlife.lite.opportunity.services.extra.END_DATE";
    public static final String OPPORTUNITY_ID = "com.tallavia.sudlife.lite.opportunity.services.extra.OPPORTUNITY_ID";
    public static final String ORDER_ID = "com.tallavia.sudlife.lite.opportunity.services.extra.ORDER_ID";
    public static final String OPPORTUNITY_MODEL = "com.tallavia.sudlife.lite.opportunity.services.extra.OPPORTUNITY_MODEL";

    @Override
    protected void onHandleWork(Intent intent) {
        // Each action is tested in its own if rather than an else chain, so every branch whose
        // constant equals the action runs.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_GET_OPPORTUNITY.equals(action)) {
                // A missing extra comes back as null from getStringExtra and is passed on as null
                // to the request.
                final String strtdate = intent.getStringExtra(STRT_DATE);
                final String enddate = intent.getStringExtra(END_DATE);
                getServerOpportunity(strtdate,enddate);
            }

            if (ACTION_FORMS_OFFLINE_LEADS_SYNC.equals(action)) {
                syncOfflineLeads();
            }

            if (ACTION_FORMS_INSERT_LEADS.equals(action)) {
                getServerLeads();
            }

            if (ACTION_GET_OPPORTUNITY_STAGES.equals(action)) {
                getServerOpportunitystages();
            }

            if (ACTION_POST_OPPORTUNITY.equals(action)) {
                String opportunity = intent.getStringExtra(OPPORTUNITY_MODEL);
                Gson gson = new Gson();
                // Rebuilds the model from the JSON string the static postOpportunity put in the
                // extra; a missing extra makes Gson return null.
                OpportunityModel opportunityModel = gson.fromJson(opportunity, OpportunityModel.class);
                postOpportunity(opportunityModel);
            }

            if (ACTION_DELETE_OPPORTUNITY.equals(action)) {
                String opportunityID = intent.getStringExtra(OPPORTUNITY_ID);
                deleteOpportunity(opportunityID);
            }

            if (ACTION_UPDATE_OPPORTUNITY.equals(action)) {
                String opportunity = intent.getStringExtra(OPPORTUNITY_MODEL);
                Gson gson = new Gson();
                OpportunityModel opportunityModel = gson.fromJson(opportunity, OpportunityModel.class);
                updateOpportunity(opportunityModel);
            }

            if (ACTION_DELETE_ORDER_OPPORTUNITY.equals(action)) {
                String opportunityID = intent.getStringExtra(OPPORTUNITY_ID);
                String orderID = intent.getStringExtra(ORDER_ID);
                deleteOrderOpportunity(opportunityID,orderID);
            }

            if (ACTION_FORMS_OFFLINE_SYNC.equals(action)) {
                syncOfflineOpportunities();
            }

        }
    }

    /**
     * Queues a server fetch of opportunities for the given dates; the worker's
     * getServerOpportunity stores what comes back.
     */
    public static void insertOpportunity(Context context, String strtdate, String enddate) {
        Intent intent = new Intent(context, OpportunityIntentService.class);
        intent.setAction(ACTION_GET_OPPORTUNITY);
        intent.putExtra(STRT_DATE, strtdate);
        intent.putExtra(END_DATE,enddate);
        // From Android O on, work goes through enqueueWork; before that the intent is delivered
        // with startService. Every helper below repeats this split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, OpportunityIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues a fetch of the stage list, handled by getServerOpportunitystages.
     */
    public static void insertOpportunityStages(Context context) {
        Intent intent = new Intent(context, OpportunityIntentService.class);
        intent.setAction(ACTION_GET_OPPORTUNITY_STAGES);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, OpportunityIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues a server delete of one opportunity by its server id.
     */
    public static void deleteOpportunity(Context context, String opportunityID) {
        Intent intent = new Intent(context, OpportunityIntentService.class);
        intent.setAction(ACTION_DELETE_OPPORTUNITY);
        intent.putExtra(OPPORTUNITY_ID, opportunityID);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, OpportunityIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues a server delete of one order belonging to an opportunity.
     */
    public static void deleteOrderOpportunity(Context context, String opportunityID, String orderID) {
        Intent intent = new Intent(context, OpportunityIntentService.class);
        intent.setAction(ACTION_DELETE_ORDER_OPPORTUNITY);
        intent.putExtra(OPPORTUNITY_ID, opportunityID);
        intent.putExtra(ORDER_ID, orderID);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, OpportunityIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues the upload of opportunities stored offline, handled by syncOfflineOpportunities.
     */
    public static void syncOfflineRecords(Context context) {
        Intent intent = new Intent(context, OpportunityIntentService.class);
        intent.setAction(ACTION_FORMS_OFFLINE_SYNC);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, OpportunityIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The model is turned into a JSON string with Gson so the intent carries it as a plain String
     * extra; onHandleWork parses it back.
     */
    public static void postOpportunity(Context context, OpportunityModel opportunityModel) {
        Intent intent = new Intent(context, OpportunityIntentService.class);
        intent.setAction(ACTION_POST_OPPORTUNITY);
        Gson gson = new Gson();
        intent.putExtra(OPPORTUNITY_MODEL, gson.toJson(opportunityModel));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, OpportunityIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Same as postOpportunity but tagged for a PUT to an existing server record.
     */
    public static void updateOpportunity(Context context, OpportunityModel opportunityModel) {
        Intent intent = new Intent(context, OpportunityIntentService.class);
        intent.setAction(ACTION_UPDATE_OPPORTUNITY);
        Gson gson = new Gson();
        intent.putExtra(OPPORTUNITY_MODEL, gson.toJson(opportunityModel));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, OpportunityIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    private void syncOfflineOpportunities() {
        // Pending records are those the store lists for this user under the status offline.
        List<OpportunityModel> list = OpportunityMgr.getInstance(this).getOpportunityOfflineList(SharedPreferenceManager.getInstance().getString("user_id", ""), "offline");
        // Both branches start the planner sync, so plans go to the server whether or not any
        // opportunity was pending, and only after every opportunity request here has finished.
        if (list.size() > 0) {
            for (OpportunityModel model : list) {
                // Network is rechecked for each record, so if the connection drops partway
                // through, the remaining records stay pending; records with an empty network
                // status are skipped.
                if (Utils.isNotNullAndNotEmpty(model.getNetwork_status()) && isNetworkAvailable()) {
                    // records without a server id are new, the rest are updates
                    if (TextUtils.isEmpty(model.getOpportunityid())) {
                        postOpportunity(model);

                    } else {
                        updateOpportunity(model);

                    }
                }
            }
            PlannerIntentService.syncPlanstoServer(this);
        } else {
            PlannerIntentService.syncPlanstoServer(this);
        }
    }


    /**
     * Sends a new opportunity with the user token and group id; it runs on the worker, either
     * straight from onHandleWork or from syncOfflineOpportunities.
     */
    private void postOpportunity(final OpportunityModel model) {
        FormsService service = RestService.createServicev1(FormsService.class);
        Call<RestResponse> postOpportunityResponseCall = service.postOpportunityv1(SharedPreferenceManager.getInstance().getString("user_token", ""), SharedPreferenceManager.getInstance().getString("groupid",""), model);
        try {
            // execute() blocks the worker until the server answers, so queued actions run one
            // after another.
            Response<RestResponse> response = postOpportunityResponseCall.execute();
            // A non-200 code or an IOException leaves the local record as it was and sends no
            // broadcast.
            if (response.code() == 200) {
                if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                    String id = SharedPreferenceManager.getInstance().getString("user_id","");
                    // The response data is taken as the server id for this record and passed with
                    // it to updateOpportunityOnline.
                    OpportunityMgr.getInstance(this).updateOpportunityOnline(model, id, response.body().getData());
                    Intent intent = new Intent("opp_broadcast");
                    mgr = LocalBroadcastManager.getInstance(this);
                    mgr.sendBroadcast(intent);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of the post for records that already carry a server id.
     */
    private void updateOpportunity(final OpportunityModel model) {
        FormsService service = RestService.createServicev1(FormsService.class);
        // The PUT is addressed by the record's existing server id, and no group id is sent, unlike
        // the post.
        Call<RestResponse> putOpportunityResponseCall = service.updateOpportunityv1(SharedPreferenceManager.getInstance().getString("user_token", ""), model.getOpportunityid(), model);
        try {
            Response<RestResponse> response = putOpportunityResponseCall.execute();
            if(response.body() != null)
            {
                // Success needs a 200 code and a status equal, ignoring case, to
                // Constants.success; the id written locally is the one already on the model.
                if (response.code() == 200 && Utils.isNotNullAndNotEmpty(response.body().getStatus()) && response.body().getStatus().equalsIgnoreCase(Constants.success)) {
                    String id = SharedPreferenceManager.getInstance().getString("user_id","");
                    OpportunityMgr.getInstance(this).updateOpportunityOnline(model,id,model.getOpportunityid());
                    Intent intent = new Intent("opp_broadcast");
                    mgr = LocalBroadcastManager.getInstance(this);
                    mgr.sendBroadcast(intent);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches opportunities in the date range changed since the stored watermark, stores them,
     * advances the watermark, then queues the planner fetch.
     */
    private void getServerOpportunity(String strtdate, String enddate) {

        // Watermark of the last successful fetch, sent as the modified-since timestamp; empty when
        // none has been stored.
        String lastfetchtime = SharedPreferenceManager.getInstance().getString("opportunity_lastfetchtime","");

        // The stage id sent is always empty here.
        String ostagid = "";
        String modtimstmp = lastfetchtime;

        // with no local records, fetch everything instead of only the changes
        List<OpportunityModel> list = OpportunityMgr.getInstance(this).getOpportunityList(SharedPreferenceManager.getInstance().getString("user_id", ""));
        if(list.size() == 0){
           modtimstmp = "";

        }

        FormsService service = RestService.createServicev1(FormsService.class);
        Call<RestResponse> getOpportunitiesResponseCall = service.getOpportFormsv1(SharedPreferenceManager.getInstance().getString("user_token", ""), strtdate, enddate, ostagid, modtimstmp);
        // Taken before the request runs, so the next fetch's window starts at this moment and
        // changes made on the server while this request was in flight are fetched again rather
        // than missed.
        String newtimestamp = TimeUtils.getCurrentUnixTimeStamp();
        try {
            Response<RestResponse> response = getOpportunitiesResponseCall.execute();
            if (response.code() == 200) {
                try{
                // TextUtils.isEmpty treats null data as empty, so null data neither parses nor
                // moves the watermark.
                if( !TextUtils.isEmpty(response.body().getData())){
                    Type listType = new TypeToken<ArrayList<OpportunityModel>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<OpportunityModel> Modelsresponse = null;
                    Modelsresponse = gson.fromJson(response.body().getData(), listType);
                    // An empty list skips the insert but still advances the watermark below.
                    if (Modelsresponse.size() > 0) {
                        OpportunityMgr.getInstance(this).insertOpportunityList(Modelsresponse,SharedPreferenceManager.getInstance().getString("user_id", ""));
                    }
                    // Stored only after parsing and insertion succeed; any exception in this block
                    // is swallowed and the old watermark stays, so the same window is fetched next
                    // time.
                    SharedPreferenceManager.getInstance().putString("opportunity_lastfetchtime", newtimestamp);
                    // Then queues the planner fetch for the current month and year, each cut from
                    // today's date by reformatting yyyy-MM-dd into MM and into yyyy.
                    PlannerIntentService.insertPlanList(this,Utils.formatDateFromString("yyyy-MM-dd", "MM", TimeUtils.getCurrentDate("yyyy-MM-dd")),Utils.formatDateFromString("yyyy-MM-dd", "yyyy", TimeUtils.getCurrentDate("yyyy-MM-dd")));
                    }
                }
                catch (Exception e)
                {

                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the list of opportunity stages and records the outcome in the stages_loaded
     * preference.
     */
    private void getServerOpportunitystages() {
        FormsService service = RestService.createServicev1(FormsService.class);
        Call<RestResponse> getOpportunitystagesResponseCall = service.getOpportstagesv1(SharedPreferenceManager.getInstance().getString("user_token", ""));
        try {
            Response<RestResponse> response = getOpportunitystagesResponseCall.execute();

            if (response.code() == 200) {
                try {
                    if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                        Type listType = new TypeToken<ArrayList<StagesModel>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<StagesModel> stagesresponse = null;
                        stagesresponse = gson.fromJson(response.body().getData(), listType);
                        if (stagesresponse.size() > 0) {
                            OpportunityMgr.getInstance(this).insertOpportunitystagesList(stagesresponse,SharedPreferenceManager.getInstance().getString("user_id", ""));
                        }
                        // stages_loaded becomes loaded only after non-empty data parses; a parse
                        // or insert exception or an IOException marks it notloaded, while a
                        // non-200 code or empty data leaves the previous value.
                        SharedPreferenceManager.getInstance().putString("stages_loaded","loaded");
                        // Listeners for oppstage_broadcast hear only of successful loads.
                        Intent intent = new Intent("oppstage_broadcast");
                        mgr = LocalBroadcastManager.getInstance(this);
                        mgr.sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    SharedPreferenceManager.getInstance().putString("stages_loaded","notloaded");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            SharedPreferenceManager.getInstance().putString("stages_loaded","notloaded");
        }
    }

    /**
     * Deletes on the server first; the local row, found by the server record id, is removed and
     * listeners told only when the server answers 200.
     */
    private void deleteOpportunity(String recordid) {
        FormsService service = RestService.createServicev1(FormsService.class);
        Call<RestResponse> deleteopportunityrecs = service.deleteOpportunityv1(SharedPreferenceManager.getInstance().getString("user_token", ""), recordid);
        try {
            Response<RestResponse> response = deleteopportunityrecs.execute();
            if (response.code() == 200)
            {
                OpportunityMgr.getInstance(this).deleteOpportunityRecordID(recordid);
                Intent intent = new Intent("opp_broadcast");
                mgr = LocalBroadcastManager.getInstance(this);
                mgr.sendBroadcast(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts order items for the model's server opportunity id. On success only the first OrderId
     * in the response's OpportunityItems array is read and written into the first element of the
     * passed list, so the caller's list is changed in place and any other items get no order id.
     */
    private void addOrderOpportunity(OpportunityModel model,List<OpportunityItems> opportunityItemsList) {
        FormsService service = RestService.createServicev1(FormsService.class);
        Call<RestResponse> postOpportunityOrderResponseCall = service.postOpportunityOrderv1(SharedPreferenceManager.getInstance().getString("user_token", ""), model.getOpportunityid(), opportunityItemsList);
        try {
            Response<RestResponse> response = postOpportunityOrderResponseCall.execute();
            if (response.code() == 200)
            {
                if(Utils.isNotNullAndNotEmpty(response.body().getData()))
                {
                    try {
                        JSONObject jsonObj = new JSONObject(response.body().getData());
                        JSONArray opportunityArray = jsonObj.getJSONArray("OpportunityItems");
                        JSONObject opportunityItem = opportunityArray.getJSONObject(0);
                        opportunityItemsList.get(0).setOrderid(Integer.parseInt(opportunityItem.optString("OrderId")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the delete for one order of an opportunity; the response is not applied locally and no
     * broadcast is sent.
     */
    private void deleteOrderOpportunity(String opportunityid,String orderid) {
        FormsService service = RestService.createServicev1(FormsService.class);
        Call<RestResponse> deleteopportunityorderrecs = service.deleteOpportunityOrderv1(SharedPreferenceManager.getInstance().getString("user_token", ""),opportunityid,orderid);
        try {
            Response<RestResponse> response = deleteopportunityorderrecs.execute();
            if (response.code() == 200)
            {

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a fetch of leads from the server, handled by getServerLeads.
     */
    public static void insertLeads(Context context) {
        Intent intent = new Intent(context, OpportunityIntentService.class);
        intent.setAction(ACTION_FORMS_INSERT_LEADS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, OpportunityIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues the upload of offline leads, handled by syncOfflineLeads.
     */
    public static void syncLeadstoServer(Context context) {
        Intent intent = new Intent(context, OpportunityIntentService.class);
        intent.setAction(ACTION_FORMS_OFFLINE_LEADS_SYNC);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, OpportunityIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * getActiveNetworkInfo returns null and this gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Moves today's date by days and formats it with dateFormat in the default locale and time
     * zone. Calendar.add rolls across month and year ends, so days = 1 on a month's last day gives
     * the first of the next month, and a negative count goes back.
     */
    public String getCalculatedDate(String dateFormat, int days) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat(dateFormat);
        cal.add(Calendar.DAY_OF_YEAR, days);
        return s.format(new Date(cal.getTimeInMillis()));
    }

    /**
     * Unlike syncOfflineOpportunities, only leads with no server id are sent; offline leads that
     * already have an id are left alone, and no planner sync follows.
     */
    private void syncOfflineLeads() {
        LeadMgr leadMgr = LeadMgr.getInstance(this);
        List<LeadModel> list = leadMgr.getOfflineLeadsList(SharedPreferenceManager.getInstance().getString("user_id", ""), "offline");
        if (list.size() > 0) {
            for (LeadModel model : list) {
                // As with opportunities, a lead needs a non-empty network status and a live
                // connection at the moment it is reached.
                if (Utils.isNotNullAndNotEmpty(model.getNetwork_status()) && isNetworkAvailable()) {
                    if (TextUtils.isEmpty(model.getLeadid())) {
                        postLead(model);
                    }
                }
            }
        }
    }

    /**
     * Mirrors the opportunity post: the returned data holds the lead's server id and code, and any
     * failure leaves the lead offline for a later sync.
     */
    private void postLead(final LeadModel model) {
        FormsService service = RestService.createServicev1(FormsService.class);
        Call<RestResponse> postLeadResponseCall = service.postLead(SharedPreferenceManager.getInstance().getString("user_token", ""), model);
        try {
            Response<RestResponse> response = postLeadResponseCall.execute();
            if (response.code() == 200) {
                if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                    String id = SharedPreferenceManager.getInstance().getString("user_id","");
                    LeadMgr leadMgr = LeadMgr.getInstance(this);
                    try {
                        // The data is a JSON object; leadcode is set on the model before
                        // updateLeadOnline so the stored row carries it along with the new leadid.
                        JSONObject obj = new JSONObject(response.body().getData());
                        model.setLeadcode(obj.getString("leadcode"));
                        leadMgr.updateLeadOnline(model, id, obj.getString("leadid"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Leads reuse opp_broadcast, so the same listeners refresh after a lead
                    // upload.
                    Intent intent = new Intent("opp_broadcast");
                    mgr = LocalBroadcastManager.getInstance(this);
                    mgr.sendBroadcast(intent);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the leads' own watermark key, as LeadIntentService does, and writes it back on success.
     */
    private void getServerLeads() {

        // Empty until a lead fetch has stored it, which together with the check below means a full
        // fetch on first run.
        String lastfetchtime = SharedPreferenceManager.getInstance().getString("lead_lastfetchtime","");

        String modtimstmp = lastfetchtime;

        // with no local leads, fetch everything instead of only the changes
        LeadMgr leadMgr = LeadMgr.getInstance(this);
        List<LeadModel> list = leadMgr.getLeadsList(SharedPreferenceManager.getInstance().getString("user_id", ""));
        if (list.size() == 0) {
            modtimstmp = "";
        }

        FormsService service = RestService.createServicev1(FormsService.class);
        // Besides the token and watermark, the request sends user_id and employeetype from
        // preferences, each empty when unset.
        Call<RestResponse> getLeadsResponseCall = service.getServerLeads(SharedPreferenceManager.getInstance().getString("user_token", ""), SharedPreferenceManager.getInstance().getString("user_id",""),SharedPreferenceManager.getInstance().getString("employeetype",""), modtimstmp);
        // Captured before the request, as in getServerOpportunity, so the next window starts at
        // request time.
        String newtimestamp = TimeUtils.getCurrentUnixTimeStamp();
        try {
            Response<RestResponse> response = getLeadsResponseCall.execute();

            if (response.code() == 200) {
                try {
                    if (!TextUtils.isEmpty(response.body().getData())) {
                        Type listType = new TypeToken<ArrayList<LeadModel>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<LeadModel> Modelsresponse = null;
                        Modelsresponse = gson.fromJson(response.body().getData(), listType);
                        // An empty list skips the insert but the watermark still advances.
                        if (Modelsresponse.size() > 0) {
                            LeadMgr.getInstance(this).insertLeadsList(Modelsresponse, SharedPreferenceManager.getInstance().getString("user_id", ""));
                        }
                        // Reached only when data is non-empty and parsing and insertion throw
                        // nothing; otherwise the exception is dropped and the old watermark stays
                        // for the next fetch.
                        SharedPreferenceManager.getInstance().putString("lead_lastfetchtime", newtimestamp);
                    }

                } catch (Exception e) {

                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}

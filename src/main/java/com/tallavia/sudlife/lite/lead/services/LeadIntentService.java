/*
 * Runs lead sync work on a background worker: static helpers queue an Intent carrying one action
 * string, and onHandleWork sends it to a method that makes a blocking Retrofit call through
 * FormsService. The download methods parse the reply's data string with Gson into model lists,
 * store them through LeadMgr or ProposalCodesDao, set loaded flags in shared preferences and send
 * a local broadcast. The upload methods walk locally stored offline records, post new leads or
 * update existing ones, and write server warnings back to both the lead store and the planner
 * store. The preference key lastsyncfetchtimelead links uploads to later runs: a failed upload
 * stamps the current time, a successful one clears it, and syncOfflineLeads waits more than 30
 * minutes after a stamped failure.
 */
package com.tallavia.sudlife.lite.lead.services;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.db.ProposalCodesDao;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.lead.model.ProposalCodesModel;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.service.PlannerIntentService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.models.NotificationsModel;
import com.tallavia.sudlife.lite.utilities.Constants;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.Period;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each queued Intent is handled on the JobIntentService worker thread, which is why every network
 * call here can use the blocking call.execute() and then run its Callback by hand.
 */
public class LeadIntentService extends JobIntentService {
    /**
     * One job ID is shared by every helper, because JobIntentService requires the same ID for all
     * work enqueued for one service class.
     */
    private static final Integer JOBID = 1003;
    /**
     * Reassigned just before each local broadcast; it carries nothing between jobs except the last
     * instance fetched.
     */
    private LocalBroadcastManager mgr;
    public static final String TAG = "LeadIntentService";
    /**
     * Action strings matched in onHandleWork; each static helper below sets exactly one of them on
     * its Intent.
     */
    public static final String ACTION_FORMS_OFFLINE_LEADS_SYNC = "com.tallavia.sudlife.lite.lead.services.action.FORMS_OFFLINE_LEADS_SYNC";
    public static final String ACTION_FORMS_INSERT_RENEWAL_LEADS = "com.tallavia.sudlife.lite.lead.services.action.FORMS_INSERT_RENEWAL_LEADS";
    public static final String ACTION_FORMS_INSERT_LEADS = "com.tallavia.sudlife.lite.lead.services.action.FORMS_INSERT_LEADS";
    public static final String ACTION_INSERT_LEADS_BYUSERID = "com.tallavia.sudlife.lite.lead.services.action.INSERT_LEADS_BYUSERID";
    public static final String ACTION_INSERT_PROPOSAL_CODES = "com.tallavia.sudlife.lite.lead.services.action.INSERT_PROPOSAL_CODES";
    public static final String ACTION_FORMS_OFFLINE_RENEWAL_LEADS_SYNC = "com.tallavia.sudlife.lite.lead.services.action.FORMS_OFFLINE_RENEWAL_LEADS_SYNC";
    public static final String ACTION_FORMS_INSERT_AIM_NOTIFICATIONS = "com.tallavia.sudlife.lite.lead.services.action.ACTION_FORMS_INSERT_AIM_NOTIFICATIONS";

    public static final String ACTION_FORMS_UPDATE_AIM_NOTIFICATIONS = "com.tallavia.sudlife.lite.lead.services.action.ACTION_FORMS_UPDATE_AIM_NOTIFICATIONS";

    /**
     * Extra key under which getLeadsByUserID stores the user id it is given.
     */
    public static final String USERID = "com.tallavia.sudlife.lite.lead.services.extra.USERID";


    /**
     * Dispatches on the Intent's action. The checks are separate ifs, but an Intent carries a
     * single action, so at most one branch runs; a null Intent or an unknown action does nothing.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FORMS_OFFLINE_LEADS_SYNC.equals(action)) {
                 syncOfflineLeads();
            }
            if (ACTION_FORMS_INSERT_LEADS.equals(action)) {
                 getServerLeads();
            }
            if (ACTION_INSERT_LEADS_BYUSERID.equals(action)) {
                final String id = intent.getStringExtra(USERID);
            }
            if (ACTION_INSERT_PROPOSAL_CODES.equals(action)) {
                 getProposalCodes();
            }
            if (ACTION_FORMS_INSERT_AIM_NOTIFICATIONS.equals(action)) {
                getServerAIMNotifications();
            }
            if (ACTION_FORMS_UPDATE_AIM_NOTIFICATIONS.equals(action)) {
                updateAllAIMNotifications();
            }
            if (ACTION_FORMS_INSERT_RENEWAL_LEADS.equals(action)) {
                getServerRenewalLeads();
            }
            if (ACTION_FORMS_OFFLINE_RENEWAL_LEADS_SYNC.equals(action)) {
                syncOfflineRenewalLeads();
            }
        }
    }


    /**
     * Queues the offline lead upload. On Android O and later the work goes through enqueueWork
     * with the shared job ID, and on older releases the service is started directly; every helper
     * below follows this pattern with a different action.
     */
    public static void syncLeadstoServer(Context context) {
            Intent intent = new Intent(context, LeadIntentService.class);
            intent.setAction(ACTION_FORMS_OFFLINE_LEADS_SYNC);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enqueueWork(context, LeadIntentService.class, JOBID, intent);
            } else {
                context.startService(intent);
            }

    }

    /**
     * Queues a download of the signed-in user's leads, handled by getServerLeads.
     */
    public static void insertLeadstoServer(Context context) {
        Intent intent = new Intent(context, LeadIntentService.class);
        intent.setAction(ACTION_FORMS_INSERT_LEADS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, LeadIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }
    /**
     * Queues the upload of renewal leads stored as offline, handled by syncOfflineRenewalLeads.
     */
    public static void syncRenewalLeadstoServer(Context context) {
        Intent intent = new Intent(context, LeadIntentService.class);
        intent.setAction(ACTION_FORMS_OFFLINE_RENEWAL_LEADS_SYNC);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, LeadIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }

    }

    /**
     * Queues a full download of renewal leads, handled by getServerRenewalLeads.
     */
    public static void insertRenewalLeadstoServer(Context context) {
        Intent intent = new Intent(context, LeadIntentService.class);
        intent.setAction(ACTION_FORMS_INSERT_RENEWAL_LEADS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, LeadIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues a download of AIM notifications into the local store.
     */
    public static void insertAIMNotifications(Context context) {
        Intent intent = new Intent(context, LeadIntentService.class);
        intent.setAction(ACTION_FORMS_INSERT_AIM_NOTIFICATIONS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, LeadIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues the read updates for stored AIM notifications, handled by updateAllAIMNotifications.
     */
    public static void updateAIMNotifications(Context context) {
        Intent intent = new Intent(context, LeadIntentService.class);
        intent.setAction(ACTION_FORMS_UPDATE_AIM_NOTIFICATIONS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, LeadIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues the user-id action, putting the given id into the USERID extra of the Intent.
     */
    public static void getLeadsByUserID(Context context, String userid) {
        Intent intent = new Intent(context, LeadIntentService.class);
        intent.setAction(ACTION_INSERT_LEADS_BYUSERID);
        intent.putExtra(USERID, userid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, LeadIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues a download of proposal codes, handled by getProposalCodes.
     */
    public static void insertProposalCodes(Context context) {
        Intent intent = new Intent(context, LeadIntentService.class);
        intent.setAction(ACTION_INSERT_PROPOSAL_CODES);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enqueueWork(context, LeadIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Reports whether an active network exists and is connected. The sync loops call it once per
     * record, so if connectivity drops midway the remaining records are skipped for this run and
     * left as they are.
     */
    public  boolean isNetworkAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Updates each renewal lead stored with the offline marker for the employee code held in
     * preferences, one blocking request at a time. A record is sent only when its network_status
     * is non-empty and the device is online; an empty list does nothing.
     */
    private void syncOfflineRenewalLeads() {
        List<RenewalLeadModel> renewalleadList =LeadMgr.getInstance(this).getOfflineRenewalLeadsList(SharedPreferenceManager.getInstance().getString("employeecode", ""),"offline");
        if(renewalleadList.size() > 0) {
            for (RenewalLeadModel model : renewalleadList) {
                // There are no braces, so this condition guards only the updateRenewalLead call
                // below it.
                if(Utils.isNotNullAndNotEmpty(model.getNetwork_status()) && isNetworkAvailable())
                updateRenewalLead(model);
            }
        }
    }
    /**
     * Uploads offline leads for the stored user id, then queues the planner sync. With no stored
     * failure time it runs at once. With a stored time it runs only when more than 30 whole
     * minutes have passed since that failure; otherwise it returns without uploading and without
     * queueing the planner sync.
     */
    private void syncOfflineLeads() {
        String storedTime = SharedPreferenceManager.getInstance().getString("lastsyncfetchtimelead", "");
        Log.i("Tester==storedTime===",storedTime);
         // An empty stored value means the last upload did not fail, because postLead and
         // updateLead clear it on success, so the else branch below syncs immediately.
         if (!storedTime.equalsIgnoreCase("") && storedTime!= null) {
            long time = System.currentTimeMillis();
             Log.i("Tester==time===",String.valueOf(time));
             long hours = 0;
          long minutes = 0;
             long previoustime= Long.parseLong(storedTime);
            // The Joda Period is built from the stored failure time to now, both in milliseconds.
            // Its hours field is read; minutes holds the whole elapsed time in minutes.
            Period p = new Period(previoustime,time);
              hours = p.getHours();
             // Integer division truncates: a gap of 1,859,999 ms gives 30 minutes, which fails the
             // check below, while 1,860,000 ms gives 31 and passes.
             minutes = (time - previoustime) / 60000;

             Log.i("Tester==hours===",String.valueOf(hours));
             Log.i("Tester==minutes===",String.valueOf(minutes));
             // A Period from an earlier to a later instant has no negative hours, so in practice
             // the minutes test decides. Example: stored 1,000,000 and now 3,400,000 give 40
             // minutes, so the upload runs.
             if((Integer.parseInt(String.valueOf(hours))>=0)&&Integer.parseInt(String.valueOf(minutes))>30) {
                 Log.i("tester", "storedtime >30 minutes");
                 List<LeadModel> leadsList = LeadMgr.getInstance(this).getOfflineLeadsList(SharedPreferenceManager.getInstance().getString("user_id", ""), "offline");
                 if (leadsList.size() > 0) {
                     for (LeadModel model : leadsList) {
                         if (Utils.isNotNullAndNotEmpty(model.getNetwork_status()) && isNetworkAvailable()) {
                             // A lead without a leadid goes to postLead, which obtains one from
                             // the server; a lead that already has one goes to updateLead.
                             if (TextUtils.isEmpty(model.getLeadid())) {
                                 postLead(model);
                             } else {
                                 updateLead(model);
                             }

                         }

                     }

                     // The planner sync is queued whether or not any lead was sent, so it follows
                     // every upload pass that gets past the time gate.
                     PlannerIntentService.syncPlanstoServer(this);

                 } else {
                     PlannerIntentService.syncPlanstoServer(this);
                 }
             }
        } else {
            // Same upload loop as in the timed branch, taken when no failure time is stored.
            List<LeadModel> leadsList = LeadMgr.getInstance(this).getOfflineLeadsList(SharedPreferenceManager.getInstance().getString("user_id", ""),"offline");
            if(leadsList.size() > 0) {
                for (LeadModel model : leadsList) {
                    if (Utils.isNotNullAndNotEmpty(model.getNetwork_status()) && isNetworkAvailable()) {
                        if (TextUtils.isEmpty(model.getLeadid())) {
                            postLead(model);
                        } else {
                            updateLead(model);
                        }

                    }

                }
                PlannerIntentService.syncPlanstoServer(this);
            }else {
                PlannerIntentService.syncPlanstoServer(this);
            }
        }

    }

    /**
     * Sends one renewal lead update with the stored user token. Only an HTTP 200 whose status
     * equals Constants.success changes anything: renewal_leads_last_loaded_time is cleared, the
     * local record is rewritten with an empty second argument, and renewal_lead_broadcast is sent.
     * Any other status or an IOException leaves the local record untouched.
     */
    private void updateRenewalLead(RenewalLeadModel leadModel) {
        String userId = SharedPreferenceManager.getInstance().getString("user_id", "");
        Call<RestResponse> call = RestService.createServicev1(FormsService.class)
                .updateRenewalLead(SharedPreferenceManager.getInstance().getString("user_token", ""),leadModel);
        try {
            Response<RestResponse> resp = call.execute();
            if (resp.code() == 200) {
                if (resp.body().getStatus().equalsIgnoreCase(Constants.success)) {
                    SharedPreferenceManager.getInstance().putString("renewal_leads_last_loaded_time", "");
                    LeadMgr.getInstance(this).updateRenewalLead(leadModel, "");
                    Intent intent = new Intent("renewal_lead_broadcast");
                    mgr = LocalBroadcastManager.getInstance(this);
                    mgr.sendBroadcast(intent);

                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Creates a lead on the server and links the returned leadid locally. Every outcome other than
     * a parsed success writes a lowercased warning message to the lead and to its planner entries,
     * which are found by the model's local id.
     */
    private void postLead(LeadModel leadModel) {
        String userId = SharedPreferenceManager.getInstance().getString("user_id", "");
        Call<RestResponse> call = RestService.createServicev1(FormsService.class)
                .postLead(SharedPreferenceManager.getInstance().getString("user_token", ""),leadModel);
        try {
            Response<RestResponse> resp = call.execute();
            if (resp.code() == 200) {
                // A 200 reply is further split by its status and data strings; an empty status
                // gets the same warning handling as a non-success status.
                if(Utils.isNotNullAndNotEmpty(resp.body().getStatus())) {
                    if (resp.body().getStatus().equalsIgnoreCase(Constants.success)) {
                        if (Utils.isNotNullAndNotEmpty(resp.body().getData())) {
                            try {
                                // The data string is itself a JSON object. Example:
                                // {"leadid":"L1","leadcode":"C9"} stores C9 as the lead code and
                                // L1 as the server id; a missing key makes getString throw, which
                                // lands in the catch below.
                                JSONObject obj = new JSONObject(resp.body().getData());
                                String leadid = obj.getString("leadid");
                                String leadcode = obj.getString("leadcode");
                                // Success clears the failure time, so the next syncOfflineLeads
                                // runs without waiting.
                                SharedPreferenceManager.getInstance().putString("lastsyncfetchtimelead", "");
                                if (Utils.isNotNullAndNotEmpty(leadcode)) {
                                    leadModel.setLeadcode(leadcode);
                                }
                                // The planner update uses the model's local id, tying the planner
                                // entries to the new server leadid.
                                if (Utils.isNotNullAndNotEmpty(leadid)) {
                                    LeadMgr.getInstance(this).updateLeadOnline(leadModel, userId, leadid);
                                    PlannerMgr.getInstance(this).updateLeadid(leadModel.getId(), userId, leadid);
                                }
                            } catch (JSONException e) {
                                // The empty write is at once replaced by the current time, which
                                // starts the 30-minute wait in syncOfflineLeads.
                                SharedPreferenceManager.getInstance().putString("lastsyncfetchtimelead", "");
                                SharedPreferenceManager.getInstance().putString("lastsyncfetchtimelead", String.valueOf(System.currentTimeMillis()));
                                leadModel.setLead_warning_message(e.getMessage().toString());
                                LeadMgr.getInstance(this).updateLeadWarningMessage(leadModel, userId);
                                PlannerMgr.getInstance(this).updateLeadwarningMessage(leadModel.getId(), userId, e.getMessage().toString());
                                e.printStackTrace();
                            }

                            // Reached after both the parsed path and the JSONException path, so
                            // receivers get lead_broadcast even when the reply data could not be
                            // read.
                            Intent intent = new Intent("lead_broadcast");
                            mgr = LocalBroadcastManager.getInstance(this);
                            mgr.sendBroadcast(intent);

                        } else {
                            // A success with no data still marks the lead through
                            // updateLeaddumyOnline, without any server id.
                            LeadMgr.getInstance(this).updateLeaddumyOnline(leadModel, userId);
                        }
                    }else {
                        leadModel.setLead_warning_message(resp.body().getMessage().toLowerCase());
                        LeadMgr.getInstance(this).updateLeadWarningMessage(leadModel, userId);
                        PlannerMgr.getInstance(this).updateLeadwarningMessage(leadModel.getId(),userId,resp.body().getMessage().toLowerCase());
                    }
                }else {
                    leadModel.setLead_warning_message(resp.body().getMessage().toLowerCase());
                    LeadMgr.getInstance(this).updateLeadWarningMessage(leadModel, userId);
                    PlannerMgr.getInstance(this).updateLeadwarningMessage(leadModel.getId(),userId,resp.body().getMessage().toLowerCase());
                }

            } else {
                // For a non-200 reply the HTTP reason phrase, not the body, becomes the warning
                // message.
                leadModel.setLead_warning_message(resp.message().toLowerCase());
                LeadMgr.getInstance(this).updateLeadWarningMessage(leadModel, userId);
                PlannerMgr.getInstance(this).updateLeadwarningMessage(leadModel.getId(),userId,resp.message().toLowerCase());
            }

        } catch (IOException e) {
            // A network failure stamps the current time, so later syncs wait more than 30 minutes
            // before sending again.
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimelead", "");
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimelead", String.valueOf(System.currentTimeMillis()));
            leadModel.setLead_warning_message(e.getMessage().toString());
            LeadMgr.getInstance(this).updateLeadWarningMessage(leadModel, userId);
            PlannerMgr.getInstance(this).updateLeadwarningMessage(leadModel.getId(), userId, e.getMessage().toString());
            e.printStackTrace();
        }

    }

    /**
     * Updates an existing lead by its server leadid. Success is judged by the body's code string,
     * not its status: code 1 with data clears the warning and the retry count, while codes 2, 3
     * and 4 store the server message and code and keep the record marked offline. Any other code,
     * or code 1 with empty data, leaves the local record unchanged.
     */
    private void updateLead(LeadModel leadModel) {
        final String userId = SharedPreferenceManager.getInstance().getString("user_id", "");
        Call<RestResponse> call = RestService.createServicev1(FormsService.class)
                .updateLead(SharedPreferenceManager.getInstance().getString("user_token", ""), leadModel.getLeadid(), leadModel);
        // Read before the call so that updateRetryCount below gets the same id the request was
        // sent with.
        String leadid= leadModel.getLeadid();
        try {
            Response<RestResponse> resp = call.execute();
            if (resp.code() == 200) {
                // Putting the constant on the left keeps a null code from throwing here.
                if("1".equalsIgnoreCase(resp.body().getCode())) {
                        if (Utils.isNotNullAndNotEmpty(resp.body().getData())) {
                            leadModel.setWarning_message("");
                            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimelead", "");
                            LeadMgr.getInstance(this).updateLead(leadModel, "");
                            // The retry counter is reset to zero only on this success path.
                            LeadMgr.getInstance(this).updateRetryCount(leadModel,leadid,0);
                            Intent intent = new Intent("lead_broadcast");
                            mgr = LocalBroadcastManager.getInstance(this);
                            mgr.sendBroadcast(intent);

                        }

                } else {
                    if (Utils.isNotNullAndNotEmpty(resp.body().getCode())) {
                        if (resp.body().getCode().equalsIgnoreCase("3")) {
                            // Only code 3 increments the stored retry count: a stored count of 2
                            // becomes 3 on the model before updateFailedLead saves it with the
                            // offline marker.
                            int retryCount = LeadMgr.getInstance(this).getRetryCount(leadModel);
                             retryCount = retryCount + 1;
                             leadModel.setWarning_message(resp.body().getMessage().toLowerCase());
                             // Integer.valueOf cannot fail here, because the branch has already
                             // matched a digit string.
                             leadModel.setStatus_code(Integer.valueOf(resp.body().getCode()));
                             leadModel.setRetry_count(retryCount);
                            LeadMgr.getInstance(this).updateFailedLead(leadModel,"offline");

                        } else if (resp.body().getCode().equalsIgnoreCase("2")) {
                            // Codes 2 and 4 store the message and code but leave the retry count
                            // as it was stored.
                            leadModel.setWarning_message(resp.body().getMessage().toLowerCase());
                            leadModel.setStatus_code(Integer.valueOf(resp.body().getCode()));
                            LeadMgr.getInstance(this).updateFailedLead(leadModel,"offline");
                        } else if (resp.body().getCode().equalsIgnoreCase("4")) {
                            leadModel.setWarning_message(resp.body().getMessage().toLowerCase());
                            leadModel.setStatus_code(Integer.valueOf(resp.body().getCode()));
                            LeadMgr.getInstance(this).updateFailedLead(leadModel,"offline");
                        }

                    }
                }
            } else {
                // A non-200 reply goes through the same warning-message path as in postLead
                // instead of updateFailedLead.
                leadModel.setLead_warning_message(resp.message().toLowerCase());
                LeadMgr.getInstance(this).updateLeadWarningMessage(leadModel, userId);
                PlannerMgr.getInstance(this).updateLeadwarningMessage(leadModel.getId(), userId, resp.message().toLowerCase());

            }

        } catch (IOException e) {
            // Same failure stamping as in postLead, which starts the 30-minute wait.
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimelead", "");
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimelead", String.valueOf(System.currentTimeMillis()));
            leadModel.setLead_warning_message(e.getMessage().toString());
            LeadMgr.getInstance(this).updateLeadWarningMessage(leadModel, userId);
            PlannerMgr.getInstance(this).updateLeadwarningMessage(leadModel.getId(), userId, e.getMessage().toString());
            e.printStackTrace();
        }

    }

    /**
     * Downloads the user's leads, incrementally when possible. The timestamp saved by the previous
     * successful fetch is sent, except when the local store holds no leads for this user, in which
     * case an empty timestamp is sent instead.
     */
    private void getServerLeads() {

        String leadFetchTimeStamp = SharedPreferenceManager.getInstance().getString("lead_lastfetchtime", "");
        List<LeadModel> leadModels = LeadMgr.getInstance(this).getLeadsList(SharedPreferenceManager.getInstance().getString("user_id", ""));
        if (leadModels.size() == 0) {
            leadFetchTimeStamp = "";
        }

        Call<RestResponse> call = RestService.createServicev1(FormsService.class)
                .getServerLeads(SharedPreferenceManager.getInstance().getString("user_token", ""),
                        SharedPreferenceManager.getInstance().getString("user_id", ""),
                        SharedPreferenceManager.getInstance().getString("employeetype", ""),
                        leadFetchTimeStamp);
        // Taken before the request runs, so the next incremental fetch starts no later than the
        // moment this request was built.
        final String newFetchTimeStamp = TimeUtils.getCurrentUnixTimeStamp();
        // The Callback is run by hand after a blocking execute(): a completed HTTP exchange goes
        // to onResponse and an IOException goes to onFailure. A non-2xx reply reaches onResponse,
        // fails isSuccessful and changes nothing.
        Callback<RestResponse> callback = new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call,
                                   Response<RestResponse> response) {

                if (response.isSuccessful()) {

                    // An empty data string leaves the fetch timestamp, the loaded flags and the
                    // broadcast all untouched; an empty JSON array still advances them but inserts
                    // nothing.
                    if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                        List<LeadModel> leadModels = null;
                        Type listType = new TypeToken<ArrayList<LeadModel>>() {
                        }.getType();
                        leadModels = new Gson().fromJson(response.body().getData(), listType);
                        if (leadModels.size() > 0) {
                            LeadMgr.getInstance(LeadIntentService.this).insertLeadsList(leadModels, SharedPreferenceManager.getInstance().getString("user_id", ""));
                        }
                        // Advanced only after a successful parse, so a failed or empty reply makes
                        // the next call resend the old timestamp.
                        SharedPreferenceManager.getInstance()
                                .putString("lead_lastfetchtime", newFetchTimeStamp);

                        // leads_loaded and leads_last_loaded_time are set together with the fetch
                        // timestamp; the failure path sets only leads_loaded.
                        SharedPreferenceManager.getInstance()
                                .putString("leads_loaded", "loaded");
                        SharedPreferenceManager.getInstance()
                                .putString("leads_last_loaded_time", String.valueOf(System.currentTimeMillis()));

                        Intent intent = new Intent("lead_broadcast");
                        mgr = LocalBroadcastManager.getInstance(LeadIntentService.this);
                        mgr.sendBroadcast(intent);
                    }

                }

            }

            // Only an IOException reaches here; it marks leads as not loaded and keeps the old
            // fetch timestamp.
            @Override
            public void onFailure(Call<RestResponse> call,
                                  Throwable t) {
                t.printStackTrace();
                SharedPreferenceManager.getInstance()
                        .putString("leads_loaded", "notloaded");

            }
        };
        try {
            // execute() blocks this worker thread until the reply arrives or an IOException is
            // thrown.
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }

    }
    /**
     * Downloads all renewal leads without any fetch timestamp, using the same hand-run Callback
     * pattern as getServerLeads. The renewal_leads_last_loaded_time written here is also cleared
     * by updateRenewalLead after each successful upload.
     */
    private void getServerRenewalLeads() {
        Call<RestResponse> call = RestService.createServicev1(FormsService.class)
                .getServerRenewalLeads(SharedPreferenceManager.getInstance().getString("user_token", ""));

        Callback<RestResponse> callback = new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call,
                                   Response<RestResponse> response) {

                if (response.isSuccessful()) {

                    if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                        List<RenewalLeadModel> renewalLeadModels = null;
                        Type listType = new TypeToken<ArrayList<RenewalLeadModel>>() {
                        }.getType();
                        renewalLeadModels = new Gson().fromJson(response.body().getData(), listType);
                        if (renewalLeadModels.size() > 0) {
                            // Stored under the user id, while syncOfflineRenewalLeads reads
                            // offline records by the employee code.
                            LeadMgr.getInstance(LeadIntentService.this).insertRenewalLeadsList(renewalLeadModels, SharedPreferenceManager.getInstance().getString("user_id", ""));
                        }
                        SharedPreferenceManager.getInstance()
                                .putString("renewal_leads_loaded", "loaded");
                        SharedPreferenceManager.getInstance()
                                .putString("renewal_leads_last_loaded_time", String.valueOf(System.currentTimeMillis()));

                        Intent intent = new Intent("renewal_lead_broadcast");
                        mgr = LocalBroadcastManager.getInstance(LeadIntentService.this);
                        mgr.sendBroadcast(intent);
                    }

                }

            }

            @Override
            public void onFailure(Call<RestResponse> call,
                                  Throwable t) {

                t.printStackTrace();
                SharedPreferenceManager.getInstance()
                        .putString("renewal_leads_loaded", "notloaded");

            }
        };
        try {
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }

    /**
     * Downloads proposal codes and stores them in ProposalCodesDao under the groupid preference,
     * not the user id. A non-empty data string sets proposalcodes_LOADED to loaded and sends
     * pcodes_broadcast even when the parsed list is empty; an IOException sets the flag to
     * notloaded.
     */
    private void getProposalCodes() {

        Call<RestResponse> call = RestService.createServicev1(FormsService.class)
                .getProposalCodes(SharedPreferenceManager.getInstance().getString("user_token", ""));
        Callback<RestResponse> callback = new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call,
                                   Response<RestResponse> response) {

                if (response.isSuccessful()) {

                    if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                        List<ProposalCodesModel> pModels = null;
                        Type listType = new TypeToken<ArrayList<ProposalCodesModel>>() {
                        }.getType();
                        pModels = new Gson().fromJson(response.body().getData(), listType);


                        if (pModels.size() > 0) {
                            ProposalCodesDao.getInstance(LeadIntentService.this).insertProposalCodesList(pModels, SharedPreferenceManager.getInstance().getString("groupid", ""));
                        }

                        SharedPreferenceManager.getInstance()
                                .putString("proposalcodes_LOADED", "loaded");
                        Intent intent = new Intent("pcodes_broadcast");
                        mgr = LocalBroadcastManager.getInstance(LeadIntentService.this);
                        mgr.sendBroadcast(intent);
                    }

                }

            }

            @Override
            public void onFailure(Call<RestResponse> call,
                                  Throwable t) {

                t.printStackTrace();
                SharedPreferenceManager.getInstance()
                        .putString("proposalcodes_LOADED", "notloaded");

            }
        };
        try {
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }

    /**
     * Downloads AIM notifications into LeadMgr under the user id. The flag and broadcast handling
     * is the same as in getProposalCodes, but it uses aim_notifications_LOADED and
     * aimnotifications_broadcast.
     */
    private void getServerAIMNotifications() {

        Call<RestResponse> call = RestService.createServicev1(FormsService.class)
                .getAIMNotifications(SharedPreferenceManager.getInstance().getString("user_token", ""));
        Callback<RestResponse> callback = new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call,
                                   Response<RestResponse> response) {

                if (response.isSuccessful()) {

                    if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                        List<NotificationsModel> pModels = null;
                        Type listType = new TypeToken<ArrayList<NotificationsModel>>() {
                        }.getType();
                        pModels = new Gson().fromJson(response.body().getData(), listType);


                        if (pModels.size() > 0) {
                            LeadMgr.getInstance(LeadIntentService.this).insertAIMNotificationsList(pModels, SharedPreferenceManager.getInstance().getString("user_id", ""));
                        }

                        SharedPreferenceManager.getInstance()
                                .putString("aim_notifications_LOADED", "loaded");
                        Intent intent = new Intent("aimnotifications_broadcast");
                        mgr = LocalBroadcastManager.getInstance(LeadIntentService.this);
                        mgr.sendBroadcast(intent);
                    }

                }

            }

            @Override
            public void onFailure(Call<RestResponse> call,
                                  Throwable t) {

                t.printStackTrace();
                SharedPreferenceManager.getInstance()
                        .putString("aim_notifications_LOADED", "notloaded");

            }
        };
        try {
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }

    /**
     * Sends a read update for each stored notification that has a notifyid and is not yet marked
     * read, one request after another. The local isread
     * flag is not changed here, so the same notifications are sent again on the next run.
     */
    private void updateAllAIMNotifications() {
        List<NotificationsModel> aimNotificationsList = LeadMgr.getInstance(this).getAIMNotificationsList(SharedPreferenceManager.getInstance().getString("user_id", ""));

        if(aimNotificationsList.size() > 0) {
            for (NotificationsModel model : aimNotificationsList) {
                // Network state is checked for each notification, so a dropped connection skips
                // the rest; a notification without a notifyid, or one already read, is never sent.
                if (isNetworkAvailable() && Utils.isNotNullAndNotEmpty(model.getNotifyid()) && !model.getIsread()) {
                    Call<RestResponse> call = RestService.createServicev1(FormsService.class)
                            .updateAIMNotifications(SharedPreferenceManager.getInstance().getString("user_token", ""), model.getNotifyid());
                    // onResponse keeps nothing from the reply; only an IOException is recorded, by
                    // setting aim_notifications_UPDATE to notupdated.
                    Callback<RestResponse> callback = new Callback<RestResponse>() {
                        @Override
                        public void onResponse(Call<RestResponse> call,
                                               Response<RestResponse> response) {

                            if (response.isSuccessful()) {

                                Utils.isNotNullAndNotEmpty(response.body().getData());

                            }

                        }

                        @Override
                        public void onFailure(Call<RestResponse> call,
                                              Throwable t) {

                            t.printStackTrace();
                            SharedPreferenceManager.getInstance()
                                    .putString("aim_notifications_UPDATE", "notupdated");

                        }
                    };
                    try {
                        // Requests run one after another on this worker thread, so a slow reply
                        // delays every later notification in the list.
                        callback.onResponse(call, call.execute());
                    } catch (IOException e) {
                        callback.onFailure(call, e);
                    }

                }
            }
        }
    }
}

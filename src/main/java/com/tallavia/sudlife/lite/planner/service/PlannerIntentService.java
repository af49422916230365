/*
 * Runs planner network work on a background worker, keeping locally stored plans in step with the
 * server through Retrofit calls that block until answered. Static helpers enqueue intents, and
 * onHandleWork routes each one by action to a monthly fetch, a single create or update decoded
 * from JSON, or a replay of plans saved while offline. Each call's outcome is written back through
 * PlannerMgr as a server id, a status code or a warning message, and a local "plan_broadcast"
 * follows. Preference key "lastsyncfetchtimeplan", stamped on network failure, holds offline
 * replay off for 30 minutes, while "plan_lastfetchtime" makes list fetches incremental.
 */
package com.tallavia.sudlife.lite.planner.service;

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
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.targets.services.TargetsIntentService;
import com.tallavia.sudlife.lite.utilities.Constants;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.Period;

import retrofit2.Call;
import retrofit2.Response;

/**
 * onHandleWork runs off the main thread, which is why every send and fetch below can use the
 * blocking execute() instead of an asynchronous enqueue.
 */
public class PlannerIntentService extends JobIntentService {
    public static final String TAG = "PlannerIntentService";
    public static final String ACTION_GET_PLAN = "com.tallavia.sudlife.lite.planner.service.action.GET_PLAN";
    public static final String ACTION_POST_PLAN = "com.tallavia.sudlife.lite.planner.service.action.POST_PLAN";
    public static final String ACTION_PLAN_OFFLINE_SYNC = "com.tallavia.sudlife.lite.planner.service.action.TOUR_OFFLINE_SYNC";
    public static final String ACTION_UPDATE_PLAN = "com.tallavia.sudlife.lite.planner.service.action.UPDATE_PLAN";
    /**
     * One job id serves every enqueue, because JobIntentService expects a given service class to
     * keep the same id across enqueueWork calls.
     */
    private static final Integer JOBID = 1004;


    /**
     * Month and year travel as strings and are passed unchanged to the getPlans request.
     */
    public static final String MONTH = "com.tallavia.sudlife.lite.planner.service.extra.MONTH";
    public static final String YEAR = "com.tallavia.sudlife.lite.planner.service.extra.YEAR";
    /**
     * Holds a PlannerModel serialized as JSON; the POST_PLAN and UPDATE_PLAN branches decode it
     * with Gson before sending.
     */
    public static final String PLAN_MODEL = "com.tallavia.sudlife.lite.planner.service.extra.PLAN_MODEL";

    /**
     * Reassigned at each broadcast and read only right after, so it carries no state between
     * calls.
     */
    private LocalBroadcastManager mgr;

    @Override
    protected void onHandleWork(Intent intent) {
        String action;
        Gson gson;
        String planner_model;
        PlannerModel plannerModel;
        if (intent != null) {
            action = intent.getAction();
            if (ACTION_GET_PLAN.equals(action)) {
                String month = intent.getStringExtra(MONTH);
                String year = intent.getStringExtra(YEAR);
                getServerPlannerList(month, year);
            }
            if (ACTION_POST_PLAN.equals(action)) {
                planner_model = intent.getStringExtra(PLAN_MODEL);
                gson = new Gson();
                // The decoded model goes to postPlan, the same method the offline replay uses for
                // rows that have no server activity id yet.
                plannerModel = gson.fromJson(planner_model, PlannerModel.class);
                postPlan(plannerModel);
            }
            if (ACTION_UPDATE_PLAN.equals(action)) {
                planner_model = intent.getStringExtra(PLAN_MODEL);
                gson = new Gson();
                plannerModel = gson.fromJson(planner_model, PlannerModel.class);
                updatePlannedPlan(plannerModel);
            }
            // Replays rows kept in the local store as offline; syncOfflinePlans decides whether
            // the 30-minute hold allows it.
            if (ACTION_PLAN_OFFLINE_SYNC.equals(action)) {
                syncOfflinePlans();

            }
        }
    }

    /**
     * Requests one month's plans. On Android O and later background starts are restricted, so the
     * work goes through enqueueWork, while older versions start the service directly.
     */
    public static void insertPlanList(Context context, String month, String year) {
        Intent intent = new Intent(context, PlannerIntentService.class);
        intent.setAction(ACTION_GET_PLAN);
        intent.putExtra(MONTH, month);
        intent.putExtra(YEAR, year);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlannerIntentService.enqueueWork(context, PlannerIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Starts the offline replay with the same version split as insertPlanList.
     */
    public static void syncPlanstoServer(Context context) {
        Intent intent = new Intent(context, PlannerIntentService.class);
        intent.setAction(ACTION_PLAN_OFFLINE_SYNC);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlannerIntentService.enqueueWork(context, PlannerIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Decides whether to replay now, then sends each offline row to the endpoint matching its
     * state. An empty "lastsyncfetchtimeplan" (the default, and what successful sends write) lets
     * the replay run at once; a stored time means a send hit an IOException, and the replay then
     * waits until more than 30 minutes have passed since it.
     */
    private void syncOfflinePlans() {
        String storedTime = SharedPreferenceManager.getInstance().getString("lastsyncfetchtimeplan", "");
        String userID = SharedPreferenceManager.getInstance().getString("user_id", "");
        Log.i("DevLog==storedTime===", storedTime);
        // Both branches run the same replay loop, so a change to the dispatch has to be made in
        // both.
        if (!storedTime.equalsIgnoreCase("") && storedTime != null) {
            long time = System.currentTimeMillis();
            Log.i("DevLog==time===", String.valueOf(time));
            // The stamp is written only by the send methods from System.currentTimeMillis, so it
            // parses as epoch milliseconds.
            long past = Long.parseLong(storedTime);
            // A Joda Period between the stored and current millis; only its hours field is tested,
            // and the actual wait is measured from the raw difference below.
            Period period = new Period(past, time);
            long hours = period.getHours();
            long minutes = period.getMinutes();
            Log.i("DevLog==hours===", String.valueOf(hours));
            Log.i("DevLog==minutes===", String.valueOf(minutes));

            // The hours field must be non-negative for the minute check to run.
            if (Integer.parseInt(String.valueOf(hours)) >= 0) {
                // Example: stored 1,000,000 and now 2,860,000 gives 1,860,000 / 60000 = 31
                // minutes, so the replay runs; a gap of exactly 1,800,000 gives 30 and is skipped.
                // Integer division floors, so 30 minutes 59 seconds still counts as 30.
                if ((time - past) / 60000 > 30) { // if time is greter than 30 minutes then fetch at interval of 30 minutes only
                    Log.i("DevLog", "storedtime >30 minutes");
                    // Only rows the store returns for the "offline" filter are replayed; each send
                    // writes its outcome back to the row by its local id.
                    List<PlannerModel> localplannerlist = PlannerMgr.getInstance(PlannerIntentService.this).getOfflineplannerList(userID, "offline");
                    int nofflinetours = localplannerlist.size();

                    if (nofflinetours > 0) {
                        for (PlannerModel plannerModel : localplannerlist) {
                            // Rows with an empty network status are skipped. Connectivity is
                            // checked again for every row, so the list replays only partly if the
                            // network drops midway.
                            if (Utils.isNotNullAndNotEmpty(plannerModel.getNetwork_status())) {

                                if (isNetworkAvailable()) {
                                    // No server activity id means the plan was never created
                                    // remotely, so it is posted; otherwise completestatus 0 to 3
                                    // picks update, check-in, checkout or reschedule, and any
                                    // other value leaves the row untouched.
                                    if (!Utils.isNotNullAndNotEmpty(plannerModel.getActivityid())) {
                                        postPlan(plannerModel);
                                    } else if (plannerModel.getCompletestatus()==0) {
                                        updatePlannedPlan(plannerModel);
                                    } else if (plannerModel.getCompletestatus()==1) {
                                        updateCheckin(plannerModel);
                                    } else if (plannerModel.getCompletestatus()==2) {
                                        updateCheckout(plannerModel);
                                    } else if (plannerModel.getCompletestatus()==3) {
                                        updateReschedule(plannerModel);
                                    }
                                }
                            }
                        }

                    }
                }
            }

        } else {
            // No stamp stored: the same replay runs at once.
            List<PlannerModel> localplannerlist = PlannerMgr.getInstance(PlannerIntentService.this).getOfflineplannerList(userID, "offline");
            int nofflinetours = localplannerlist.size();

            if (nofflinetours > 0) {
                for (PlannerModel plannerModel : localplannerlist) {
                    if (Utils.isNotNullAndNotEmpty(plannerModel.getNetwork_status())) {

                        if (isNetworkAvailable()) {
                            if (!Utils.isNotNullAndNotEmpty(plannerModel.getActivityid())) {
                                postPlan(plannerModel);
                            } else if (plannerModel.getCompletestatus()==0) {
                                updatePlannedPlan(plannerModel);
                            } else if (plannerModel.getCompletestatus()==1) {
                                updateCheckin(plannerModel);
                            } else if (plannerModel.getCompletestatus()==2) {
                                updateCheckout(plannerModel);
                            } else if (plannerModel.getCompletestatus()==3) {
                                updateReschedule(plannerModel);
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * Sends a checkout for a plan that already has a server activity id. On an accepted response
     * the row's status becomes "2", the same code that routes a row here during replay; a refusal
     * or HTTP error stores the server's lowercased message as the row's warning instead.
     */
    private void updateCheckout(final PlannerModel plannerModel) {

        String userID = SharedPreferenceManager.getInstance().getString("user_id", "");
        // The token stored in preferences goes with each request, with an empty string as default
        // when none is stored.
        Call<RestResponse> callupdateCheckout = RestService.createServicev1(PlannerService.class).checkout(SharedPreferenceManager.getInstance().getString("user_token", ""),
                plannerModel.getActivityid(), plannerModel);
        try {
            Response<RestResponse> response = callupdateCheckout.execute();
            // Three outcomes are told apart: HTTP 200 with status Constants.success, HTTP 200 with
            // another or empty status, and any other HTTP code; only the first changes the row's
            // status.
            if (response.code() == 200) {
                if (Utils.isNotNullAndNotEmpty(response.body().getStatus())) {
                    if (response.body().getStatus().equalsIgnoreCase(Constants.success)) {
                        // Clearing the stamp lifts the 30-minute hold, so the next offline replay
                        // can run at once.
                        SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", "");
                        PlannerMgr.getInstance(PlannerIntentService.this).updatePlannerStatus(String.valueOf(plannerModel.getLid()),
                                userID, "2");
                        // Sent only after the store write, so any receiver that reads PlannerMgr
                        // sees the new status.
                        Intent broadcast = new Intent("plan_broadcast");
                        mgr = LocalBroadcastManager.getInstance(this);
                        mgr.sendBroadcast(broadcast);

                    } else {
                        plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                        PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                                plannerModel);
                    }
                    // Target records are refreshed after any 200 response that carries a status,
                    // accepted or refused; the other send methods do not do this.
                    TargetsIntentService.insertTargetRecords(this);
                } else {
                    plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                    PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                            plannerModel);
                }
            } else {
                // error responses carry no parsed body
                plannerModel.setWarning_message(response.body() != null ? response.body().getMessage().toLowerCase() : response.message().toLowerCase());
                // The warning is stored against the row's local id; the row's status is not
                // changed here.
                PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                        plannerModel);
            }
        } catch (IOException e) {
            // Clearing and then writing leaves only the new value; the current time starts the
            // 30-minute hold that syncOfflinePlans checks before the next replay.
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", "");
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", String.valueOf(System.currentTimeMillis()));
            plannerModel.setWarning_message(e.getMessage().toString());
            PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID, plannerModel);
            e.printStackTrace();
        }
    }


    /**
     * Creates a plan on the server for a row with no activity id yet. Success with data passes
     * that data to updatePlannerID for the row; success with empty data only calls
     * updatePlannerdummyOnline. Failures become warnings as in updateCheckout, but target records
     * are not refreshed here.
     */
    private void postPlan(final PlannerModel plannerModel) {

        String userID = SharedPreferenceManager.getInstance().getString("user_id", "");
        Call<RestResponse> callpostTour = RestService.createServicev1(PlannerService.class).postPlan(SharedPreferenceManager.getInstance().getString("user_token", ""),
                plannerModel);
        try {
            Response<RestResponse> response = callpostTour.execute();
            if (response.code() == 200) {
                if (Utils.isNotNullAndNotEmpty(response.body().getStatus())) {
                    if (response.body().getStatus().equalsIgnoreCase(Constants.success)) {
                        if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                            // The stamp is cleared only when data comes back; an accepted post
                            // with empty data leaves an earlier stamp in place, unlike
                            // updatePlannedPlan, which clears it first.
                            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", "");
                            PlannerMgr.getInstance(PlannerIntentService.this).updatePlannerID(String.valueOf(plannerModel.getLid()),
                                    userID, response.body().getData());
                        } else {
                            PlannerMgr.getInstance(PlannerIntentService.this).updatePlannerdummyOnline(String.valueOf(plannerModel.getLid()),
                                    userID);
                        }

                        // The broadcast follows both success branches, after the row is updated.
                        Intent broadcast = new Intent("plan_broadcast");
                        mgr = LocalBroadcastManager.getInstance(this);
                        mgr.sendBroadcast(broadcast);
                    } else {
                        plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                        PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                                plannerModel);
                    }
                } else {
                    plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                    PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                            plannerModel);
                }
            } else {
                plannerModel.setWarning_message(response.body() != null ? response.body().getMessage().toLowerCase() : response.message().toLowerCase());
                PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                        plannerModel);
            }
        } catch (IOException e) {
            // As in the other sends, the time written here delays the next offline replay by 30
            // minutes.
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", "");
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", String.valueOf(System.currentTimeMillis()));
            plannerModel.setWarning_message(e.getMessage().toString());
            PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID, plannerModel);
            e.printStackTrace();
        }

    }

    /**
     * Sends a reschedule for a plan with a server activity id; success records status "3" for the
     * row, matching the replay code that routes here, and failures become warnings. The flow
     * matches updateCheckout, without the target refresh.
     */
    private void updateReschedule(final PlannerModel plannerModel) {
        String userID = SharedPreferenceManager.getInstance().getString("user_id", "");

        Call<RestResponse> callupdate = RestService.createServicev1(PlannerService.class).reschdule(SharedPreferenceManager.getInstance().getString("user_token", ""),
                plannerModel.getActivityid(), plannerModel);
        try {
            Response<RestResponse> response = callupdate.execute();
            if (response.code() == 200) {
                if (Utils.isNotNullAndNotEmpty(response.body().getStatus())) {
                    if (response.body().getStatus().equalsIgnoreCase(Constants.success)) {
                        SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", "");
                        PlannerMgr.getInstance(PlannerIntentService.this).updatePlannerStatus(String.valueOf(plannerModel.getLid()),
                                userID, "3");
                        Intent broadcast = new Intent("plan_broadcast");
                        mgr = LocalBroadcastManager.getInstance(this);
                        mgr.sendBroadcast(broadcast);

                    } else {
                        plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                        PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                                plannerModel);
                    }
                } else {
                    plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                    PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                            plannerModel);
                }
            } else {
                plannerModel.setWarning_message(response.body() != null ? response.body().getMessage().toLowerCase() : response.message().toLowerCase());
                PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                        plannerModel);
            }
        } catch (IOException e) {
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", "");
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", String.valueOf(System.currentTimeMillis()));
            plannerModel.setWarning_message(e.getMessage().toString());
            PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID, plannerModel);
            e.printStackTrace();
        }
    }


    /**
     * Check-in counterpart of updateCheckout: success records status "1", matching completestatus
     * 1 in the replay dispatch, refusals and HTTP errors become warnings, and an IOException
     * stamps the 30-minute hold. Target records are not refreshed here.
     */
    private void updateCheckin(final PlannerModel plannerModel) {

        String userID = SharedPreferenceManager.getInstance().getString("user_id", "");
        Call<RestResponse> callupdateCheckin = RestService.createServicev1(PlannerService.class).checkin(SharedPreferenceManager.getInstance().getString("user_token", ""),
                plannerModel.getActivityid(), plannerModel);
        try {
            Response<RestResponse> response = callupdateCheckin.execute();
            if (response.code() == 200) {
                if (Utils.isNotNullAndNotEmpty(response.body().getStatus())) {
                    if (response.body().getStatus().equalsIgnoreCase(Constants.success)) {
                        SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", "");
                        PlannerMgr.getInstance(PlannerIntentService.this).updatePlannerStatus(String.valueOf(plannerModel.getLid()),
                                userID, "1");
                        Intent broadcast = new Intent("plan_broadcast");
                        mgr = LocalBroadcastManager.getInstance(this);
                        mgr.sendBroadcast(broadcast);

                    } else {
                        plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                        PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                                plannerModel);
                    }
                } else {
                    plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                    PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                            plannerModel);
                }
            } else {
                plannerModel.setWarning_message(response.body() != null ? response.body().getMessage().toLowerCase() : response.message().toLowerCase());
                PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                        plannerModel);
            }
        } catch (IOException e) {
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", "");
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", String.valueOf(System.currentTimeMillis()));
            plannerModel.setWarning_message(e.getMessage().toString());
            PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID, plannerModel);
            e.printStackTrace();
        }
    }


    /**
     * Sends an update for a planned (completestatus 0) plan. On success the returned data is
     * stored as the row's server id; empty data only marks the row online.
     */
    private void updatePlannedPlan(final PlannerModel plannerModel) {
        String userID = SharedPreferenceManager.getInstance().getString("user_id", "");

        // Unlike check-in, checkout and reschedule, no activity id is passed separately; only the
        // model goes into the request.
        Call<RestResponse> callupdate = RestService.createServicev1(PlannerService.class).updatePlan(SharedPreferenceManager.getInstance().getString("user_token", ""),
                plannerModel);
        try {
            Response<RestResponse> response = callupdate.execute();
            if (response.code() == 200) {
                if (Utils.isNotNullAndNotEmpty(response.body().getStatus())) {
                    if (response.body().getStatus().equalsIgnoreCase(Constants.success)) {
                        // Cleared before the data is inspected, so any accepted update lifts the
                        // replay hold whether or not an id came back.
                        SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", "");
                        if (Utils.isNotNullAndNotEmpty(response.body().getData())) {
                            PlannerMgr.getInstance(PlannerIntentService.this).updatePlannerID(String.valueOf(plannerModel.getLid()),
                                    userID, response.body().getData());
                        } else {
                            PlannerMgr.getInstance(PlannerIntentService.this).updatePlannerdummyOnline(String.valueOf(plannerModel.getLid()),
                                    userID);
                        }
                        Intent broadcast = new Intent("plan_broadcast");
                        mgr = LocalBroadcastManager.getInstance(this);
                        mgr.sendBroadcast(broadcast);

                    } else {
                        plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                        PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                                plannerModel);
                    }
                } else {
                    plannerModel.setWarning_message(response.body().getMessage().toLowerCase());
                    PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                            plannerModel);
                }
            } else {
                plannerModel.setWarning_message(response.body() != null ? response.body().getMessage().toLowerCase() : response.message().toLowerCase());
                PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID,
                        plannerModel);
            }
        } catch (IOException e) {
            // The stamp makes syncOfflinePlans wait more than 30 minutes before it retries this
            // row or any other offline row.
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", "");
            SharedPreferenceManager.getInstance().putString("lastsyncfetchtimeplan", String.valueOf(System.currentTimeMillis()));
            plannerModel.setWarning_message(e.getMessage().toString());
            PlannerMgr.getInstance(PlannerIntentService.this).updateWarningMessage(String.valueOf(plannerModel.getLid()), userID, plannerModel);
            e.printStackTrace();
        }
    }

    /**
     * Sends the plan's approval status for its activity id and broadcasts on success. Nothing is
     * written to the local store, and a failure is neither stored as a warning nor stamped for the
     * replay hold.
     */
    private void updateApproval(final PlannerModel plannerModel) {
        Call<RestResponse> callupdateapprove = RestService.createServicev1(PlannerService.class).updateApprove(SharedPreferenceManager.getInstance().getString("user_token", ""),
                plannerModel.getActivityid(), String.valueOf(plannerModel.getPlanstatus()));
        try {
            Response<RestResponse> response = callupdateapprove.execute();
            if (Utils.isNotNullAndNotEmpty(response.body().toString())) {
                if (response.code() == 200) {
                    if (Utils.isNotNullAndNotEmpty(response.body().getStatus())) {
                        if (response.body().getStatus().equalsIgnoreCase(Constants.success)) {
                            String userID = SharedPreferenceManager.getInstance().getString("user_id", "");
                            Intent broadcast = new Intent("plan_broadcast");
                            mgr = LocalBroadcastManager.getInstance(this);
                            mgr.sendBroadcast(broadcast);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // An IOException is only logged; the caller gets no signal.
            e.printStackTrace();
        }
    }


    /**
     * Fetches one month's plans and merges them into the local store, normally asking only for
     * changes since "plan_lastfetchtime". The new stamp is saved only after the data parses and is
     * stored, so a failed or empty fetch asks for the same window next time. A successful load
     * also sets the loaded flags, may push pending leads, refreshes targets and broadcasts.
     */
    private void getServerPlannerList(final String month, String year) {
        String planlastfetchtime = SharedPreferenceManager.getInstance().getString("plan_lastfetchtime", "");
        String userID = SharedPreferenceManager.getInstance().getString("user_id", "");
        String unixTimeStamp;
        Call<RestResponse> callplanlist;
        // with no local plans, fetch the full list instead of changes since the last fetch
        List<PlannerModel> localplannerlist = PlannerMgr.getInstance(PlannerIntentService.this).getOfflineplannerList(userID, "");
        if (localplannerlist.size()==0){
            planlastfetchtime = "";
        }
        callplanlist = RestService.createServicev1(PlannerService.class).getPlans(SharedPreferenceManager.getInstance().getString("user_token", ""),
                month, year, planlastfetchtime);
        // Taken before the request runs, so the next delta starts no later than the moment this
        // one was sent, and changes made while it was in flight are not skipped.
        unixTimeStamp = TimeUtils.getCurrentUnixTimeStamp();
        try {
            Response<RestResponse> response = callplanlist.execute();
            if (response.code() == 200) {

                try {
                    // An empty data string ends the method quietly: no store write, no flag change
                    // and no broadcast.
                    if (!TextUtils.isEmpty(response.body().getData())) {
                        // The anonymous TypeToken subclass keeps the generic
                        // ArrayList<PlannerModel> type, so Gson builds PlannerModel objects rather
                        // than maps.
                        Type listType2 = new TypeToken<ArrayList<PlannerModel>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<PlannerModel> planModelList = gson.fromJson(response.body().getData(), listType2);
                        // Rows are saved with the user id and group id from preferences; an empty
                        // array still counts as a successful load below.
                        if (planModelList.size() > 0) {
                            PlannerMgr.getInstance(PlannerIntentService.this).insertPlannerList(planModelList, SharedPreferenceManager.getInstance().getString("user_id", ""),
                                    SharedPreferenceManager.getInstance().getString("groupid", ""));
                        }
                        // Leads flagged "notloaded" are pushed only while a network is available,
                        // and only after the plans are stored.
                        if (SharedPreferenceManager.getInstance().getString("leads_loaded", "").equals("notloaded")) {
                            if (isNetworkAvailable()) {
                                LeadIntentService.insertLeadstoServer(this);
                            }
                        }
                        SharedPreferenceManager.getInstance().putString("planner_loaded", "loaded");
                        // planner_last_loaded_time records when this load finished, in
                        // milliseconds; plan_lastfetchtime gets the TimeUtils stamp taken before
                        // the request.
                        SharedPreferenceManager.getInstance().putString("planner_last_loaded_time", String.valueOf(System.currentTimeMillis()));
                        SharedPreferenceManager.getInstance().putString("plan_lastfetchtime", unixTimeStamp);
                        TargetsIntentService.insertTargetRecords(this);
                        Intent broadcast = new Intent("plan_broadcast");
                        mgr = LocalBroadcastManager.getInstance(this);
                        mgr.sendBroadcast(broadcast);
                    }
                } catch (Exception e) {
                    // Any parse or store failure marks the planner as not loaded and leaves
                    // plan_lastfetchtime unchanged, so the next fetch asks for the same window.
                    SharedPreferenceManager.getInstance().putString("planner_loaded", "notloaded");
                }
            }
        } catch (IOException e) {
            // A transport failure does the same, while a non-200 reply changes no flag at all.
            SharedPreferenceManager.getInstance().putString("planner_loaded", "notloaded");
            e.printStackTrace();
        }
    }

    /**
     * True only when an active network exists and reports connected; it gates each offline row in
     * the replay and the lead upload after a fetch.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}

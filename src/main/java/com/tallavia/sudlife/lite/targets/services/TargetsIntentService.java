/*
 * Runs the targets download on a JobIntentService worker thread; insertTargetRecords and
 * updateRecord only differ in the action they queue, and both lead to the same getTargets run.
 * getTargets asks RestServicesForTragets.getTargets for each month of the current year in turn. It
 * parses each JSON data payload into MSBModel lists and hands them to TargetsMgr, which replaces
 * that month's stored rows. Whatever the outcome, exactly one "targets_broadcast" is sent at the
 * end, so listeners read targets_loaded to learn how the run went.
 */
package com.tallavia.sudlife.lite.targets.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.targets.models.MSBModel;
import com.tallavia.sudlife.lite.targets.targetsmngr.TargetsMgr;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * Downloads the signed-in user's branch targets of each month of the current year up to this one
 * into table monthlysummeryforbranches; then sets targets_loaded ("loaded"/"notloaded") and
 * targets_lastfetchtime (unix seconds) and sends the local broadcast "targets_broadcast".
 */
public class TargetsIntentService extends JobIntentService {

    public static final String TAG = "TargetsIntentService";
    public static final String ACTION_GET_TARGETS = "com.tallavia.sudlife.lite.targets.services.action.GET_TARGETS";
    public static final String ACTION_UPDATE_TARGETS = "com.tallavia.sudlife.lite.targets.services.action.UPDATE_TARGETS";
    /**
     * Fixed job id passed to every enqueueWork call of this service.
     */
    private static final Integer JOBID = 1008;

    public static void insertTargetRecords(Context context) {
        start(context, ACTION_GET_TARGETS);
    }

    /** Refreshes the stored targets (their achieved figures change as the user works). */
    public static void updateRecord(Context context) {
        start(context, ACTION_UPDATE_TARGETS);
    }

    /**
     * From API 26 the work goes through enqueueWork; older versions start the service directly,
     * and JobIntentService still hands the intent to onHandleWork.
     */
    private static void start(Context context, String action) {
        Intent intent = new Intent(context, TargetsIntentService.class);
        intent.setAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            JobIntentService.enqueueWork(context, TargetsIntentService.class, JOBID, intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A null intent, or one with any other action, does nothing.
        if (intent != null && (ACTION_GET_TARGETS.equals(intent.getAction())
                || ACTION_UPDATE_TARGETS.equals(intent.getAction()))) {
            getTargets();
        }
    }

    /**
     * Months are fetched one by one from January up to today's month. In March currentMonth is 3,
     * so three calls are made, for months 1, 2 and 3, and every month already stored is replaced
     * again.
     */
    private void getTargets() {
        SharedPreferenceManager preferences = SharedPreferenceManager.getInstance();
        String userToken = preferences.getString("user_token", "");
        String userId = preferences.getString("user_id", "");
        String year = TimeUtils.getCurrentDate("yyyy");
        // "MM" gives a zero-padded month; parseInt drops the zero ("03" becomes 3), which matches
        // the month form TargetsDao stores.
        int currentMonth = Integer.parseInt(TimeUtils.getCurrentDate("MM"));
        RestServicesForTragets service = RestService.createServicev1(RestServicesForTragets.class);
        // The anonymous TypeToken subclass keeps the element type, so Gson builds MSBModel objects
        // rather than generic maps.
        Type listType = new TypeToken<ArrayList<MSBModel>>() {
        }.getType();
        try {
            // Each execute() blocks on this worker thread. The loop stops at the first failure, so
            // earlier months keep their fresh rows and later months keep their old ones.
            for (int month = 1; month <= currentMonth; month++) {
                Response<RestResponse> response = service.getTargets(userToken, String.valueOf(month), year).execute();
                // A non-2xx status or an empty body marks the run notloaded; targets_lastfetchtime
                // keeps its earlier value.
                if (!response.isSuccessful() || response.body() == null) {
                    preferences.putString("targets_loaded", "notloaded");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("targets_broadcast"));
                    return;
                }
                String data = response.body().getData();
                // Missing or empty data, or a JSON null, becomes an empty list, which still clears
                // that month's stored rows.
                ArrayList<MSBModel> records = TextUtils.isEmpty(data) ? null
                        : new Gson().<ArrayList<MSBModel>>fromJson(data, listType);
                TargetsMgr.getInstance(this).insertMSBRecords(
                        records == null ? new ArrayList<MSBModel>() : records, userId, month);
            }
        } catch (IOException | RuntimeException e) {
            // Network errors and runtime failures, such as a Gson parse error, end the same way as
            // a bad response.
            Log.e(TAG, "targets not loaded", e);
            preferences.putString("targets_loaded", "notloaded");
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("targets_broadcast"));
            return;
        }
        // Reached only after every month up to the current one was stored.
        preferences.putString("targets_loaded", "loaded");
        preferences.putString("targets_lastfetchtime", TimeUtils.getCurrentUnixTimeStamp());
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("targets_broadcast"));
    }
}

/*
 * Fetches the supervisor list from the server in the background and saves it locally.
 * insertSupervisorsList builds an intent with ACTION_GET_SUPERVISORS, and onHandleWork routes that
 * action to getSupervisors, which calls the v1 planner API with the stored user_token. A
 * successful response with non-empty data is parsed into SupervisorModel objects and stored; a
 * master list download follows, the supervisors_loaded preference is set to loaded and a local
 * supervisor_broadcast is sent. An HTTP error or network failure sets that preference to notloaded
 * instead, and a successful response with empty data changes nothing.
 */
package com.tallavia.sudlife.lite.planner.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.localbase.services.ProductListDownloadService;
import com.tallavia.sudlife.lite.planner.SupervisorMgr;
import com.tallavia.sudlife.lite.planner.models.SupervisorModel;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupervisorIntentService extends JobIntentService {


    public static final String ACTION_GET_SUPERVISORS = "com.tallavia.sudlife.lite.planner.service.action.GET_SUPERVISORS";



    public static final String TAG = SupervisorIntentService.class.getSimpleName();
    private LocalBroadcastManager mgr;
    /**
     * Job ID passed to enqueueWork; JobIntentService expects the same ID on every enqueue for this
     * class and a different one for the app's other job services.
     */
    private static final Integer JOBID = 1002;


    @Override
    protected void onHandleWork(Intent intent) {


        if (intent != null) {
            // Any other action, or a null intent, is ignored, so callers must set
            // ACTION_GET_SUPERVISORS as insertSupervisorsList does.
            if (ACTION_GET_SUPERVISORS.equals(intent.getAction())) {
                getSupervisors();
            }
        }

    }

    public static void insertSupervisorsList(Context context) {
        Intent in = new Intent(context, SupervisorIntentService.class);
        in.setAction(ACTION_GET_SUPERVISORS);
        // From API 26 the work goes through JobIntentService's job queue; older versions start the
        // service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SupervisorIntentService.enqueueWork(context, SupervisorIntentService.class,JOBID, in);
        } else {
            context.startService(in);
        }




    }


    private void getSupervisors() {
        PlannerService service = RestService.createServicev1(PlannerService.class);

        Call<RestResponse> call = service.getSupervisors(SharedPreferenceManager.getInstance().getString("user_token", ""));
        Callback<RestResponse> callback = new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {


                if (response.isSuccessful()) {
                    if (!TextUtils.isEmpty(response.body().getData())) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<SupervisorModel>>() {
                        }.getType();

                        List<SupervisorModel> myModelList = gson.fromJson(response.body().getData(), listType);


                        // An empty parsed list skips the database insert, yet the master list
                        // download, the loaded flag and the broadcast still happen.
                        if (myModelList.size() > 0) {
                            // The list is stored under the saved user_id and groupid preferences,
                            // each defaulting to an empty string when missing.
                            SupervisorMgr.getInstance(SupervisorIntentService.this).insertSupevisorList(myModelList, SharedPreferenceManager.getInstance().getString("user_id", ""),SharedPreferenceManager.getInstance().getString("groupid",""));


                        }
                        ProductListDownloadService.getMasterListinDB(SupervisorIntentService.this);
                        SharedPreferenceManager.getInstance().putString("supervisors_loaded","loaded");
                        Intent i = new Intent("supervisor_broadcast");

                        mgr = LocalBroadcastManager.getInstance(SupervisorIntentService.this);

                        mgr.sendBroadcast(i);
                    }
                } else {
                    SharedPreferenceManager.getInstance().putString("supervisors_loaded","notloaded");
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Log.d("", "fail");
                SharedPreferenceManager.getInstance().putString("supervisors_loaded","notloaded");
            }
        };
        try {
            // execute() blocks, which works here because onHandleWork runs off the main thread;
            // its result goes to the same callback, and an IOException is routed to onFailure so
            // the flag becomes notloaded.
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }
}

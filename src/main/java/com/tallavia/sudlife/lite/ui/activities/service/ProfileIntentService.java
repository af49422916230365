/*
 * Fetches the signed-in user's profile in the background and caches it in SharedPreferenceManager.
 * Callers use insertProfiledata, which sends an ACTION_GET_PROFILE intent through JobIntentService
 * on API 26 and later, or as a plain started service before that. onHandleWork then runs
 * getProfile on the worker thread. The request runs synchronously and its outcome is passed by
 * hand into a Retrofit Callback. On success the parsed ProfileModel is stored, "profile_loaded" is
 * set to "loaded" and a local "profile_broadcast" is sent; HTTP errors and IO failures set it to
 * "notloaded".
 */
package com.tallavia.sudlife.lite.ui.activities.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.restinterfaces.ProfileService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.models.ProfileModel;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileIntentService extends JobIntentService {
    public static final String TAG = "ProfileIntentService";

    public static final String ACTION_GET_PROFILE = "com.tallavia.sudlife.lite.ui.activities.service.action.GET_PROFILE";
    /**
     * JobIntentService expects one fixed job id per service class, so every enqueue of this
     * service reuses it.
     */
    private static final Integer JOBID = 1005;
    private LocalBroadcastManager mgr;
    @Override
    protected void onHandleWork(Intent intent) {
        // Intents with any other action, or a null intent, are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_GET_PROFILE.equals(action)) {
                getProfile();
            }
        }
    }

    public static void insertProfiledata(Context context) {
        Intent intent = new Intent(context, ProfileIntentService.class);
        intent.setAction(ACTION_GET_PROFILE);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            JobIntentService.enqueueWork(context,ProfileIntentService.class,JOBID,intent);
        }else {
            context.startService(intent);
        }
    }

    private void getProfile() {

        ProfileService service = RestService.createService(ProfileService.class);

        Call<RestResponse> call = service.getUserProfile(SharedPreferenceManager.getInstance().getString("user_token", ""),
                SharedPreferenceManager.getInstance().getString("user_id", ""));
        Callback<RestResponse> callback = new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {

                if (response.isSuccessful()) {
                    RestResponse restResponse = response.body();
                    // An empty data string stores nothing, sends no broadcast and leaves
                    // "profile_loaded" at its previous value.
                    if (!TextUtils.isEmpty(restResponse.getData())) {
                        ProfileModel profileModel = new Gson().fromJson(restResponse.getData(), ProfileModel.class);
                        SharedPreferenceManager.getInstance().storeProfileData(profileModel);
                        SharedPreferenceManager.getInstance().putString("profile_loaded","loaded");
                        Intent profileResult = new Intent("profile_broadcast");
                        mgr = LocalBroadcastManager.getInstance(ProfileIntentService.this);
                        mgr.sendBroadcast(profileResult);

                    }
                } else {
                    SharedPreferenceManager.getInstance().putString("profile_loaded","notloaded");
                }

            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Log.d("", "fail");
                SharedPreferenceManager.getInstance().putString("profile_loaded","notloaded");
            }
        };
        // execute blocks, which is acceptable here because onHandleWork already runs off the main
        // thread; an IOException is routed to onFailure so both outcomes share the callback's
        // handling.
        try {
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }

}

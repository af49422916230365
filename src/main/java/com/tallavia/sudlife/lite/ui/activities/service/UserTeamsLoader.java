/*
 * Fetches the teams the signed-in user leads with an asynchronous Retrofit call and stores them
 * through PlannerMgr.insertUserTeamsList. The user id, group id and token are read when load is
 * called, so the stored rows belong to whoever was signed in at that moment. A failure is only
 * logged; there is no retry, and the table keeps its earlier content.
 */
package com.tallavia.sudlife.lite.ui.activities.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.restinterfaces.UserRestInterface;
import com.tallavia.sudlife.lite.ui.models.UserTeams;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the teams the signed-in supervisor leads (UserRestInterface.getallteams) in table userteam, which
 * the hierarchy screens (HierarchySelectionActivity, PerformanceChartActivity) start from.
 */
public class UserTeamsLoader {

    public static final String TAG = "UserTeamsLoader";

    public static void load(Context context) {
        // Only the application context reaches the callback, so the calling Activity is not held
        // while the request runs.
        final Context appContext = context.getApplicationContext();
        final SharedPreferenceManager preferences = SharedPreferenceManager.getInstance();
        final String userId = preferences.getString("user_id", "");
        final String groupId = preferences.getString("groupid", "");
        RestService.createServicev1(UserRestInterface.class)
                .getallteams(preferences.getString("user_token", ""))
                .enqueue(new Callback<RestResponse>() {
                    @Override
                    public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                        // A non-2xx status, a missing body or empty data leaves the table
                        // untouched.
                        if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(response.body().getData())) {
                            ArrayList<UserTeams> teams = new Gson().fromJson(response.body().getData(),
                                    new TypeToken<ArrayList<UserTeams>>() {
                                    }.getType());
                            // Gson returns null when the data is the JSON literal null.
                            if (teams != null) {
                                PlannerMgr.getInstance(appContext).insertUserTeamsList(teams, userId, groupId);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RestResponse> call, Throwable t) {
                        Log.e(TAG, "teams not loaded", t);
                    }
                });
    }
}

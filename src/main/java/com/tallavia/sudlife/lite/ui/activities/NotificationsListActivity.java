/*
 * Shows the user's notifications in a vertical list, in the reverse of the order they are received
 * or stored. With a network connection it fetches them from the server, saves them through LeadMgr
 * under the stored user id, asks LeadIntentService to update them and then binds them. Without a
 * connection, or when the request fails outright, it reads the previously saved list from LeadMgr
 * instead. Both paths build a new NotificationsAdapter and attach it with a LinearLayoutManager,
 * and an empty list leaves the RecyclerView with no adapter.
 */
package com.tallavia.sudlife.lite.ui.activities;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.BaseActivity;
import com.tallavia.sudlife.lite.ui.adapters.NotificationsAdapter;
import com.tallavia.sudlife.lite.ui.models.NotificationsModel;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationsListActivity extends BaseActivity {
    /**
     * Replaced by the stored list in showStoredNotifications; the server path binds its own local
     * list and leaves this field as it was.
     */
    private List<NotificationsModel> NotificationsModelList = new ArrayList<>();
    private RecyclerView notificationsrecyclerView;
    private NotificationsAdapter notificationsAdapter;
    private CollapsingToolbarLayout collapsingToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications_list);
        initToolbar();

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("Notifications");
        notificationsrecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // The network check picks the source once per creation; the server path can still fall
        // back to stored data from onFailure.
        if (isNetworkAvailable()) {
            getServerPSFNotifications();
        }else {
            showStoredNotifications();
        }

    }

    /**
     * Reads the saved notifications for userid and reverses them in place, so the last saved entry
     * is shown first. An empty result binds nothing and the screen stays blank.
     */
    private void showStoredNotifications() {
        NotificationsModelList = LeadMgr.getInstance(this).getAIMNotificationsList(userid);
        if(NotificationsModelList.size()>0) {
            Collections.reverse(NotificationsModelList);
            notificationsAdapter = new NotificationsAdapter(this, NotificationsModelList, userid);
            notificationsrecyclerView.setAdapter(notificationsAdapter);
            notificationsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
        }
    }

    /**
     * The call is enqueued, so onCreate returns at once and the list is bound later from the
     * Retrofit callback on the main thread.
     */
    private void getServerPSFNotifications() {

            FormsService formsService = RestService.createServicev1(FormsService.class);
            Call<RestResponse> call = formsService.getAIMNotifications(SharedPreferenceManager.getInstance().getString("user_token", ""));
            call.enqueue(new retrofit2.Callback<RestResponse>() {
                @Override
                public void onResponse(Call<RestResponse> call, retrofit2.Response<RestResponse> response) {
                    // Needs a 2xx response and a non-empty data string. Any other
                    // successful-transport answer shows nothing and does not fall back to the
                    // stored list; only onFailure does that.
                    if (response.isSuccessful() && Utils.isNotNullAndNotEmpty(response.body().getData())) {
                        // The TypeToken keeps the ArrayList<NotificationsModel> element type that
                        // Gson needs, which a plain class literal would lose to erasure.
                        final Type NotificationsType = new TypeToken<ArrayList<NotificationsModel>>() {
                        }.getType();
                        List<NotificationsModel> notificationsList = new Gson().fromJson(response.body().getData(), NotificationsType);
                        if (notificationsList.size()>0) {
                            // Saved before the reversal below, so storage keeps the server's order
                            // and showStoredNotifications reverses it the same way later.
                            LeadMgr.getInstance(NotificationsListActivity.this).insertAIMNotificationsList(notificationsList, SharedPreferenceManager.getInstance().getString("user_id", ""));
                            LeadIntentService.updateAIMNotifications(NotificationsListActivity.this);
                            Collections.reverse(notificationsList);
                            notificationsAdapter = new NotificationsAdapter(NotificationsListActivity.this, notificationsList, userid);
                            notificationsrecyclerView.setAdapter(notificationsAdapter);
                            notificationsrecyclerView.setLayoutManager(new LinearLayoutManager(NotificationsListActivity.this));
                        }
                    }

                }

                @Override
                public void onFailure(Call<RestResponse> call, Throwable t) {
                    t.printStackTrace();
                    // Covers transport errors such as no connection or a timeout, showing whatever
                    // was saved by an earlier successful fetch.
                    showStoredNotifications();
                }

            });
        }

}

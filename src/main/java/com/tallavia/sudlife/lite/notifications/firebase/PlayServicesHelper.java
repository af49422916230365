/*
 * Registers this device for notifications by sending the server a subscription that pairs the
 * stored user id with the saved FCM token. Creating the helper is enough to start the request: the
 * constructor keeps the context and calls updateSubscription. That method reads
 * SharedPreferenceManager and the application's stored token, builds a DeviceSubscription and
 * enqueues it asynchronously through Retrofit. Neither the response callback nor the failure
 * callback acts on the outcome.
 */
package com.tallavia.sudlife.lite.notifications.firebase;

import android.content.Context;

import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.restinterfaces.POJO.DeviceSubscription;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.restinterfaces.UserRestInterface;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayServicesHelper {

    private String regId;
    private Context context;

    /**
     * The context must be assigned before updateSubscription runs, because the token lookup reads
     * through it.
     */
    public PlayServicesHelper(Context activity){
        context = activity;
        updateSubscription();
    }

    /*
     *  Register this device's FCM token for notifications
    */
    private void updateSubscription(){
        String userId = null;
        if(SharedPreferenceManager.getInstance().getString("user_id", "") != null ){
            userId = SharedPreferenceManager.getInstance().getString("user_id", "");
        }

        //Fetch FCM token
        IvokoApplication.getInstance();
        String fcmToken = IvokoApplication.getFCMToken(context);

        //Fetch user token
        String usertoken = SharedPreferenceManager.getInstance().getString("user_token", "");

        //Create DeviceSubscription
        DeviceSubscription deviceSubscription = new DeviceSubscription();
        deviceSubscription.setExternalid(userId);
        deviceSubscription.setDevicetype("Android");
        deviceSubscription.setRegistrationid(fcmToken);

        // enqueue returns at once and the reply arrives later on a callback, so the constructor
        // finishes before the server answers.
        RestService.createService(UserRestInterface.class).
                subscribeNotification(usertoken, deviceSubscription).
                enqueue(new Callback<RestResponse>() {

                    @Override
                    public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {

                        if (response.isSuccessful()) {
                        }
                    }

                    @Override
                    public void onFailure(Call<RestResponse> call, Throwable t) {

                    }
                });

    }
}

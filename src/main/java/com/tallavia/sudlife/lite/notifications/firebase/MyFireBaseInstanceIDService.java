/*
 * Receives Firebase token refresh callbacks, logs the new token and stores it through the
 * application singleton, first moving any previously stored token into the old-token slot so both
 * values stay available.
 */
package com.tallavia.sudlife.lite.notifications.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.tallavia.sudlife.lite.IvokoApplication;

public class MyFireBaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIDService";

    /**
     * Called when the InstanceID token is generated or updated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        saveFCMToken(refreshedToken);
    }


    private void sendRegistrationToServer(String token) {
    }


    /*
     * Save the new notification token, keeping the previous one as the old token
     */
    private void saveFCMToken(String FCMToken){
        IvokoApplication ivokoApplication = IvokoApplication.getInstance();
        String oldToken = IvokoApplication.getFCMToken(MyFireBaseInstanceIDService.this);
        // When the stored token equals "default" ignoring case, only the new token is saved;
        // otherwise the current one is kept as the old token before being overwritten. A null
        // stored token would throw a NullPointerException here.
        if(oldToken.equalsIgnoreCase("default")){
            ivokoApplication.saveFCMToken(MyFireBaseInstanceIDService.this, FCMToken);
        }else{
            ivokoApplication.saveOldFCMToken(MyFireBaseInstanceIDService.this, oldToken);
            ivokoApplication.saveFCMToken(MyFireBaseInstanceIDService.this, FCMToken);
        }
    }

}

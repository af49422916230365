/*
 * Checks that a Firebase token refresh stores the new token and keeps the earlier one. Signing in
 * afterwards must then subscribe the device with the new token on the test server. The test seeds
 * an old token, fires the refresh through the app's instance id service, and signs in through the
 * sign-in screen. It then polls the server's recorded subscriptions through subscribed.
 */
package com.tallavia.sudlife.lite.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.gson.JsonObject;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.TestServer;
import com.tallavia.sudlife.lite.notifications.firebase.MyFireBaseInstanceIDService;
import com.tallavia.sudlife.lite.ui.activities.SignInActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushSubscriptionTest {

    /** What Firebase does when it makes or changes the device's token. */
    private static void tokenEvent(Context context) {
        // Start flags 0 and start id 1, as for a first plain start of the service.
        Robolectric.buildService(MyFireBaseInstanceIDService.class,
                new Intent(FirebaseInstanceIdService.INSTANCE_ID_EVENT)).create().startCommand(0, 1);
    }

    private static boolean subscribed(List<JsonObject> subscriptions, String token) {
        // Locks the list while scanning it, since the server may add to it while the test polls.
        synchronized (subscriptions) {
            for (JsonObject s : subscriptions) {
                // A match needs the user u500, the current token and the Android device type.
                if ("u500".equals(s.get("externalid").getAsString()) && token.equals(s.get("registrationid").getAsString())
                        && "Android".equals(s.get("devicetype").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void refreshedTokenIsSavedOldOneKeptAndTheDeviceSubscribedAtSignIn() throws Exception {
        List<JsonObject> subscriptions = TestServer.start().list("subscriptions");
        Context context = RuntimeEnvironment.getApplication();
        // Seeds an old token so that the refresh has one to keep.
        IvokoApplication.getInstance().saveFCMToken(context, "fcm-old");
        tokenEvent(context);
        String token = FirebaseInstanceId.getInstance().getToken();
        // The refreshed token is read back from Firebase and must equal the one the app stored.
        assertEquals(token, IvokoApplication.getFCMToken(context));
        // the old token is kept beside the new one in the application's preferences
        assertTrue(context.getSharedPreferences("ivoko_app", Context.MODE_PRIVATE).getAll().containsValue("fcm-old"));

        SignInActvity a = Robolectric.buildActivity(SignInActvity.class).setup().get();
        ((EditText) a.findViewById(R.id.signin_loginid)).setText("so1@sud.example");
        ((EditText) a.findViewById(R.id.signin_password)).setText("Sud@12345");
        a.findViewById(R.id.signin_button).performClick();
        // Polls for up to about 6 seconds for the subscription request that sign-in makes.
        for (int i = 0; i < 300 && !subscribed(subscriptions, token); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(subscribed(subscriptions, token));
    }
}

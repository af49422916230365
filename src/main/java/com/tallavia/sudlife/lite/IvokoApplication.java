/*
 * Holds process-wide state for the app. onCreate records the single Application object for
 * getInstance and swaps the three static typefaces for Roboto fonts from the assets, falling back
 * to platform defaults. Messaging tokens and the login name go to the private "ivoko_app"
 * preferences file. The signed-in user and the storage credentials live only in memory on the
 * instance. getInstance returns null until onCreate has run.
 */
package com.tallavia.sudlife.lite;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.tallavia.sudlife.lite.dto.UserObjectDto;
import com.tallavia.sudlife.lite.more.models.S3Credentials;

public class IvokoApplication extends Application {

    private static final String PREFS = "ivoko_app";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_OLD_FCM_TOKEN = "old_fcm_token";
    private static final String KEY_LOGIN = "login_username";
    private static final String KEY_PASSWORD = "login_password";

    /**
     * Set in onCreate. It is static so getInstance can reach the Application from code that has no
     * Context.
     */
    private static IvokoApplication instance;

    /**
     * These hold platform defaults until onCreate loads the asset fonts, so views styled earlier
     * still get a usable face. robotoMediumTypeface falls back to the regular default, not to a
     * medium weight.
     */
    public static Typeface robotoTypeface = Typeface.DEFAULT;
    public static Typeface robotoBoldTypeface = Typeface.DEFAULT_BOLD;
    public static Typeface robotoMediumTypeface = Typeface.DEFAULT;

    /**
     * Both fields are held only in memory, so they are null after a process restart until set
     * again.
     */
    private UserObjectDto userObject;
    private S3Credentials s3Credentials;

    public static IvokoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        robotoTypeface = loadTypeface("fonts/Roboto-Regular.ttf", Typeface.DEFAULT);
        robotoBoldTypeface = loadTypeface("fonts/Roboto-Bold.ttf", Typeface.DEFAULT_BOLD);
        robotoMediumTypeface = loadTypeface("fonts/Roboto-Medium.ttf", Typeface.DEFAULT);
    }

    /**
     * Returns the asset font. If createFromAsset returns null or throws a RuntimeException (for
     * example for a missing asset), it returns fallback instead, so a font problem never stops
     * onCreate.
     */
    private Typeface loadTypeface(String asset, Typeface fallback) {
        try {
            Typeface typeface = Typeface.createFromAsset(getAssets(), asset);
            return typeface != null ? typeface : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * Goes through the application context, so every caller shares one preferences file whatever
     * Context it passes.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getFCMToken(Context context) {
        // Returns the literal "default" when no token has been saved yet.
        return prefs(context).getString(KEY_FCM_TOKEN, "default");
    }

    public void saveFCMToken(Context context, String token) {
        prefs(context).edit().putString(KEY_FCM_TOKEN, token).apply();
    }

    public void saveOldFCMToken(Context context, String token) {
        prefs(context).edit().putString(KEY_OLD_FCM_TOKEN, token).apply();
    }

    public void writePreference(String userName, String password) {
        // Stores only the user name. The password argument is not written, and any value under
        // KEY_PASSWORD is removed in the same edit.
        prefs(this).edit().putString(KEY_LOGIN, userName).remove(KEY_PASSWORD).apply();
    }

    public UserObjectDto getUserObject() {
        return userObject;
    }

    public void setUserObject(UserObjectDto userObject) {
        this.userObject = userObject;
    }

    public S3Credentials getS3Credentials() {
        return s3Credentials;
    }

    public void writeS3Credentials(S3Credentials credentials) {
        this.s3Credentials = credentials;
    }
}

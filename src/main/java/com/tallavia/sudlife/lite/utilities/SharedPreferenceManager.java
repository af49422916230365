/*
 * Wraps the application's default SharedPreferences behind one cached instance. getInstance ties
 * the cache to the current application object and rebuilds it when that object changes.
 * Single-value getters and putters read or write one key each, and storeProfileData writes a whole
 * profile in one edit.
 */
package com.tallavia.sudlife.lite.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.ui.models.ProfileModel;

/** The app's preferences: the default SharedPreferences of the application. */
public class SharedPreferenceManager {

    /**
     * Guarded by the synchronized getInstance, which is the only method that writes it.
     */
    private static SharedPreferenceManager instance;
    /**
     * Kept to compare by identity against the current application in getInstance.
     */
    private final Context context;
    private final SharedPreferences preferences;

    private SharedPreferenceManager(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Made anew when the application changes (each Robolectric test has its own). */
    public static synchronized SharedPreferenceManager getInstance() {
        Context application = IvokoApplication.getInstance();
        // Reference comparison: a new application object, even of the same class, forces a new
        // wrapper over its own preferences.
        if (instance == null || instance.context != application) {
            instance = new SharedPreferenceManager(application);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to memory at once and to disk in the background, so a following getString
        // in the same process already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Keeps the fetched profile under the keys the screens read; a field the server left out keeps its old value. */
    public void storeProfileData(ProfileModel profile) {
        // A null profile writes nothing and leaves every stored key as it was.
        if (profile == null) {
            return;
        }
        // A single editor collects every put, so the one apply() below stores all fields together.
        SharedPreferences.Editor editor = preferences.edit();
        putIfPresent(editor, "firstname", profile.getFirstname());
        putIfPresent(editor, "lastname", profile.getLastname());
        putIfPresent(editor, "emailid", profile.getEmailid());
        putIfPresent(editor, "phone", profile.getPhone());
        putIfPresent(editor, "designation", profile.getDesignation());
        putIfPresent(editor, "employeecode", profile.getEmployeecode());
        putIfPresent(editor, "employeetype", profile.getEmployeetype());
        putIfPresent(editor, "supervisoremptype", profile.getSupervisoremptype());
        putIfPresent(editor, "groupid", profile.getGroupid());
        putIfPresent(editor, "internalrole", profile.getInternalrole());
        // Parsed only when the trimmed text matches \d+; blank, "null", signed or mixed text skips
        // the key and keeps the old level.
        if (Utils.isNotNullAndNotEmpty(profile.getUserlevel()) && profile.getUserlevel().trim().matches("\\d+")) {
            editor.putInt("userlevel", Integer.parseInt(profile.getUserlevel().trim()));
        }
        editor.apply();
    }

    /**
     * Skips null, blank and "null" values, so such a field never overwrites a stored one.
     */
    private static void putIfPresent(SharedPreferences.Editor editor, String key, String value) {
        if (Utils.isNotNullAndNotEmpty(value)) {
            editor.putString(key, value);
        }
    }
}

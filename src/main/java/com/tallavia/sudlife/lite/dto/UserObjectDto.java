/*
 * Holds the signed-in user parsed from a JSON object and copies it into SharedPreferenceManager.
 * parse reads each field and rebuilds the group list from "usergroups". It then calls
 * saveToPreferences, which writes the fields and resets the per-user load flags and fetch times,
 * so parse must run before screens read those keys. The constructor ignores its Context.
 * getUserGroups returns the field's own list.
 */
package com.tallavia.sudlife.lite.dto;

import android.content.Context;

import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UserObjectDto {

    private String userid;
    private String token;
    private String groupid;
    private String groupcode;
    private String loginid;
    private String firstname;
    private String lastname;
    private int userlevel;
    private String employeetype;
    private String employeecode;
    private String supervisoremptype;
    private List<UserGroupDto> userGroups = new ArrayList<>();

    public UserObjectDto(Context context) {
    }

    public void parse(JSONObject json, Context context) throws JSONException {
        userid = text(json, "userid");
        token = text(json, "token");
        groupid = text(json, "groupid");
        groupcode = text(json, "groupcode");
        loginid = text(json, "loginid");
        firstname = text(json, "firstname");
        lastname = text(json, "lastname");
        // A missing or non-numeric userlevel becomes 0.
        userlevel = json.optInt("userlevel", 0);
        employeetype = text(json, "employeetype");
        employeecode = text(json, "employeecode");
        supervisoremptype = text(json, "supervisoremptype");
        // A fresh list on each call, so parsing a second user replaces the first user's groups
        // instead of adding to them.
        userGroups = new ArrayList<>();
        JSONArray groups = json.optJSONArray("usergroups");
        if (groups != null) {
            for (int i = 0; i < groups.length(); i++) {
                // getJSONObject throws JSONException when an entry is not an object. parse passes
                // that exception on before anything is saved to preferences.
                JSONObject g = groups.getJSONObject(i);
                UserGroupDto group = new UserGroupDto();
                group.setGroupid(text(g, "groupid"));
                group.setGroupname(text(g, "groupname"));
                group.setGroupcode(text(g, "groupcode"));
                userGroups.add(group);
            }
        }
        saveToPreferences();
    }

    private static String text(JSONObject json, String key) {
        // isNull is true both for a missing key and for a JSON null, so both give "" rather than
        // the text "null" that optString returns for a JSON null.
        return json.isNull(key) ? "" : json.optString(key, "");
    }

    /** Keeps the signed-in user under the preference keys the screens read. */
    private void saveToPreferences() {
        SharedPreferenceManager preferences = SharedPreferenceManager.getInstance();
        // The string fields are "" rather than null when the JSON lacked them, because parse fills
        // them through text().
        preferences.putString("user_id", userid);
        preferences.putString("user_token", token);
        preferences.putString("groupid", groupid);
        preferences.putString("groupcode", groupcode);
        preferences.putString("loginid", loginid);
        preferences.putString("firstname", firstname);
        preferences.putString("lastname", lastname);
        // Stored with putInt, so readers must use the int getter for "userlevel".
        preferences.putInt("userlevel", userlevel);
        preferences.putString("employeetype", employeetype);
        preferences.putString("employeecode", employeecode);
        preferences.putString("supervisoremptype", supervisoremptype);
        // this user's own data is fetched anew: the per-user flags and the services' last fetch times start over
        for (String flag : new String[]{"profile_loaded", "supervisors_loaded", "stages_loaded", "contacts_loaded",
                "customers_loaded", "leads_loaded", "targets_loaded"}) {
            preferences.putString(flag, "notloaded");
        }
        for (String time : new String[]{"opportunity_lastfetchtime", "plan_lastfetchtime", "lead_lastfetchtime",
                "branches_lastfetchtime"}) {
            preferences.putString(time, "");
        }
    }

    public List<UserGroupDto> getUserGroups() {
        return userGroups;
    }
}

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
    private String teamid;
    private String emailid;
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
        userlevel = json.optInt("userlevel", 0);
        employeetype = text(json, "employeetype");
        employeecode = text(json, "employeecode");
        supervisoremptype = text(json, "supervisoremptype");
        teamid = text(json, "teamid");
        emailid = text(json, "emailid");
        userGroups = new ArrayList<>();
        JSONArray groups = json.optJSONArray("usergroups");
        if (groups != null) {
            for (int i = 0; i < groups.length(); i++) {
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
        return json.isNull(key) ? "" : json.optString(key, "");
    }

    /** Keeps the signed-in user under the preference keys the screens read. */
    private void saveToPreferences() {
        SharedPreferenceManager preferences = SharedPreferenceManager.getInstance();
        preferences.putString("user_id", userid);
        preferences.putString("user_token", token);
        preferences.putString("psfuserid", userid);
        preferences.putString("psfusertoken", token);
        preferences.putString("groupid", groupid);
        preferences.putString("groupcode", groupcode);
        preferences.putString("loginid", loginid);
        preferences.putString("firstname", firstname);
        preferences.putString("lastname", lastname);
        preferences.putInt("userlevel", userlevel);
        preferences.putString("employeetype", employeetype);
        preferences.putString("employeecode", employeecode);
        preferences.putString("supervisoremptype", supervisoremptype);
        preferences.putString("teamid", teamid);
        preferences.putString("emailid", emailid);
    }

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public int getUserlevel() {
        return userlevel;
    }

    public String getEmployeetype() {
        return employeetype;
    }

    public String getEmployeecode() {
        return employeecode;
    }

    public String getSupervisoremptype() {
        return supervisoremptype;
    }

    public String getTeamid() {
        return teamid;
    }

    public String getEmailid() {
        return emailid;
    }

    public List<UserGroupDto> getUserGroups() {
        return userGroups;
    }
}

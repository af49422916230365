/*
 * Holds the signed-in user's profile as a mutable bean of text fields with getters and setters and
 * no logic. SharedPreferenceManager.storeProfileData copies most fields into preferences under
 * keys of the same name, skipping values that are null, blank or the text "null". Among the
 * fields, userid, loginid and teamid are not written by storeProfileData, and userlevel is
 * converted there to an int.
 */
package com.tallavia.sudlife.lite.ui.models;

/** The user's profile: body of ProfileService's calls and the JSON of the profile reply's data. */
public class ProfileModel {
    /**
     * Not among the keys storeProfileData writes; the sign-in user id read elsewhere sits under
     * the separate key "user_id".
     */
    private String userid;
    private String loginid;
    private String firstname;
    private String lastname;
    private String emailid;
    private String phone;
    private String designation;
    private String employeecode;
    private String employeetype;
    /**
     * Text here, but storeProfileData stores it as an int only when it is all digits after
     * trimming: " 4 " gives 4, while "4a" or "-1" leaves the stored level unchanged.
     */
    private String userlevel;
    private String supervisoremptype;
    /**
     * Not copied into preferences by storeProfileData.
     */
    private String teamid;
    private String groupid;
    private String internalrole;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getEmployeecode() {
        return employeecode;
    }

    public void setEmployeecode(String employeecode) {
        this.employeecode = employeecode;
    }

    public String getEmployeetype() {
        return employeetype;
    }

    public void setEmployeetype(String employeetype) {
        this.employeetype = employeetype;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public String getSupervisoremptype() {
        return supervisoremptype;
    }

    public void setSupervisoremptype(String supervisoremptype) {
        this.supervisoremptype = supervisoremptype;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getInternalrole() {
        return internalrole;
    }

    public void setInternalrole(String internalrole) {
        this.internalrole = internalrole;
    }
}

/*
 * Holds one team member as a bean of five text fields; it has no logic and converts nothing.
 */
package com.tallavia.sudlife.lite.ui.models;

/**
 * A team member as admin/v1/teams/{teamId}/hierarchy/members sends it.
 */
public class Userprofile {

    private String userid;
    /**
     * Unlike the other fields it has no setter, so code outside the class can only read it through
     * the getter.
     */
    private String organizationid;
    private String firstname;
    private String lastname;
    private String role;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOrganizationid() {
        return organizationid;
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}

package com.tallavia.sudlife.lite.planner.models;

/**
 * A user of the signed-in user's team as the server lists them; role "member" marks the team's
 * members (the others lead it).
 */
public class TeamMembers {

    private String userid;
    private String role;
    private String firstname;
    private String lastname;

    public String getUserid() {
        return userid;
    }

    public String getRole() {
        return role;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    /** "firstname lastname", leaving out a part that is missing. */
    public String getFullName() {
        String first = firstname == null ? "" : firstname;
        String last = lastname == null ? "" : lastname;
        return (first + " " + last).trim();
    }
}

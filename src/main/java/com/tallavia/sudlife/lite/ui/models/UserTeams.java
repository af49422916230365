/*
 * Holds one team membership as a mutable bean of four text fields with getters and setters; it has
 * no logic and checks no value.
 */
package com.tallavia.sudlife.lite.ui.models;

/**
 * A team the user belongs to (table userteam).
 */
public class UserTeams {

    private String teamid;
    private String type;
    private String name;
    /**
     * Role text for this team only, kept apart from the profile-wide internalrole.
     */
    private String internalrole;

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInternalrole() {
        return internalrole;
    }

    public void setInternalrole(String internalrole) {
        this.internalrole = internalrole;
    }
}

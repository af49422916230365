/*
 * Holds one node of a team tree: team name and id, supervisor name and id, a haschildren flag and
 * the nested sub-teams. childlayers starts as an empty list, so a node built without sub-teams can
 * be walked without a null check unless setChildlayers is given null. haschildren is a boxed
 * Boolean and may be null.
 */
package com.tallavia.sudlife.lite.branches.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One team of a team tree (admin/v1/teams/team/hierarchy): its name, supervisor and sub-teams.
 */
public class Childlayer {

    private String name;
    private String supervisorname;
    private String supervisorid;
    private String teamid;
    private Boolean haschildren;
    private List<Childlayer> childlayers = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSupervisorname() {
        return supervisorname;
    }

    public void setSupervisorname(String supervisorname) {
        this.supervisorname = supervisorname;
    }

    public String getSupervisorid() {
        return supervisorid;
    }

    public void setSupervisorid(String supervisorid) {
        this.supervisorid = supervisorid;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public Boolean getHaschildren() {
        return haschildren;
    }

    public void setHaschildren(Boolean haschildren) {
        this.haschildren = haschildren;
    }

    public List<Childlayer> getChildlayers() {
        return childlayers;
    }

    public void setChildlayers(List<Childlayer> childlayers) {
        this.childlayers = childlayers;
    }
}

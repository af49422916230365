package com.tallavia.sudlife.lite.branches.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The top of a team tree as admin/v1/teams/team/hierarchy sends it; its sub-teams are in childlayers.
 */
public class TeamHierarchyModel {

    private List<Childlayer> childlayers = new ArrayList<>();

    public List<Childlayer> getChildlayers() {
        return childlayers;
    }

    public void setChildlayers(List<Childlayer> childlayers) {
        this.childlayers = childlayers;
    }
}

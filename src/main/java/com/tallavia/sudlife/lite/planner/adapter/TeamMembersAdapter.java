package com.tallavia.sudlife.lite.planner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tallavia.sudlife.lite.planner.models.TeamMembers;

import java.util.ArrayList;

/**
 * The team plans screen's spinner of team members: the same rows as the members list, also in the
 * drop-down.
 */
public class TeamMembersAdapter extends TeamMembersListAdapter {

    public TeamMembersAdapter(Context context, ArrayList<TeamMembers> teamMembers) {
        super(context, teamMembers);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}

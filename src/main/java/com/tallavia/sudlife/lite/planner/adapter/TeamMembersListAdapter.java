/*
 * Lists team members, each row showing the member's full name and a round tile with the name's
 * first letter in upper case. The tile's colour comes from ColorGenerator.MATERIAL keyed on the
 * name, so the same name always gets the same colour. The list is held as given, not copied, so
 * changes to it show after the adapter is notified.
 */
package com.tallavia.sudlife.lite.planner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.planner.models.TeamMembers;

import java.util.ArrayList;

/**
 * Rows of team members: a letter tile and the member's name. Used by the team members list and,
 * through TeamMembersAdapter, by the team plans spinner.
 */
public class TeamMembersListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<TeamMembers> teamMembers;

    public TeamMembersListAdapter(Context context, ArrayList<TeamMembers> teamMembers) {
        this.inflater = LayoutInflater.from(context);
        this.teamMembers = teamMembers;
    }

    @Override
    public int getCount() {
        return teamMembers.size();
    }

    @Override
    public TeamMembers getItem(int position) {
        return teamMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the member.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row handed back for reuse is refilled; a new one is inflated only when none is given.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_team_member, parent, false);
        }
        TeamMembers member = teamMembers.get(position);
        // An empty name draws "?" on the tile instead of a first letter.
        String name = member.getFullName();
        ((TextView) convertView.findViewById(R.id.team_member_name)).setText(name);
        ((ImageView) convertView.findViewById(R.id.team_member_image)).setImageDrawable(TextDrawable.builder()
                .buildRound(name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase(), ColorGenerator.MATERIAL.getColor(name)));
        return convertView;
    }
}

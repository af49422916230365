/*
 * Backs a spinner with a list of Userprofile records. getView builds the closed spinner's row and
 * getDropDownView the open list's row, and both use row with the platform's stock spinner layouts.
 * getCount treats a null list as empty, and each row shows the user's first and last names.
 */
package com.tallavia.sudlife.lite.targets.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavia.sudlife.lite.ui.models.Userprofile;

import java.util.ArrayList;

/** Spinner rows of the team: "first last" of each user. */
public class UsersAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Userprofile> users;

    public UsersAdapter(Context context, ArrayList<Userprofile> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public Userprofile getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View row(int position, View convertView, ViewGroup parent, int layout) {
        // A view handed back for reuse is refilled instead of inflating a new one.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        // A null first name adds nothing, and a null last name adds neither the space nor any
        // text, so a user with only a first name shows just that name.
        Userprofile user = users.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(
                (user.getFirstname() == null ? "" : user.getFirstname())
                        + (user.getLastname() == null ? "" : " " + user.getLastname()));
        return view;
    }
}

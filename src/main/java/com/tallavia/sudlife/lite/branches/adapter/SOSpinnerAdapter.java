/*
 * Supplies user profile rows, each labelled with the upper-cased first name and, when present,
 * last name. getView inflates team_hierarchy_row for every call without reusing the passed-in
 * view, and hides the row container when a profile has no first name. The list given to the
 * constructor is read directly, so later changes to it appear on the next redraw.
 */
package com.tallavia.sudlife.lite.branches.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.ui.models.Userprofile;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;

public class SOSpinnerAdapter extends BaseAdapter {

    ArrayList<Userprofile> objects;

    Activity activity;

    public SOSpinnerAdapter(Activity context, ArrayList<Userprofile> statesModelArrayList) {

        super();

        this.activity = context;

        this.objects = statesModelArrayList;

    }

    @Override

    public int getCount() {

        return objects.size(); // total number of elements in the list

    }

    @Override

    public Object getItem(int i) {

        return objects.get(i); // single item in the list

    }

    @Override

    public long getItemId(int i) {

        // Every item reports id 0.
        return 0;

    }

    @Override

    public View getView(int index, View view, ViewGroup parent) {
        Userprofile profile = objects.get(index);

        LayoutInflater inflater = activity.getLayoutInflater();

        // The passed-in view is overwritten, so no row is ever recycled.
        view = inflater.inflate(R.layout.team_hierarchy_row, parent, false);

        TextView types = (TextView) view.findViewById(R.id.types);

        View row = view.findViewById(R.id.row);
        Utils.setTypefaces(IvokoApplication.robotoTypeface, types);
        StringBuilder label = new StringBuilder();

        // First "ann" and last "lee" give "ANN LEE", and a missing last name gives "ANN". A
        // missing first name hides the row and leaves the label empty even when a last name
        // exists.
        if(Utils.isNotNullAndNotEmpty(profile.getFirstname())){
            row.setVisibility(View.VISIBLE);
            label.append(profile.getFirstname().toUpperCase());
            if(Utils.isNotNullAndNotEmpty(profile.getLastname())){
                label.append( " "+profile.getLastname().toUpperCase());
            }
        }
        else {
            row.setVisibility(View.GONE);
        }

        types.setText(label.toString());

        return view;

    }

}

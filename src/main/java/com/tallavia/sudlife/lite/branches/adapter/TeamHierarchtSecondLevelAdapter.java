/*
 * Lists Childlayer entries as single text rows. Each getView call inflates a new
 * team_hierarchy_row, ignoring the passed-in view, and sets its label to the upper-cased name,
 * with " - " and the supervisor name appended when present. The constructor's list is used
 * directly and must be non-null.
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
import com.tallavia.sudlife.lite.branches.models.Childlayer;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.List;

public class TeamHierarchtSecondLevelAdapter extends BaseAdapter {

    List<Childlayer> objects;
    Activity activity;

    public TeamHierarchtSecondLevelAdapter(Activity context, List<Childlayer> statesModelArrayList) {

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
        Childlayer layer = objects.get(index);
        LayoutInflater inflater = activity.getLayoutInflater();

        // A fresh row is inflated on each call, so nothing is recycled.
        view = inflater.inflate(R.layout.team_hierarchy_row, parent, false);

        TextView types = (TextView) view.findViewById(R.id.types);

        Utils.setTypefaces(IvokoApplication.robotoTypeface, types);
        StringBuilder label = new StringBuilder();

        // Name "west" with supervisor "lee" gives "WEST - LEE". Without a name the label is empty
        // and the row remains visible.
        if(Utils.isNotNullAndNotEmpty(layer.getName())){

            label.append(layer.getName().toUpperCase());

            if(Utils.isNotNullAndNotEmpty(layer.getSupervisorname())){

                label.append( " - "+layer.getSupervisorname().toUpperCase());
            }
        }

        types.setText(label);

        return view;

    }

}

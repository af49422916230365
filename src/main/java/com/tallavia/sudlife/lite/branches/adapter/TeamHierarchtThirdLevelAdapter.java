/*
 * Lists Childlayer entries as single text rows. Each getView call inflates a new
 * team_hierarchy_row, sets the upper-cased name plus " - " and the supervisor name when present,
 * and logs the entry's team id and name. The constructor's list is read directly and must be
 * non-null.
 */
package com.tallavia.sudlife.lite.branches.adapter;

import android.app.Activity;
import android.util.Log;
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

public class TeamHierarchtThirdLevelAdapter extends BaseAdapter {

    List<Childlayer> objects;

    Activity activity;

    public TeamHierarchtThirdLevelAdapter(Activity context, List<Childlayer> statesModelArrayList) {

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

        // The passed-in view is overwritten by a new inflation, so no row is recycled.
        view = inflater.inflate(R.layout.team_hierarchy_row, parent, false);

        TextView types = (TextView) view.findViewById(R.id.types);

        Utils.setTypefaces(IvokoApplication.robotoTypeface, types);
        StringBuilder label = new StringBuilder();

        // Name "south" with supervisor "lee" gives "SOUTH - LEE". A missing name leaves the label
        // empty even with a supervisor.
        if(Utils.isNotNullAndNotEmpty(layer.getName())){

            label.append(layer.getName().toUpperCase());

            if(Utils.isNotNullAndNotEmpty(layer.getSupervisorname())){

                label.append( " - "+layer.getSupervisorname().toUpperCase());
            }
        }

        types.setText(label);
        // Logs at info level under "TeamHierarchy" on every bind, repeating as rows scroll into
        // view.
        Log.i("TeamHierarchy","child teamid==="+layer.getTeamid());
        Log.i("TeamHierarchy","child name==="+layer.getName());
        return view;

    }
}

/*
 * Binds a list of supervisor models to list rows, each row showing a single text label built from
 * the supervisor's username and employee code. getView inflates a row only when no recycled view
 * is passed in. It caches the row's text view in a holder stored as the view's tag, so recycled
 * rows skip the lookup. The constructor keeps a reference to the caller's list, and every count,
 * item and row call reads from that list.
 */
package com.tallavia.sudlife.lite.planner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.planner.models.SupervisorModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class SupervisorListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this with the caller's list, so this empty list is never read.
     */
    private List<SupervisorModel> supervisors = new ArrayList<>();
    private final LayoutInflater mInflater;

    public SupervisorListAdapter(Context context, List<SupervisorModel>supervisorList) {
        this.context=context;
        supervisors=supervisorList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return supervisors.size();

    }




    @Override
    public Object getItem(int position) {
        return supervisors.get(position);

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
         return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_branchname,viewGroup,false);
            holder = new ViewHolder();
            holder.name=(TextView)convertView.findViewById(R.id.custname);


            // The font is set only when a row is inflated; recycled rows keep the typeface already
            // applied.
            Utils.setTypefaces(IvokoApplication.robotoTypeface,holder.name);

            convertView.setTag(holder);
        } else {
            holder =(ViewHolder) convertView.getTag();


        }



        SupervisorModel supervisor=supervisors.get(position);

        // The label depends on which fields are present. With both, username "ab" and code "E12"
        // give "ab - E12". With only a code, the code is shown alone. Without a code, the username
        // is shown as it is, whatever its value.
        if (Utils.isNotNullAndNotEmpty(supervisor.getEmployeecode())){
            if(Utils.isNotNullAndNotEmpty(supervisor.getUsername())){
                holder.name.setText(supervisor.getUsername()+" - "+supervisor.getEmployeecode());

            } else {
                holder.name.setText(supervisor.getEmployeecode());
            }

        }else {
            holder.name.setText(supervisor.getUsername());

        }


        return convertView;
    }

    static class ViewHolder {
        public TextView name;

    }
}

/*
 * Suggests leads as the user types, showing each lead's first name with its contact number below.
 * Each filter run creates a new LeadMgr and calls getLeadListforSearch with the stored userid and
 * the typed text. publishResults swaps the returned list into resultList, which getCount, getItem
 * and getView all read.
 */
package com.tallavia.sudlife.lite.lead.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.model.LeadModel;

import java.util.ArrayList;
import java.util.List;

public class LeadIdAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private static final int MAX_RESULTS = 10;
    private Context context;
    private String groupid, userid;
    private List<LeadModel> resultList = new ArrayList<LeadModel>();
    private final LayoutInflater mInflater;

    public LeadIdAutoCompleteAdapter(Context context, String groupid, String userid) {
        this.context = context;
        this.userid = userid;
        this.groupid = groupid;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_contact_dropdown, viewGroup, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.contactname);
            holder.line2 = (TextView) convertView.findViewById(R.id.contactline2);


            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder in their tag, so the two lookups run once per
            // inflated row.
            holder = (ViewHolder) convertView.getTag();
        }

        final LeadModel leadModel = resultList.get(position);
        holder.name.setText(leadModel.getFirstname());
        holder.line2.setText(leadModel.getContactno());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each getFilter call. It keeps no state of its own and reads
        // context and userid from the adapter.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    LeadMgr leadMgr = new LeadMgr(context);
                    List<LeadModel> searchResult = leadMgr.getLeadListforSearch(userid, constraint.toString());
                    filterResults.values = searchResult;
                    filterResults.count = searchResult.size();
                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A non-empty result becomes the new resultList. Otherwise resultList is kept as
                // it was, and the widget is told the data set is invalid.
                if (results != null && results.count > 0) {
                    resultList = (List<LeadModel>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    static class ViewHolder {
        public TextView name;
        public TextView line2;
    }
}

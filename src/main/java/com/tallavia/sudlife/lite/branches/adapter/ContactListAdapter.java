/*
 * Shows contacts in a list view and narrows them by a text query. The constructor stores one list
 * reference as both the shown list and the original list. getView binds each row from the shown
 * list through a ViewHolder cached in the row's tag. ContactFilter builds a new shown list: the
 * original list for an empty query, or a fresh ContactMgr search scoped by the stored group and
 * user ids. Filtering runs on a worker thread and results are published back on the UI thread,
 * which swaps the list and redraws.
 */
package com.tallavia.sudlife.lite.branches.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.ContactMgr;
import com.tallavia.sudlife.lite.branches.models.ContactModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends BaseAdapter implements Filterable {

    private Context context;

    /**
     * Passed unchanged to ContactMgr as part of the search scope; only ContactFilter reads it.
     */
    private String userid ;

    /**
     * Passed unchanged to ContactMgr together with userid; only ContactFilter reads it.
     */
    private String groupid ;




    /**
     * The list currently shown; getCount, getItem and getView read it and publishResults replaces
     * it. The constructor overwrites the initial empty list.
     */
    private List<ContactModel> contactList = new ArrayList<ContactModel>();

    /**
     * The same object as contactList until a filter result replaces contactList, so changes the
     * caller makes to it show in both.
     */
    private List<ContactModel> originalList;

    private ContactFilter mContactFilter;

    private final LayoutInflater mInflater;

    public ContactListAdapter(Context context, List<ContactModel> contactList, String group_id, String user_id) {
        this.context = context;
        this.contactList = contactList;
        this.originalList = contactList;
        this.groupid = group_id;
        this.userid = user_id;

        // Created once and reused by getView for every newly inflated row.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return contactList!=null?contactList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount there is no null guard here; position must be within the shown list.
        return contactList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes when a filter removes or reorders rows;
        // hasStableIds returning false matches this.
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        // A row is inflated only when the list view has no recycled view. A recycled row keeps its
        // ViewHolder tag, so every field below must be set on each bind or it would show the
        // previous contact's data.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_contact, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.picture = (ImageView) convertView.findViewById(R.id.profileImage);
            viewHolder.name = (TextView) convertView.findViewById(R.id.contactname);
            viewHolder.line2 = (TextView) convertView.findViewById(R.id.contactline2);
            viewHolder.offline = (TextView)convertView.findViewById(R.id.offline);

            // Typefaces are set only at inflation; recycled rows keep them.
            Utils.setTypefaces(IvokoApplication.robotoMediumTypeface, viewHolder.name);
            Utils.setTypefaces(IvokoApplication.robotoTypeface, viewHolder.line2);

            convertView.setTag(viewHolder);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        final ContactModel contactModel = (ContactModel) contactList.get(pos);

        if(Utils.isNotNullAndNotEmpty(contactModel.getCdisplayname())){

            holder.name.setText(contactModel.getCdisplayname());

        } else {
            holder.name.setText("");
        }

        String customername = contactModel.getCustomername();

        // The second line shows the customer name only when it adds something. For display name
        // "Ann" and customer name "ANN" the case-insensitive match hides it, while "Ann Lee" shows
        // it. With no display name, any customer name is shown.
        if(Utils.isNotNullAndNotEmpty(customername) && Utils.isNotNullAndNotEmpty(contactModel.getCdisplayname())){

            if (customername.equalsIgnoreCase(contactModel.getCdisplayname())) {
                holder.line2.setVisibility(View.GONE);

            } else {
                holder.line2.setVisibility(View.VISIBLE);
                holder.line2.setText(customername);
            }


        }else if(Utils.isNotNullAndNotEmpty(customername)){

            holder.line2.setVisibility(View.VISIBLE);

            holder.line2.setText(customername);

        } else {
            holder.line2.setVisibility(View.GONE);
        }
        // Any non-empty network status shows the offline label; its value is not examined.
        if(Utils.isNotNullAndNotEmpty(contactModel.getNetwork_status())){
            holder.offline.setVisibility(View.VISIBLE);
        }else {
            holder.offline.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(contactModel.getCdisplayname()))
        {
            if(contactModel.getCdisplayname().length()>0) {
                // The color comes from the first character, so names starting with the same
                // character share an avatar color.
                int wordColor = ColorGenerator.MATERIAL.getColor(contactModel.getCdisplayname().substring(0, 1));
                TextDrawable drawable = TextDrawable.builder()
                        .buildRound(contactModel.getCdisplayname().substring(0, 1), wordColor);
                if (drawable != null) {
                    holder.picture.setImageDrawable(drawable);
                }
            }
        } else {
            // Clearing the image stops a recycled row from keeping another contact's avatar.
            holder.picture.setImageDrawable(null);
        }

        return convertView;
    }

    /**
     * Created on first request and reused afterwards, so all queries go through one Filter
     * instance.
     */
    public Filter getFilter() {
        if (mContactFilter == null) {
            mContactFilter = new ContactFilter();
        }
        return mContactFilter;
    }

    private class ContactFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // An empty query restores the list given to the constructor.
            if (constraint == null || constraint.length() == 0 || TextUtils.isEmpty(constraint)) {
                results.values = originalList;
                results.count = originalList != null ? originalList.size() : 0;
            } else {
                // A new ContactMgr is built for each non-empty query. The returned list must be
                // non-null because its size is read.
                ContactMgr contactMgr = new ContactMgr(context);
                List<ContactModel> list = contactMgr.getContactSearchList(groupid, userid, constraint.toString());

                results.values = list;
                results.count = list.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A non-null result replaces the shown list, which may be originalList itself, and
            // redraws. A null result invalidates the data set instead.
            if (results != null) {
                contactList = (List<ContactModel>) results.values;

                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds a row's child views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        public TextView line2;
        public TextView name;
        public ImageView picture;
        public TextView offline;
    }
}

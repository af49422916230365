/*
 * Shows online customers in a list and narrows them by a text query. The constructor stores one
 * list as both the shown and the original list. getView binds name, letter avatar, customer type
 * and offline label from the shown list. CustomerFilter builds a new shown list, and the user
 * level read from shared preferences picks the search path: matching names within the loaded list,
 * or a BranchesMgr query by group and user id. publishResults swaps the list on the UI thread and
 * redraws.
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
import com.tallavia.sudlife.lite.branches.BranchesMgr;
import com.tallavia.sudlife.lite.branches.models.BranchesModel;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomerOnlineAdapter extends BaseAdapter implements Filterable {

    private Context context;

    /**
     * The constructor overwrites this empty default; only the BranchesMgr search reads it.
     */
    private String userid = "";

    private String groupid = "";

    /**
     * What the list view shows; getCount, getItem and getView read it and publishResults replaces
     * it.
     */
    private List<BranchesModel> customerList = new ArrayList<BranchesModel>();
    /**
     * The constructor's list. It serves empty queries, is the source scanned for local matches,
     * and is the fallback for null results.
     */
    private List<BranchesModel> originalcustList = new ArrayList<BranchesModel>();

    private CustomerFilter mCustomerFilter;

    private final LayoutInflater mInflater;

    public CustomerOnlineAdapter(Context context, List<BranchesModel> custList, String group_id, String user_id) {
        this.context = context;
        this.customerList = custList;
        this.originalcustList = custList;
        this.groupid = group_id;
        this.userid = user_id;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The shown list must be non-null here, including after a filter publishes its values.
        return customerList.size();
    }

    @Override
    public Object getItem(int position) {
        return customerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        // Inflation happens only without a recycled view. A recycled row reuses its ViewHolder, so
        // each field below is set on every bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_customer, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.picture = (ImageView) convertView.findViewById(R.id.profileImage);
            viewHolder.name = (TextView) convertView.findViewById(R.id.custname);
            viewHolder.line2 = (TextView) convertView.findViewById(R.id.custLine2);
            viewHolder.offline = (TextView) convertView.findViewById(R.id.offline);

            Utils.setTypefaces(IvokoApplication.robotoMediumTypeface, viewHolder.name);
            // Typefaces are applied only at inflation; recycled rows keep them.
            Utils.setTypefaces(IvokoApplication.robotoTypeface, viewHolder.line2,viewHolder.offline);

            convertView.setTag(viewHolder);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // The customer name must be non-null here. An empty name clears the avatar for this
        // bind.
        final BranchesModel model = customerList.get(pos);
        holder.name.setText(model.getCustomername());
        // For the name "zeta" the avatar shows "z" in a color picked from that letter.
        if(model.getCustomername().length()>0) {
            int wordColor = ColorGenerator.MATERIAL.getColor(model.getCustomername().substring(0, 1));
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(model.getCustomername().substring(0, 1), wordColor);
            if (drawable != null) {
                holder.picture.setImageDrawable(drawable);
            }
        } else {
            // Clearing stops a recycled row from keeping another customer's avatar.
            holder.picture.setImageDrawable(null);
        }
        // The customer type appears as the second line only when non-empty.
        if(Utils.isNotNullAndNotEmpty(model.getCustomertype())){
            holder.line2.setVisibility(View.VISIBLE);
            holder.line2.setText(model.getCustomertype());
        }else {
            holder.line2.setVisibility(View.GONE);
        }

        // Any non-empty network status shows the offline label.
        if(Utils.isNotNullAndNotEmpty(model.getNetwork_status())){
            holder.offline.setVisibility(View.VISIBLE);
        }else {
            holder.offline.setVisibility(View.GONE);
        }

        return convertView;
    }

    public Filter getFilter() {
        if (mCustomerFilter == null) {
            mCustomerFilter = new CustomerFilter();
        }
        return mCustomerFilter;
    }

    private class CustomerFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();


            // Read on every filtering pass, so a changed level applies to the next query. When no
            // level is stored the default 0 takes the BranchesMgr path.
            int flevel = SharedPreferenceManager.getInstance().getInt("userlevel", 0);

            // Levels 1-4 filter the loaded list locally; other levels search through BranchesMgr
            if (flevel > 0 && flevel < 5) {
                if (constraint == null || constraint.length() == 0 || TextUtils.isEmpty(constraint)) {
                    results.values = originalcustList;
                    results.count = originalcustList.size();

                } else {

                    final List<BranchesModel> list = originalcustList;
                    final ArrayList<BranchesModel> nlist = new ArrayList<BranchesModel>();

                    for (final BranchesModel branchesModel : list) {
                        // Case-insensitive substring test: query "an" matches both "Grand Store"
                        // and "PLANT". The full original list is scanned, not the shown list, so
                        // each query starts from all loaded customers. Each customer name must be
                        // non-null.
                        if (branchesModel.getCustomername().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            nlist.add(branchesModel);
                        }
                    }

                    results.values = nlist;
                    results.count = nlist.size();
                }
            } else {

                // An empty query restores the original list on this path as well.
                if (constraint == null || constraint.length() == 0 || TextUtils.isEmpty(constraint)) {
                    results.values = originalcustList;
                    results.count = originalcustList.size();

                } else {

                    BranchesMgr branchesMgr = new BranchesMgr(context);
                    // The returned list must be non-null because its size is read.
                    List<BranchesModel> list = branchesMgr.getonlineCustomers(groupid, constraint.toString(), userid, "");

                    results.values = list;
                    results.count = list.size();
                }

            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results != null) {
                // Values are cast to ArrayList, so every list placed in results must be an
                // ArrayList at runtime.
                customerList = (ArrayList<BranchesModel>) results.values;
                notifyDataSetChanged();
            } else {
                // Null results fall back to the original list instead of keeping the previous
                // filter.
                customerList = originalcustList;
                notifyDataSetChanged();
            }
        }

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

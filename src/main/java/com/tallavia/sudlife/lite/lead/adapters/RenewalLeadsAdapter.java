/*
 * Shows renewal leads as RecyclerView cards and opens a detail screen for the tapped lead. The
 * constructor keeps the list it is given both as the displayed list and as the fallback list, and
 * onBindViewHolder reads from the displayed list. Searches go through getFilter. performFiltering
 * picks a LeadMgr query from the adapter's type and stage and from the employee code held in
 * SharedPreferenceManager. publishResults then swaps the displayed list and redraws. An empty
 * query, or a result with no values, restores the fallback list.
 */
package com.tallavia.sudlife.lite.lead.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.activities.ViewRenewalLeadActivity;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class RenewalLeadsAdapter extends RecyclerView.Adapter<RenewalLeadsAdapter.RenewalLeadViewHolder>
        implements Filterable {

    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private RenewalLeadsFilter leadFilter;
    private Context context;
    private List<RenewalLeadModel> leadModels;
    /**
     * Rows shown when the query is empty or a search yields no values. The constructor replaces
     * the empty default with the caller's list.
     */
    private List<RenewalLeadModel> leadModelArrayList = new ArrayList<>();
    private String type, stage;
    private final LayoutInflater mInflater;


    /**
     * type selects the search field ("name" or "contactno"), and a non-empty stage narrows name
     * and contact searches. A null stage or an empty type makes every non-empty query use the
     * general search.
     */
    public RenewalLeadsAdapter(List<RenewalLeadModel> leadModels, Context context,
                                   String type, String stage) {
        this.context = context;
        this.leadModels = leadModels;
        // Both fields point at the same list object, so the fallback is the caller's list itself,
        // not a copy.
        this.leadModelArrayList = leadModels;
        this.type = type;
        this.stage = stage;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RenewalLeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lead_list_item, parent, false);
        return new RenewalLeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RenewalLeadViewHolder holder, int position) {

        final RenewalLeadModel dto = leadModels.get(position);

        StringBuilder name = new StringBuilder();
        if (Utils.isNotNullAndNotEmpty(dto.getLaName())) {
            name.append(dto.getLaName());
        }

        // The second line of the card shows the policy number; a missing number leaves only the
        // "Policy Number: " label.
        StringBuilder city = new StringBuilder();
        if (Utils.isNotNullAndNotEmpty(dto.getPolicyNumber())) {
            city.append(dto.getPolicyNumber());
        }
        holder.tvName.setText(name.toString());
        holder.tvCityName.setText("Policy Number: "+city.toString());

        // Holders are recycled, so each branch sets the badge visibility explicitly. Only a
        // network status equal to "offline", in any case, shows it.
        if(Utils.isNotNullAndNotEmpty(leadModels.get(position).getNetwork_status())) {
            if(leadModels.get(position).getNetwork_status().equalsIgnoreCase("offline")){
                holder.status.setText("Offline");
                holder.status.setVisibility(View.VISIBLE);
            }else{
                holder.status.setVisibility(View.GONE);
            }
        }else{
            holder.status.setVisibility(View.GONE);
        }


        holder.cardview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent viewleadintent = new Intent(context, ViewRenewalLeadActivity.class);
                // The lead travels to ViewRenewalLeadActivity as Gson JSON under the
                // "renewalleadobj" extra, and the activity is started from the adapter's context.
                viewleadintent.putExtra("renewalleadobj", new Gson().toJson(dto));
                context.startActivity(viewleadintent);
            }
        });

    }

    @Override
    public int getItemCount() {
         if (leadModels.size() > 0)
            return leadModels.size();
        return 0;

    }

    public static class RenewalLeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, status;
        TextView tvCityName;
        CardView cardview;

        public RenewalLeadViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.tv_branchname);
            tvCityName = (TextView) v.findViewById(R.id.tv_cityName);
            cardview = (CardView) v.findViewById(R.id.cv_lead);
            status = (TextView) v.findViewById(R.id.status);
            Utils.setTypefaces(IvokoApplication.robotoMediumTypeface, tvName);
            Utils.setTypefaces(IvokoApplication.robotoTypeface, tvCityName);
        }
    }

    /**
     * Returns one shared filter, so repeated searches go through the same instance.
     */
    @Override
    public Filter getFilter() {
        if (leadFilter == null) {
            leadFilter = new RenewalLeadsFilter();
        }
        return leadFilter;
    }

    /////////////////////ADDITIONAL FILTER
    private class RenewalLeadsFilter extends Filter {

        /**
         * Android runs this off the main thread. Example: with type "name", a non-empty stage and
         * query "ra", the name search with that stage is used. With type "name" and stage "", the
         * general search is used. With any type other than "name" or "contactno", no branch sets
         * values, and publishResults falls back to the full list.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (constraint == null || constraint.length() == 0 || TextUtils.isEmpty(constraint)) {

                results.values = leadModelArrayList;
                results.count = leadModelArrayList.size();

            } else if (!Utils.isNotNullAndNotEmpty(type) || stage == null) {

                // The employee code defaults to "" when none is stored, and the query is passed
                // exactly as typed.
                List<RenewalLeadModel> itemsModel = LeadMgr.getInstance(context).
                        getRenewalLeadListforSearch(SharedPreferenceManager.getInstance().getString("employeecode", ""), constraint.toString());

                results.values = itemsModel;
                results.count = itemsModel.size();

            } else {

                if (type.equalsIgnoreCase("name")) {

                if (Utils.isNotNullAndNotEmpty(stage)) {

                        List<RenewalLeadModel> searchList =LeadMgr.getInstance(context).
                                getRenewalLeadListSearchbyName(SharedPreferenceManager.getInstance().getString("employeecode", ""),
                                        constraint.toString(), stage);
                        results.values = searchList;
                        results.count = searchList.size();

                } else {

                        List<RenewalLeadModel> searchList = LeadMgr.getInstance(context).
                                getRenewalLeadListforSearch(SharedPreferenceManager.getInstance().getString("employeecode", ""),
                                        constraint.toString());
                        results.values = searchList;
                        results.count = searchList.size();

                }

            }else if(type.equalsIgnoreCase("contactno")) {

                    if (Utils.isNotNullAndNotEmpty(stage)) {

                        List<RenewalLeadModel> searchList =LeadMgr.getInstance(context).
                                getRenewalLeadListSearchbyContactno(SharedPreferenceManager.getInstance().getString("employeecode", ""),
                                        constraint.toString(), stage);
                        results.values = searchList;
                        results.count = searchList.size();

                    } else {

                        List<RenewalLeadModel> searchList = LeadMgr.getInstance(context).
                                getRenewalLeadListforSearch(SharedPreferenceManager.getInstance().getString("employeecode", ""),
                                        constraint.toString());
                        results.values = searchList;
                        results.count = searchList.size();

                    }

                }
            }
            return results;
        }

        /**
         * Runs on the main thread after performFiltering. Replacing leadModels and calling
         * notifyDataSetChanged redraws every row from the new list.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results != null && results.values != null) {
                leadModels = (List<RenewalLeadModel>) results.values;
                notifyDataSetChanged();
            }else {
                // A null result, such as from an unhandled search type, restores the fallback
                // list.
                leadModels = leadModelArrayList;
                notifyDataSetChanged();
            }
        }
    }
}

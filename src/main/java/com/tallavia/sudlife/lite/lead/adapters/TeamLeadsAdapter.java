/*
 * Shows a team's leads as RecyclerView cards and opens the lead detail screen in team mode when
 * one is tapped. Its filter matches in memory. performFiltering scans the list given to the
 * constructor with the case-insensitive matches helper, choosing which fields to test from the
 * type string. publishResults then swaps the displayed list and redraws. An empty query, or a
 * result with no values, brings back the full list. Each position reports its own item id and view
 * type.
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
import com.tallavia.sudlife.lite.lead.activities.ViewLeadActivity;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * leadModels is the list being displayed and may be a filtered subset. leadModelArrayList stays
 * the full list that every search scans.
 */
public class TeamLeadsAdapter extends RecyclerView.Adapter<TeamLeadsAdapter.LeadViewHolder> implements Filterable {

    private LeadFilter leadFilter;
    private Context context;
    private List<LeadModel> leadModels;
    private List<LeadModel> leadModelArrayList = new ArrayList<>();
    private String type, stage;

    /**
     * Ids equal positions, so an id follows the row slot and not the lead, and it changes when
     * filtering changes which lead sits in a slot.
     */
    @Override
    public long getItemId(int position)

    {

        return position;

    }
    /**
     * RecyclerView pools holders by view type, so giving each position its own type means a holder
     * is reused only at the same position. A list of 50 leads can create 50 types.
     */
    @Override

    public int getItemViewType(int position) {

        return position;

    }


    private final LayoutInflater mInflater;


    public TeamLeadsAdapter(List<LeadModel> leadModels, Context context,
                               String type, String stage) {
        this.context = context;
        this.leadModels = leadModels;
        // The full list is the caller's list object itself, so changes the caller makes to it show
        // up in later searches.
        this.leadModelArrayList = leadModels;
        this.type = type;
        this.stage = stage;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public LeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lead_list_item, parent, false);
        return new LeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeadViewHolder holder, final int position) {

        // Binding reads the displayed list, whose size getItemCount reports, so positions always
        // index the current filter result.
        final LeadModel dto = leadModels.get(position);

        StringBuilder name = new StringBuilder();
        if (Utils.isNotNullAndNotEmpty(dto.getFirstname())) {
            name.append(dto.getFirstname());
        }
        // The last name is appended after a space only when present, so a lead with only a last
        // name shows with a leading space.
        if (Utils.isNotNullAndNotEmpty(dto.getLastname())) {
            name.append(" " + dto.getLastname());
        }
        StringBuilder city = new StringBuilder();
        if (Utils.isNotNullAndNotEmpty(dto.getBankbranchname())) {
            city.append(dto.getBankbranchname());
        }
        // Example: branch "Main" and bank "Central" give "Main ( Central )". A missing branch
        // gives " ( Central )".
        if (Utils.isNotNullAndNotEmpty(dto.getBank())) {
            city.append(" ( " + dto.getBank() + " )");
        }

        holder.tvName.setText(name.toString());
        holder.tvCityName.setText(city.toString());

        // Each field either writes a value (empty if missing) or hides its view, so a recycled
        // holder never keeps text from another lead.
        if (Utils.isNotNullAndNotEmpty(dto.getLeadstage())) {
            holder.tvLeadStatus.setText(dto.getLeadstage());
        } else {
            holder.tvLeadStatus.setText("");
        }

        if (Utils.isNotNullAndNotEmpty(dto.getStatus())) {
            holder.tvconversionprop.setText(dto.getStatus());
            holder.tvconversionprop.setVisibility(View.VISIBLE);
        } else {
            holder.tvconversionprop.setVisibility(View.GONE);
        }

        if(Utils.isNotNullAndNotEmpty(dto.getLeadcode())){
            holder.leadcode.setText(dto.getLeadcode());
        } else {
            holder.leadcode.setText("");
        }

         // The status view is shown only for a network status of "offline", in any case. Only its
         // visibility is set here, never its text.
         if(Utils.isNotNullAndNotEmpty(leadModels.get(position).getNetwork_status())) {
            if(leadModels.get(position).getNetwork_status().equalsIgnoreCase("offline")){
                holder.status.setVisibility(View.VISIBLE);
            }else{
                holder.status.setVisibility(View.GONE);
            }
        }else{
            holder.status.setVisibility(View.GONE);
        }


        holder.cardview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent viewleadintent = new Intent(context, ViewLeadActivity.class);
                // The lead goes to ViewLeadActivity as Gson JSON under "leadobj", together with
                // the "teamlead" extra set to "team".
                viewleadintent.putExtra("leadobj", new Gson().toJson(dto));
                viewleadintent.putExtra("teamlead", "team");
                context.startActivity(viewleadintent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return leadModels.size();
    }

    /**
     * status is held as a plain View because only its visibility is changed.
     */
    public static class LeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvLeadStatus, tvconversionprop, leadcode;
        TextView tvCityName;
        View status;
        CardView cardview;

        public LeadViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.tv_branchname);
            tvCityName = (TextView) v.findViewById(R.id.tv_cityName);
            tvconversionprop = (TextView) v.findViewById(R.id.cnvsprop);
            tvLeadStatus = (TextView) v.findViewById(R.id.lead_status);
            leadcode = (TextView) v.findViewById(R.id.leadcode);
            status = v.findViewById(R.id.status);
            cardview = (CardView) v.findViewById(R.id.cv_lead);
            Utils.setTypefaces(IvokoApplication.robotoMediumTypeface, tvName);
            Utils.setTypefaces(IvokoApplication.robotoTypeface, tvCityName, tvconversionprop, tvLeadStatus, leadcode);
        }
    }

    /**
     * Lazily creates one filter and hands the same instance to every caller.
     */
    @Override
    public Filter getFilter() {
        if (leadFilter == null) {
            leadFilter = new LeadFilter();
        }
        return leadFilter;
    }

    /**
     * Case-insensitive substring test, and a null field never matches. Example: value "Ravi" and
     * query "av" give "RAVI".contains("AV"), which is true. An empty query would match any
     * non-null value, but performFiltering handles empty queries before calling this.
     */
    private static boolean matches(String value, CharSequence constraint) {
        return value != null && value.toUpperCase().contains(constraint.toString().toUpperCase());
    }

    /////////////////////ADDITIONAL FILTER
    private class LeadFilter extends Filter {

        /**
         * Runs off the main thread. It never changes leadModelArrayList and only builds a new list
         * of matches.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (constraint == null || constraint.length() == 0 || TextUtils.isEmpty(constraint)) {

                results.values = leadModelArrayList;
                results.count = leadModelArrayList.size();

            } else if (!Utils.isNotNullAndNotEmpty(type) || stage == null) {

                // With no type, or a null stage, a lead is kept if any of its seven fields
                // contains the query.
                List<LeadModel> nList = new ArrayList<LeadModel>();
                for (int i = 0; i < leadModelArrayList.size(); i++) {
                    if (matches(leadModelArrayList.get(i).getFirstname(), constraint)
                            || matches(leadModelArrayList.get(i).getLastname(), constraint)
                            || matches(leadModelArrayList.get(i).getBankbranchname(), constraint)
                            || matches(leadModelArrayList.get(i).getBank(), constraint)
                            || matches(leadModelArrayList.get(i).getContactno(), constraint)
                            || matches(leadModelArrayList.get(i).getConversionpropensity(), constraint)
                            || matches(leadModelArrayList.get(i).getLeadcode(), constraint)) {
                        nList.add(leadModelArrayList.get(i));

                    }
                }

                results.values = nList;
                results.count = nList.size();


            } else {

                // On this path stage is non-null, but its value plays no part in matching. Each
                // branch tests only the fields its type names.
                if (type.equalsIgnoreCase("name")) {

                    List<LeadModel> nList = new ArrayList<LeadModel>();
                    for (int i = 0; i < leadModelArrayList.size(); i++) {

                            if (matches(leadModelArrayList.get(i).getFirstname(), constraint)
                                    || matches(leadModelArrayList.get(i).getLastname(), constraint)) {
                                nList.add(leadModelArrayList.get(i));

                            }


                    }
                    results.values = nList;
                    results.count = nList.size();



                } else if (type.equalsIgnoreCase("branchname")) {

                    // "branchname" checks only the bank branch name.
                    List<LeadModel> nList = new ArrayList<LeadModel>();
                    for (int i = 0; i < leadModelArrayList.size(); i++) {

                            if (matches(leadModelArrayList.get(i).getBankbranchname(), constraint)) {
                                nList.add(leadModelArrayList.get(i));

                            }


                    }

                results.values = nList;
                results.count = nList.size();



            } else if (type.equalsIgnoreCase("bankname")) {

                        List<LeadModel> nList = new ArrayList<LeadModel>();
                        for (int i = 0; i < leadModelArrayList.size(); i++) {

                            if (matches(leadModelArrayList.get(i).getBank(), constraint)) {
                                nList.add(leadModelArrayList.get(i));

                            }

                        }
                    results.values = nList;
                    results.count = nList.size();



                } else if (type.equalsIgnoreCase("contactno")) {

                    // Contact numbers are matched as text, so "98" finds any number containing
                    // that run of digits.
                    List<LeadModel> nList = new ArrayList<LeadModel>();
                    for (int i = 0; i < leadModelArrayList.size(); i++) {

                        if (matches(leadModelArrayList.get(i).getContactno(), constraint)) {
                            nList.add(leadModelArrayList.get(i));

                        }

                    }


                results.values = nList;
                results.count = nList.size();



            }else if (type.equalsIgnoreCase("sudcode")) {

                        // "sudcode" searches the lead code. Any other type sets no values, and
                        // publishResults then shows the full list.
                        List<LeadModel> nList = new ArrayList<LeadModel>();
                        for (int i = 0; i < leadModelArrayList.size(); i++) {

                            if (matches(leadModelArrayList.get(i).getLeadcode(), constraint)) {
                                nList.add(leadModelArrayList.get(i));

                            }

                        }
                    results.values = nList;
                    results.count = nList.size();



                }
            }
            return results;
        }

        /**
         * Runs on the main thread. Replacing leadModels and calling notifyDataSetChanged redraws
         * all rows, and a null values field falls back to the full list.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results != null && results.values != null) {
                leadModels = (List<LeadModel>) results.values;
                notifyDataSetChanged();
            }else {
                leadModels = leadModelArrayList;
                notifyDataSetChanged();
            }
        }
    }
}

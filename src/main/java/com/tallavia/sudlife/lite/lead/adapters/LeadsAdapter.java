/*
 * Shows a user's leads as cards in a RecyclerView and narrows them by a search query through
 * Android's Filter mechanism. Each bind turns one LeadModel into text and visibility on a holder,
 * including offline, warning and upload-retry states, the last of which is looked up through
 * LeadMgr. A search runs performFiltering off the main thread, where the type and stage given at
 * construction pick which LeadMgr query runs for the user id; publishResults then swaps the shown
 * list and redraws. The list passed in is kept as the fallback that an empty query, or a search
 * that sets no values, brings back. Tapping a card opens ViewLeadActivity with the lead serialized
 * as JSON.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.activities.ViewLeadActivity;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose displayed list can be swapped for search results while the list it was built with
 * stays available for restoring.
 */
public class LeadsAdapter extends RecyclerView.Adapter<LeadsAdapter.LeadViewHolder> implements Filterable {

    /**
     * The list currently drawn; every bind and getItemCount read it, and publishResults replaces
     * it after each search.
     */
    private List<LeadModel> leadModels;
    private final LayoutInflater mInflater;
    private Context context;
    /**
     * Holds the list given at construction; an empty query or null filter values put it back as
     * leadModels. The empty ArrayList it starts with is replaced in the constructor.
     */
    private List<LeadModel> leadModelArrayList = new ArrayList<>();
    /**
     * Created lazily by getFilter and reused for every search on this adapter.
     */
    private LeadsAdapter.LeadFilter leadFilter;
    /**
     * type picks the search field, such as name, branchname or bankname, and userid is passed to
     * every LeadMgr search query.
     */
    private String type,userid;

    /**
     * When non-empty, most search types use a stage-limited LeadMgr query; when empty, most fall
     * back to the stage-free search.
     */
    private String stage;

    public LeadsAdapter(List<LeadModel> leads, Context mContext, String type,String stage,String userid) {
        this.context = mContext;
        // Both list fields point at the caller's list with no copy, so a reset restores that very
        // list object, and changes the caller makes to it appear in both fields.
        this.leadModels = leads;
        this.leadModelArrayList = leads;
        this.type = type;
        this.stage = stage;
        this.userid = userid;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and attachToRoot false, because RecyclerView adds the
        // row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lead_list_item, parent, false);
        return new LeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeadViewHolder holder, final int position) {
        // dto is captured as final so the click listener below opens the lead bound at this
        // moment, not whatever sits at this position after a later search.
        final LeadModel dto = leadModels.get(position);
        // The name is the first name, then a space and the last name when each is present; first
        // "A" and last "B" give "A B", while only a last name "B" gives " B" with a leading space.
        final StringBuilder businessnameStr = new StringBuilder();
        if (Utils.isNotNullAndNotEmpty(dto.getFirstname())) {
            businessnameStr.append(dto.getFirstname());
        }
        if (Utils.isNotNullAndNotEmpty(dto.getLastname())) {
            businessnameStr.append(" " + dto.getLastname());
        }

        // The lead source goes into the city text view; an absent source leaves it as an empty
        // string.
        final StringBuilder conversionprop = new StringBuilder();
        if (Utils.isNotNullAndNotEmpty(dto.getLeadsource())) {
            conversionprop.append(dto.getLeadsource());
        }

        holder.tvName.setText(businessnameStr.toString());
        holder.tvCityName.setText(conversionprop.toString());

        // Each field is set on both outcomes because a holder may be reused, and a value left from
        // an earlier lead would otherwise stay on screen.
        if (Utils.isNotNullAndNotEmpty(dto.getLeadstage())) {
            holder.tvLeadStatus.setText(dto.getLeadstage());
        } else {
            holder.tvLeadStatus.setText("");
        }

        // Status text shows only when present; otherwise the view is set to GONE, so it takes no
        // space rather than showing blank.
        if (Utils.isNotNullAndNotEmpty(dto.getStatus())) {
            holder.tvconversionprop.setText(dto.getStatus());
            holder.tvconversionprop.setVisibility(View.VISIBLE);
        } else {
            holder.tvconversionprop.setVisibility(View.GONE);
        }

        if (Utils.isNotNullAndNotEmpty(dto.getLeadcode())) {
            holder.leadcode.setText(dto.getLeadcode());
        } else {
            holder.leadcode.setText("");
        }

        // The offline label appears only when network_status equals "offline" in any letter case;
        // any other value, or none, hides it.
        if (Utils.isNotNullAndNotEmpty(leadModels.get(position).getNetwork_status())) {
            if (leadModels.get(position).getNetwork_status().equalsIgnoreCase("offline")) {
                holder.status.setText("Offline");
                holder.status.setVisibility(View.VISIBLE);
            } else {
                holder.status.setVisibility(View.GONE);
            }
        }else{
            holder.status.setVisibility(View.GONE);
        }

        // The exact message "Initiated lead update", in any case, has its text set but stays
        // hidden; any other non-empty message is shown with a "* Warning: " prefix.
        if (Utils.isNotNullAndNotEmpty(leadModels.get(position).getWarning_message())) {
            if (leadModels.get(position).getWarning_message().equalsIgnoreCase("Initiated lead update")) {
                holder.warning_tv.setText("* Warning: " + leadModels.get(position).getWarning_message());
                holder.warning_tv.setVisibility(View.GONE);

            } else {
                holder.warning_tv.setText("* Warning: " + leadModels.get(position).getWarning_message());
                holder.warning_tv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.warning_tv.setVisibility(View.GONE);

        }

        // Status code 3 is the only code that can show the retry icon or the failure message; a
        // null or any other code hides the icon. This block runs after the warning block, so its
        // failure text overwrites any warning set above.
        if (leadModels.get(position).getStatus_code() != null) {
            if (leadModels.get(position).getStatus_code() == 3) {
                // after four retries the upload is reported as failed instead of offering another retry
                int count = LeadMgr.getInstance(context).getRetryCount(dto);
                // A count of 3 shows the retry icon and leaves the warning as set above; a count
                // of 4 or more hides the icon and shows the failure message naming the lead code.
                if (count >= 4) {
                    holder.statusCode.setVisibility(View.GONE);
                    holder.warning_tv.setText("* Warning: There was a failure to upload your lead id " + leadModels.get(position).getLeadcode() + " to Digi-Quick due to some error. Please contact Example Helpdesk 5550100000.");
                    holder.warning_tv.setVisibility(View.VISIBLE);
                }else if (count < 4) {
                    holder.statusCode.setVisibility(View.VISIBLE);

                }
            } else {
                holder.statusCode.setVisibility(View.GONE);
            }
        } else {
            holder.statusCode.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one left from the card's previous
        // lead.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ViewLeadActivity.class);
                Gson gson = new Gson();
                // The whole lead goes to ViewLeadActivity as one JSON string under the "leadobj"
                // extra, so the receiving side needs the same LeadModel shape to read it back.
                String jsonData = gson.toJson(dto);
                intent.putExtra("leadobj", jsonData);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives 0 by either path.
        if (leadModels.size() > 0) {
            return leadModels.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        // One filter per adapter, made on first use; Android's Filter drops queued requests that
        // have not run yet when a newer query arrives.
        if (leadFilter == null) {
            leadFilter = new LeadsAdapter.LeadFilter();
        }

        return leadFilter;
    }

    /**
     * Searches by calling LeadMgr rather than by scanning the list in memory, so results reflect
     * what LeadMgr returns for the user and query.
     */
    private class LeadFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Any null or zero-length query skips the search and yields the construction list.
            if (constraint != null && constraint.length() != 0 && !TextUtils.isEmpty(constraint)) {
                // This branch needs a non-empty type and a non-null stage; inside it an empty
                // stage still sends most types to the stage-free search.
                if (Utils.isNotNullAndNotEmpty(type) && stage != null) {
                    if(type.equalsIgnoreCase("name")){
                        if(Utils.isNotNullAndNotEmpty(stage)){
                            // The stage-limited name search; ascdate and dscdate below run this
                            // same query.
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListSearchbyName(userid,constraint.toString(),stage);
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }else{
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }
                    } else if(type.equalsIgnoreCase("branchname")){
                        if(Utils.isNotNullAndNotEmpty(stage)){
                            List<LeadModel> items =LeadMgr.getInstance(context).getLeadListSearchbyBranchname(userid,constraint.toString(),stage);
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }else{
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }
                    }else if(type.equalsIgnoreCase("bankname")){
                        if(Utils.isNotNullAndNotEmpty(stage)){
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListSearchbyBankname(userid,constraint.toString(),stage);
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }else{
                            List<LeadModel> items =LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }
                    }else if(type.equalsIgnoreCase("contactno")){
                        if(Utils.isNotNullAndNotEmpty(stage)){
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListSearchbyContactno(userid,constraint.toString(),stage);
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }else{
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }
                    } else if(type.equalsIgnoreCase("sudcode")){
                        if(Utils.isNotNullAndNotEmpty(stage)){
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListSearchbySUDCode(userid,constraint.toString(),stage);
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }else{
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }
                    } else if(type.equalsIgnoreCase("campaigntype")){
                        if(Utils.isNotNullAndNotEmpty(stage)){
                            // campaigntype keeps its own campaign query with or without a stage,
                            // unlike most types, which switch to the general search.
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListSearchbyCampaignwise(userid,constraint.toString(),stage);
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }else{
                            List<LeadModel> items =LeadMgr.getInstance(context).getLeadListSearchbyCampaignwise(userid,constraint.toString());
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }
                    }else if(type.equalsIgnoreCase("ascdate")){
                        if(Utils.isNotNullAndNotEmpty(stage)){
                            // ascdate and dscdate search the same way as name, so the order of
                            // their rows is whatever LeadMgr returns.
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListSearchbyName(userid,constraint.toString(),stage);
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }else{
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }
                    }else if(type.equalsIgnoreCase("dscdate")){
                        if(Utils.isNotNullAndNotEmpty(stage)){
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListSearchbyName(userid,constraint.toString(),stage);
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }else{
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }
                    }else if(type.equalsIgnoreCase("self")){
                        // no search for this type
                    }else if(type.equalsIgnoreCase("dispositionwise")){
                        if(Utils.isNotNullAndNotEmpty(stage)){
                            // dispositionwise, like campaigntype, has its own query both with a
                            // stage and without one.
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListSearchbyDisposition(userid,constraint.toString(),stage);
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }else{
                            List<LeadModel> items = LeadMgr.getInstance(context).getLeadListSearchbyDisposition(userid,constraint.toString());
                            filterResults.values = items;
                            filterResults.count = items.size();
                        }
                    }else if(type.equalsIgnoreCase("jointvisit")){
                        // no search for this type
                    }else if(type.equalsIgnoreCase("leadidentification")){
                        // no search for this type
                    }else{
                        // Any type not named above uses the general stage-free search.
                        List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                        filterResults.values = items;
                        filterResults.count = items.size();
                    }


                } else {
                    // Reached when stage is null or type is empty; no query here uses a stage,
                    // though campaigntype and dispositionwise still keep their own queries.
                    if(type.equalsIgnoreCase("name")){
                        List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                        filterResults.values = items;
                        filterResults.count = items.size();
                    } else if(type.equalsIgnoreCase("branchname")){
                        List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                        filterResults.values = items;
                        filterResults.count = items.size();
                    }else if(type.equalsIgnoreCase("bankname")){
                        List<LeadModel> items =LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                        filterResults.values = items;
                        filterResults.count = items.size();
                    }else if(type.equalsIgnoreCase("contactno")){
                        List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                        filterResults.values = items;
                        filterResults.count = items.size();
                    } else if(type.equalsIgnoreCase("sudcode")){
                        List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                        filterResults.values = items;
                        filterResults.count = items.size();
                    } else if(type.equalsIgnoreCase("campaigntype")){
                        List<LeadModel> items =LeadMgr.getInstance(context).getLeadListSearchbyCampaignwise(userid,constraint.toString());
                        filterResults.values = items;
                        filterResults.count = items.size();
                    }else if(type.equalsIgnoreCase("ascdate")){

                        List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                        filterResults.values = items;
                        filterResults.count = items.size();


                    }else if(type.equalsIgnoreCase("dscdate")){
                        List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                        filterResults.values = items;
                        filterResults.count = items.size();
                    }else if(type.equalsIgnoreCase("self")){
                        // no search for this type
                    }else if(type.equalsIgnoreCase("dispositionwise")){
                        List<LeadModel> items = LeadMgr.getInstance(context).getLeadListSearchbyDisposition(userid,constraint.toString());
                        filterResults.values = items;
                        filterResults.count = items.size();
                    }else if(type.equalsIgnoreCase("jointvisit")){
                        // no search for this type
                    }else if(type.equalsIgnoreCase("leadidentification")){
                        // no search for this type
                    }else{
                        List<LeadModel> items = LeadMgr.getInstance(context).getLeadListforSearch(userid,constraint.toString());
                        filterResults.values = items;
                        filterResults.count = items.size();
                    }
                }

            } else {
                // The construction list comes back unchanged, with its size as the count.
                filterResults.values = leadModelArrayList;
                filterResults.count = leadModelArrayList.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Null values, as from self, jointvisit or leadidentification, fall back to the
            // construction list; otherwise the cast holds because performFiltering stores only
            // List<LeadModel> values.
            if (filterResults != null && filterResults.values != null) {
                leadModels = (List<LeadModel>) filterResults.values;
                // The whole list may change, so every row is redrawn rather than diffed.
                notifyDataSetChanged();
            } else {
                leadModels = leadModelArrayList;
                notifyDataSetChanged();
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id names a slot rather than a lead and points at a different
        // lead after a search.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for a row at
        // the same position.
        return position;
    }


    /**
     * Holds the row's views, looked up once when the holder is created rather than on every bind.
     */
    public static class LeadViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(v) returns, so itemView is already set when these
         * lookups run.
         */
        TextView tvName = (TextView) itemView.findViewById(R.id.tv_branchname);
        TextView tvCityName = (TextView) itemView.findViewById(R.id.tv_cityName);
        TextView tvconversionprop=(TextView) itemView.findViewById(R.id.cnvsprop);
        TextView tvLeadStatus = (TextView) itemView.findViewById(R.id.lead_status);
        TextView leadcode = (TextView) itemView.findViewById(R.id.leadcode);
        TextView status=(TextView)itemView.findViewById(R.id.status);
        TextView warning_tv=(TextView)itemView.findViewById(R.id.warning_tv);
        ImageView statusCode=(ImageView)itemView.findViewById(R.id.statusCode);
        CardView cardview = (CardView) itemView.findViewById(R.id.cv_lead);
        public LeadViewHolder(View v) {
            super(v);
            // The name uses the medium typeface and four other text views the regular one; status
            // and warning keep the layout's own font.
            Utils.setTypefaces(IvokoApplication.robotoMediumTypeface, tvName);
            Utils.setTypefaces(IvokoApplication.robotoTypeface, tvCityName,tvconversionprop,tvLeadStatus,leadcode);
        }
    }
}

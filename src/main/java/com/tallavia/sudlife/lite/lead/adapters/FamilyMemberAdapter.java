/*
 * Binds a list of LeadModel family members to RecyclerView rows. The holder finds the three text
 * views once per row, and each bind rebuilds the name, relation and details text from one member.
 * The list is the caller's, stored without copying, so its current size is read on every
 * getItemCount call.
 */
package com.tallavia.sudlife.lite.lead.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;

/**
 * A lead's family members: name, relation (referencetype), age and occupation.
 */
public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.ViewHolder> {

    private final ArrayList<LeadModel> familyMembers;
    private final Context context;

    public FamilyMemberAdapter(ArrayList<LeadModel> familyMembers, Context context) {
        this.familyMembers = familyMembers;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.family_member_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeadModel member = familyMembers.get(position);
        // A null first name becomes empty text. A last name that passes Utils.isNotNullAndNotEmpty
        // is added after a space, so a missing first name with last name B gives " B".
        String name = member.getFirstname() == null ? "" : member.getFirstname();
        if (Utils.isNotNullAndNotEmpty(member.getLastname())) {
            name = name + " " + member.getLastname();
        }
        holder.name.setText(name);
        holder.relation.setText(Utils.isNotNullAndNotEmpty(member.getReferencetype()) ? member.getReferencetype() : "");
        // Age and occupation are joined with two spaces only when both are present. Age 34 with
        // occupation C gives "Age: 34  C", occupation alone gives "C", and neither gives empty
        // text, which also clears any text left on a reused row.
        StringBuilder details = new StringBuilder();
        if (member.getAge() != null) {
            details.append("Age: ").append(member.getAge());
        }
        if (Utils.isNotNullAndNotEmpty(member.getOccupation())) {
            details.append(details.length() > 0 ? "  " : "").append(member.getOccupation());
        }
        holder.details.setText(details.toString());
    }

    @Override
    public int getItemCount() {
        return familyMembers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView relation;
        final TextView details;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_fm_name);
            relation = (TextView) itemView.findViewById(R.id.tv_fm_relation);
            details = (TextView) itemView.findViewById(R.id.tv_fm_details);
        }
    }
}

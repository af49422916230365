/*
 * Shows each TargetSummaryModel group as a RecyclerView item: its name, an "achieved / total"
 * line, and a LinearLayout filled with one inflated line per child record. The achieved method
 * picks which achieved figure a group shows, and values formats group and child lines the same
 * way. Child lines are rebuilt on every bind, so the group and its children are read again each
 * time an item comes on screen.
 */
package com.tallavia.sudlife.lite.targets.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.targets.models.TargetSummaryModel;

import java.util.ArrayList;

/**
 * The targets summary: one row per group (FTM, Activities, ...) with its total (and achieved, where
 * the group has it), then one line per branch or member.
 */
public class TargetsSummaryAdapter extends RecyclerView.Adapter<TargetsSummaryAdapter.GroupHolder> {

    private final Context context;
    private final ArrayList<TargetSummaryModel> groups;
    /** The height hint the screens pass (records x 10); the rows size themselves. */
    private final int rowsHeight;

    public TargetsSummaryAdapter(Context context, ArrayList<TargetSummaryModel> groups, int rowsHeight) {
        this.context = context;
        this.groups = groups;
        this.rowsHeight = rowsHeight;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_target_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        TargetSummaryModel group = groups.get(position);
        holder.name.setText(group.getSummaryName());
        holder.values.setText(values(achieved(group), group.getOverallTotal()));
        // Holders are recycled, so the previous group's lines are cleared first; otherwise lines
        // from earlier binds would pile up.
        holder.rows.removeAllViews();
        // A group with no child list shows only its own line.
        if (group.getTargetSummaryModelArrayList() != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            for (TargetSummaryModel row : group.getTargetSummaryModelArrayList()) {
                // The line is inflated against rows for its layout parameters but not attached,
                // because addView below adds it.
                View line = inflater.inflate(R.layout.item_target_summary_row, holder.rows, false);
                ((TextView) line.findViewById(R.id.summary_row_name)).setText(row.getBranchName());
                ((TextView) line.findViewById(R.id.summary_row_values))
                        .setText(values(row.getAchievedValue(), row.getTotalValue()));
                holder.rows.addView(line);
            }
        }
    }

    /** What the group has achieved: its overall figure, else the connections, leads or business achieved. */
    private static String achieved(TargetSummaryModel group) {
        // The fields are checked in this order: overall, connections, leads, business. For
        // example, a group with overallAchieved null and achievedConnection "8" shows "8" even
        // when leads are also set.
        if (group.getOverallAchieved() != null) {
            return group.getOverallAchieved();
        }
        if (group.getAchievedConnection() != null) {
            return group.getAchievedConnection();
        }
        return group.getAchievedLeads() != null ? group.getAchievedLeads() : group.getAchievedBusiness();
    }

    /** "achieved / total", or the total alone when nothing achieved is known. */
    private static String values(String achieved, String total) {
        // For example, achieved "12" with total "40" gives "12 / 40"; achieved null with total
        // null gives "0".
        String t = total == null ? "0" : total;
        return achieved == null ? t : achieved + " / " + t;
    }

    @Override
    public int getItemCount() {
        // A null group list counts as empty.
        return groups == null ? 0 : groups.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView name, values;
        final LinearLayout rows;

        GroupHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.summary_name);
            values = (TextView) view.findViewById(R.id.summary_values);
            rows = (LinearLayout) view.findViewById(R.id.summary_rows);
        }
    }
}

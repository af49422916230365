/*
 * Binds a list of PlannerModel plans to rows of the activities_item layout. Each row shows a
 * title, a formatted schedule time and a status word. The adapter keeps a reference to the
 * caller's list, not a copy, so changes to that list show once the caller notifies the adapter.
 */
package com.tallavia.sudlife.lite.opportunity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;

/**
 * The planned activities of a lead or an opportunity: the activity, its date and its state.
 */
public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<PlannerModel> plannerModels;

    public ActivitiesAdapter(Context context, ArrayList<PlannerModel> plannerModels) {
        this.context = context;
        this.plannerModels = plannerModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activities_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlannerModel plan = plannerModels.get(position);
        // The title falls back from activity type to plan title to the word "Activity", skipping
        // null or empty values; for example, an empty type and the title "Call" give "Call".
        String title = Utils.isNotNullAndNotEmpty(plan.getActivitytype()) ? plan.getActivitytype()
                : (Utils.isNotNullAndNotEmpty(plan.getTitle()) ? plan.getTitle() : "Activity");
        // A non-empty purpose is appended, so type "Meeting" with purpose "Renewal" shows "Meeting
        // - Renewal".
        if (Utils.isNotNullAndNotEmpty(plan.getPurpose())) {
            title = title + " - " + plan.getPurpose();
        }
        holder.title.setText(title);
        // scheduletime is passed as text to TimeUtils with the pattern dd/MM/yyyy hh:mm a, a
        // 12-hour clock with an AM/PM marker; a null time leaves the date blank.
        holder.date.setText(plan.getScheduletime() != null
                ? TimeUtils.getFormattedDatefromUnix(String.valueOf(plan.getScheduletime()), "dd/MM/yyyy hh:mm a") : "");
        holder.status.setText(statusText(plan.getCompletestatus()));
    }

    /**
     * Null and 0 both read as Planned, 1 as Checked in and 2 as Completed; any other value, for
     * example 3 or -1, reads as Rescheduled.
     */
    private static String statusText(Integer completestatus) {
        if (completestatus == null || completestatus == 0) {
            return "Planned";
        }
        if (completestatus == 1) {
            return "Checked in";
        }
        if (completestatus == 2) {
            return "Completed";
        }
        return "Rescheduled";
    }

    @Override
    public int getItemCount() {
        return plannerModels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;
        final TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_activity_title);
            date = (TextView) itemView.findViewById(R.id.tv_activity_date);
            status = (TextView) itemView.findViewById(R.id.tv_activity_status);
        }
    }
}

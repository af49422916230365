/*
 * Binds a team member's plans to a RecyclerView, one row per entry. A row whose day is in
 * remainingDays and that has no schedule time stands for a day without plans. It shows only its
 * activitytype in grey, with the detail line hidden. Other rows show a title and a detail line of
 * customer, time and status label joined by " - ".
 */
package com.tallavia.sudlife.lite.planner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.planner.models.TeamMemberPlannerModel;
import com.tallavia.sudlife.lite.utilities.TimeUtils;

import java.util.List;

/**
 * A team member's month, one row a plan or a day without plans (the days in remainingDays).
 */
public class TeamPlanAdapter extends RecyclerView.Adapter<TeamPlanAdapter.ViewHolder> {

    /**
     * Labels indexed by completestatus 0 to 3, as on the plan screen.
     */
    private static final String[] STATUS = {"Not Started", "Checked-In", "Checked-Out", "Rescheduled"};

    private final Context context;
    private final List<TeamMemberPlannerModel> plans;
    /**
     * Days of the month as text, e.g. "7", compared with each row's scheduleday.
     */
    private final List<String> remainingDays;

    public TeamPlanAdapter(Context context, List<TeamMemberPlannerModel> plans, List<String> remainingDays) {
        this.context = context;
        this.plans = plans;
        this.remainingDays = remainingDays;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TeamMemberPlannerModel plan = plans.get(position);
        holder.day.setText(String.valueOf(plan.getScheduleday()));
        // Both conditions are needed: a real plan on a listed day still has a schedule time, so it
        // is shown in full.
        boolean empty = remainingDays.contains(String.valueOf(plan.getScheduleday())) && plan.getScheduletime() == null;
        if (empty) {
            holder.title.setText(plan.getActivitytype());
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.planner_grey));
            holder.detail.setVisibility(View.GONE);
            // Rows are recycled, so the filler case hides the detail line and the full case below
            // makes it visible again.
            return;
        }
        // Same title rule as the plan screen: for type "activity", the subtype is shown when set.
        String title = "activity".equalsIgnoreCase(plan.getActivitytype()) && plan.getSubtype() != null
                ? plan.getSubtype() : plan.getActivitytype();
        holder.title.setText(title);
        holder.title.setTextColor(ContextCompat.getColor(context, R.color.material_indigo_800));
        StringBuilder detail = new StringBuilder();
        if (plan.getCustomername() != null) {
            detail.append(plan.getCustomername());
        }
        // A time of 0 is treated like no time, so no time is shown.
        if (plan.getScheduletime() != null && plan.getScheduletime() != 0) {
            // The separator is added only after earlier text; e.g. "Name - 10:30 AM - Checked-In",
            // or "10:30 AM - Not Started" with no customer.
            detail.append(detail.length() > 0 ? " - " : "")
                    .append(TimeUtils.getFormattedDatefromUnix(String.valueOf(plan.getScheduletime()), "hh:mm a"));
        }
        Integer status = plan.getCompletestatus();
        // A null or out-of-range status adds no label.
        if (status != null && status >= 0 && status < STATUS.length) {
            detail.append(detail.length() > 0 ? " - " : "").append(STATUS[status]);
        }
        holder.detail.setText(detail.toString());
        holder.detail.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView day;
        final TextView title;
        final TextView detail;

        ViewHolder(View v) {
            super(v);
            day = (TextView) v.findViewById(R.id.team_plan_day);
            title = (TextView) v.findViewById(R.id.team_plan_title);
            detail = (TextView) v.findViewById(R.id.team_plan_detail);
        }
    }
}

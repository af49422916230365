/*
 * Turns a list of MSBModel records into RecyclerView cards. onCreateViewHolder inflates a card
 * whose views CardHolder looks up once, and onBindViewHolder fills them from the record at that
 * position. The list is kept by reference, so the caller must notify the adapter after changing
 * it. A record named "Summary" gets its own background, and its gap line is either taken from the
 * record or worked out by gap.
 */
package com.tallavia.sudlife.lite.targets.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.targets.models.MSBModel;

import java.util.ArrayList;

/** One card per branch with its month targets; the "Summary" card (first) adds them up. */
public class BranchesAdapter extends RecyclerView.Adapter<BranchesAdapter.CardHolder> {

    private final Context context;
    private final ArrayList<MSBModel> records;

    public BranchesAdapter(Context context, ArrayList<MSBModel> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView adds the view itself.
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_target_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        MSBModel m = records.get(position);
        // Both colours are set on every bind because holders are recycled; setting only the
        // summary colour would leave it on a branch card that reuses the holder.
        holder.body.setBackgroundResource("Summary".equals(m.getCustomername())
                ? R.color.targets_summary_background : R.color.targets_card_background);
        holder.name.setText(m.getCustomername());
        holder.ftm.setText("FTM : " + m.getFtm());
        holder.activities.setText("Activities Planned : " + m.getActivitiesplanned());
        holder.visits.setText("Visits Planned : " + m.getVisitsplanned());
        holder.connections.setText("Expected Connections : " + m.getExpectedconncetions());
        holder.leads.setText("Expected Leads : " + m.getExpectedleads());
        holder.business.setText("Expected Business : " + m.getExpectedbusiness());
        holder.gap.setText("Gap To Target : " + gap(m));
    }

    /** The card's gap: the one set on it (the summary's), else ftm - expected business. */
    private static String gap(MSBModel m) {
        // A gaptotarget that is set takes priority, so the summary record shows its own figure
        // instead of a computed one.
        if (m.getGaptotarget() != null) {
            return m.getGaptotarget();
        }
        try {
            // For example, ftm "50" and expectedbusiness "20" give "30". A null or non-integer
            // text in either field makes parseInt throw NumberFormatException, and the gap line
            // shows empty.
            return String.valueOf(Integer.parseInt(m.getFtm()) - Integer.parseInt(m.getExpectedbusiness()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving no cards.
        return records == null ? 0 : records.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final View body;
        final TextView name, ftm, activities, visits, connections, leads, business, gap;

        CardHolder(View view) {
            super(view);
            body = view.findViewById(R.id.target_card_body);
            name = (TextView) view.findViewById(R.id.target_branch_name);
            ftm = (TextView) view.findViewById(R.id.target_ftm);
            activities = (TextView) view.findViewById(R.id.target_activities);
            visits = (TextView) view.findViewById(R.id.target_visits);
            connections = (TextView) view.findViewById(R.id.target_connections);
            leads = (TextView) view.findViewById(R.id.target_leads);
            business = (TextView) view.findViewById(R.id.target_business);
            gap = (TextView) view.findViewById(R.id.target_gap);
        }
    }
}

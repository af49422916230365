/*
 * Shows a lead's planner entries in a RecyclerView, or a no-data text when there are none. It
 * first reads the lead from the "leadobj" JSON argument and loads entries with a PlannerAdapter,
 * either by the lead's server id or, when that is empty, by its local row id. It then loads
 * entries again for the lead held in GlobalData, keeps those with a non-empty lead id, and sets an
 * ActivitiesAdapter. This second pass decides the adapter and visibility the screen ends up with.
 */
package com.tallavia.sudlife.lite.lead.activities.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.notifications.GlobalData;
import com.tallavia.sudlife.lite.opportunity.adapter.ActivitiesAdapter;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.adapter.PlannerAdapter;
import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;
import com.tallavia.sudlife.lite.utilities.TimeUtils;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivites extends Fragment {

    private String userid;
    private TextView tvNodata;
    private RecyclerView rcvActivities;
    private List<PlannerModel> plannerModelList = new ArrayList<>();
    private String toolbardate;
    private int day, monthno, year;
    private PlannerAdapter plannerAdapter;
    /**
     * Starts as an empty model and is replaced when the arguments carry "leadobj"; the branches
     * below test its fields.
     */
    private LeadModel leadModel = new LeadModel();

    private PlannerModel plannerModel = new PlannerModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.lead_activties, null);

        if (getArguments() != null) {
            String jsonObject = getArguments().getString("leadobj");
            leadModel = new Gson().fromJson(jsonObject, LeadModel.class);
        }

        rcvActivities = (RecyclerView) rootView.findViewById(R.id.rcv_leads);
        tvNodata = (TextView) rootView.findViewById(R.id.tv_nodata);

        // Splits today's yyyy-MM-dd string into day, month and year ints by reformatting it with a
        // single-field pattern and parsing the result, so a day of "07" becomes 7.
        toolbardate = TimeUtils.getCurrentDate("yyyy-MM-dd");
        day = Integer.parseInt(Utils.formatDateFromString("yyyy-MM-dd", "dd", toolbardate));
        monthno = Integer.parseInt(Utils.formatDateFromString("yyyy-MM-dd", "MM", toolbardate));
        year = Integer.parseInt(Utils.formatDateFromString("yyyy-MM-dd", "yyyy", toolbardate));

        userid = SharedPreferenceManager.getInstance().getString("user_id", "");


        // The server lead id takes precedence; the local-id path runs only when that id is null or
        // empty and the local id is positive.
        if (Utils.isNotNullAndNotEmpty(leadModel.getLeadid())) {
            plannerModelList = PlannerMgr.getInstance(getActivity()).getPlannerListByOpportunityID(
                    SharedPreferenceManager.getInstance().getString("user_id", ""), leadModel.getLeadid());

            if (plannerModelList.size() > 0) {
                plannerAdapter = new PlannerAdapter(getActivity(), plannerModelList,"lead");
                rcvActivities.setAdapter(plannerAdapter);
                rcvActivities.setLayoutManager(new LinearLayoutManager(getActivity()));
            } else {
                // An empty result only shows the no-data text and leaves the list's visibility as
                // it was.
                tvNodata.setVisibility(View.VISIBLE);
            }
        } else if (leadModel.getId() > 0) {
            plannerModelList = PlannerMgr.getInstance(getActivity()).getPlannerListBylocalLeadID(
                    SharedPreferenceManager.getInstance().getString("user_id", ""), leadModel.getId());

            if (plannerModelList.size() > 0) {
                plannerAdapter = new PlannerAdapter(getActivity(), plannerModelList,"lead");
                rcvActivities.setAdapter(plannerAdapter);
                rcvActivities.setLayoutManager(new LinearLayoutManager(getActivity()));
            } else {
                tvNodata.setVisibility(View.VISIBLE);
            }
        }

        // This second lookup uses the lead in GlobalData, not the argument, and replaces
        // plannerModelList; with no lead id there, the list becomes empty.
        plannerModelList = Utils.isNotNullAndNotEmpty(GlobalData.getInstance().getLeadModel().getLeadid())
                ? PlannerMgr.getInstance(getActivity()).getPlannerListByLead(GlobalData.getInstance().getLeadModel().getLeadid()) : new ArrayList<PlannerModel>();
        if (plannerModelList.size() != 0) {
            ArrayList<PlannerModel> newplannerlist = new ArrayList<>();
            for (int i = 0; i < plannerModelList.size(); i++) {
                // Entries with an empty lead id are skipped; if every entry was skipped the
                // no-data text is shown.
                if (!plannerModelList.get(i).getLeadid().equalsIgnoreCase("")) {
                    newplannerlist.add(plannerModelList.get(i));
                }

            }

            tvNodata.setVisibility(newplannerlist.isEmpty() ? View.VISIBLE : View.GONE);
            rcvActivities.setVisibility(newplannerlist.isEmpty() ? View.GONE : View.VISIBLE);
            // This adapter replaces any PlannerAdapter set above, so the list on screen is the one
            // based on GlobalData.
            ActivitiesAdapter activitiesAdapter = new ActivitiesAdapter(getActivity(), newplannerlist);
            rcvActivities.setAdapter(activitiesAdapter);
            rcvActivities.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {

            // If nothing is found for the GlobalData lead, the list is hidden even when the
            // earlier lookup filled it.
            tvNodata.setVisibility(View.VISIBLE);
            rcvActivities.setVisibility(View.GONE);
        }
        return rootView;
    }
}

/*
 * Shows a plan tied to an opportunity by adding opportunity lines under the base screen's customer
 * line. The plan's server opportunity id is shown, or "(not yet synced)" when it has none. A
 * summary of the matching row from the local opportunity table follows it. localOpportunity finds
 * that row by server id, or by local id when there is no server id. describe then turns the row
 * into lines for name, stage, value, closing date and items.
 */
package com.tallavia.sudlife.lite.planner.activities;

import com.tallavia.sudlife.lite.opportunity.OpportunityMgr;
import com.tallavia.sudlife.lite.opportunity.models.OpportunityItems;
import com.tallavia.sudlife.lite.opportunity.models.OpportunityModel;
import com.tallavia.sudlife.lite.utilities.Utils;

/**
 * A plan made for an opportunity: the plan with its opportunity (its stage and items, from the
 * local opportunity table), and the steps its status allows.
 */
public class OpportunityViewActivity extends PlanViewBaseActivity {

    /**
     * With a customer line, the result reads "customer\nOpportunity 42: ..."; with an empty
     * customer line, that line and its newline are left out.
     */
    @Override
    protected String planFor() {
        String customer = super.planFor();
        String opportunity = Utils.isNotNullAndNotEmpty(plannerModel.getOpportunityid())
                ? "Opportunity " + plannerModel.getOpportunityid() : "Opportunity (not yet synced)";
        // describe adds nothing when the row it gets has an id of 0 or less, so only the heading
        // stays.
        opportunity += describe(localOpportunity());
        return customer.isEmpty() ? opportunity : customer + "\n" + opportunity;
    }

    /** The plan's opportunity in the local table: by its server id, else by its local id. */
    private OpportunityModel localOpportunity() {
        OpportunityMgr mgr = OpportunityMgr.getInstance(this);
        if (Utils.isNotNullAndNotEmpty(plannerModel.getOpportunityid())) {
            return mgr.getOpportunity(plannerModel.getOpportunityid(), userid);
        }
        Integer localId = plannerModel.getLocalopportunityid();
        // A null local id is looked up as 0.
        return mgr.getOfflineOpportunityByID(localId == null ? 0 : localId, userid);
    }

    private static String describe(OpportunityModel opp) {
        // An id of 0 or less is treated as no row, so nothing is added.
        if (opp.getId() <= 0) {
            return "";
        }
        // The first name and last name are joined by one space; an empty last name drops both the
        // space and the name.
        StringBuilder sb = new StringBuilder(": ").append(opp.getFirstname() == null ? "" : opp.getFirstname());
        if (Utils.isNotNullAndNotEmpty(opp.getLastname())) {
            sb.append(' ').append(opp.getLastname());
        }
        // The stage line is always written, even when the stage is null, which shows as an empty
        // value.
        sb.append("\nStage: ").append(opp.getStage() == null ? "" : opp.getStage());
        if (Utils.isNotNullAndNotEmpty(opp.getValue())) {
            sb.append("\nValue: ").append(opp.getValue());
        }
        if (Utils.isNotNullAndNotEmpty(opp.getClosingdate())) {
            sb.append("\nClosing: ").append(opp.getClosingdate());
        }
        // Each item gets its own line with its value in brackets when it is set, e.g. "Item: X
        // (5000)".
        if (opp.getItems() != null) {
            for (OpportunityItems item : opp.getItems()) {
                sb.append("\nItem: ").append(item.getProductname());
                if (Utils.isNotNullAndNotEmpty(item.getValue())) {
                    sb.append(" (").append(item.getValue()).append(')');
                }
            }
        }
        return sb.toString();
    }
}

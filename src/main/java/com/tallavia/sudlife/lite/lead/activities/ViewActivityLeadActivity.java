package com.tallavia.sudlife.lite.lead.activities;

import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.planner.activities.PlanViewBaseActivity;
import com.tallavia.sudlife.lite.utilities.Utils;

/**
 * A planned meeting with a lead, opened from its card on or after its day (extra "plannerModel"):
 * the lead it is for, and check-in, check-out (the lead then reads "Attended") or reschedule as the
 * plan's status allows.
 */
public class ViewActivityLeadActivity extends PlanViewBaseActivity {

    @Override
    protected String planFor() {
        LeadModel lead = null;
        if (Utils.isNotNullAndNotEmpty(plannerModel.getLeadid())) {
            lead = LeadMgr.getInstance(this).getLeadbyId(plannerModel.getLeadid(), userid);
        } else if (plannerModel.getLocalleadid() != null && plannerModel.getLocalleadid() != 0) {
            lead = LeadMgr.getInstance(this).getLeadbylocalId(plannerModel.getLocalleadid(), userid);
        }
        if (lead == null || !Utils.isNotNullAndNotEmpty(lead.getFirstname())) {
            return super.planFor();
        }
        String name = lead.getFirstname() + (lead.getLastname() == null ? "" : " " + lead.getLastname());
        return Utils.isNotNullAndNotEmpty(lead.getBankbranchname()) ? name + "\n" + lead.getBankbranchname() : name;
    }
}

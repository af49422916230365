/*
 * Opens a lead from the leads list and checks its detail screen. A planned meeting must show among
 * the lead's activities, and the family members tab must list one member. After a member is added
 * through CreateFamilyMemberActivity and the screen returns to the front, two members must show.
 * The planner row is inserted straight into PlannerMgr so that the detail screen has an activity
 * to show.
 */
package com.tallavia.sudlife.lite.lead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.activities.CreateFamilyMemberActivity;
import com.tallavia.sudlife.lite.lead.activities.LeadsListActivity;
import com.tallavia.sudlife.lite.lead.activities.ViewLeadActivity;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.models.PlannerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewLeadTest {

    @Test
    public void leadOpensWithItsActivitiesAndFamilyMembersAndAMemberIsAdded() throws Exception {
        LeadTestSupport.signedIn("u500", "tok-so1", "E500", 6);
        LeadsListActivity list = LeadTestSupport.leadsFromDrawer(12);
        String leadid = null;
        // Finds Asha's lead id so the plan can be tied to her; the last match wins, and no match
        // leaves it null.
        for (LeadModel lead : LeadMgr.getInstance(list).getLeadsList("u500")) {
            leadid = "Asha".equals(lead.getFirstname()) ? lead.getLeadid() : leadid;
        }
        PlannerModel plan = new PlannerModel(); // a meeting planned with the lead, as the planner stores it
        plan.setLeadid(leadid);
        plan.setActivitytype("Meeting");
        plan.setCompletestatus(0);
        // The schedule time is in seconds since the epoch; adding 3600 seconds puts the meeting
        // one hour in the future.
        plan.setScheduletime((int) (System.currentTimeMillis() / 1000L) + 3600);
        PlannerMgr.getInstance(list).insertPlanner(plan, "u500", "g1");

        LeadTestSupport.card((RecyclerView) list.findViewById(R.id.rcv_leads), "Asha Rao").findViewById(R.id.cv_lead).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The controller is kept so the screen can later be taken through its lifecycle.
        ActivityController<ViewLeadActivity> controller = Robolectric.buildActivity(ViewLeadActivity.class, open).setup();
        final ViewLeadActivity view = controller.get();
        LeadTestSupport.waitFor(() -> view.findViewById(R.id.rcv_leads) != null);
        // The one row is the meeting inserted above.
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.rcv_leads)).getAdapter().getItemCount());

        ((TabLayout) view.findViewById(R.id.view_lead_tabs)).getTabAt(1).select();
        LeadTestSupport.waitFor(() -> members(view) == 1);
        view.findViewById(R.id.fb_lead_add).performClick();
        Intent add = shadowOf(view).getNextStartedActivity();
        assertEquals("create", add.getStringExtra("type"));
        final CreateFamilyMemberActivity create = Robolectric.buildActivity(CreateFamilyMemberActivity.class, add).setup().get();
        ((EditText) create.findViewById(R.id.et_fm_firstname)).setText("Tara");
        ((EditText) create.findViewById(R.id.et_fm_relation)).setText("Daughter");
        ((EditText) create.findViewById(R.id.et_fm_age)).setText("9");
        create.findViewById(R.id.btn_fm_create).performClick();
        // The create screen finishes once the member is saved.
        LeadTestSupport.waitFor(create::isFinishing);

        // Taking the screen through pause, stop, restart and resume makes it reload, so the member
        // just added can appear.
        controller.pause().stop().restart().start().resume();
        LeadTestSupport.waitFor(() -> members(view) == 2);
    }

    /**
     * Counts the family member rows shown, or 0 while the tab's list is not yet in the layout.
     */
    private static int members(ViewLeadActivity view) {
        RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv_family_members);
        return rcv == null ? 0 : LeadTestSupport.shown(rcv);
    }
}

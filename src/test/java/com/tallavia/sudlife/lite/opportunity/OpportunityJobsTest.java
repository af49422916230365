/*
 * Exercises the OpportunityIntentService actions against the test server. These cover fetching
 * opportunities and stages, syncing offline edits and new records, deletes, posting offline leads,
 * HTTP failure, and a planned visit opened from the calendar. Each test signs in through
 * preferences and may schedule a job through a static launcher. It then runs the action
 * synchronously with runJob and checks both OpportunityMgr's tables and the server, read through
 * the app's own FormsService. Other test classes reuse runJob.
 */
package com.tallavia.sudlife.lite.opportunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.TestServer;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.opportunity.models.OpportunityItems;
import com.tallavia.sudlife.lite.opportunity.models.OpportunityModel;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.opportunity.services.OpportunityIntentService;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.planner.activities.CalenderActivity;
import com.tallavia.sudlife.lite.planner.activities.OpportunityViewActivity;
import com.tallavia.sudlife.lite.planner.adapter.PlannerAdapter;
import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpportunityJobsTest {

    /**
     * The application comes from Robolectric and is set fresh for each test in setUp.
     */
    private Application app;
    /**
     * The manager over the local opportunity tables is looked up in setUp, after the server has
     * started.
     */
    private OpportunityMgr mgr;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        mgr = OpportunityMgr.getInstance(app);
    }

    /**
     * The user id and token pick which user's data the test server returns; the group id is g1 for
     * every user here.
     */
    private static void signedIn(String userid, String token) {
        SharedPreferenceManager.getInstance().putString("user_id", userid);
        SharedPreferenceManager.getInstance().putString("user_token", token);
        SharedPreferenceManager.getInstance().putString("groupid", "g1");
    }

    /** Runs one action of the service as its job would (the work of what a launcher enqueues). */
    public static void runJob(Class<? extends JobIntentService> service, Intent intent) throws Exception {
        // The service is created through Robolectric so that onCreate runs, but it is never
        // started; its work is called directly below.
        JobIntentService s = Robolectric.buildService(service).create().get();
        // onHandleWork is protected, so it is reached by reflection and runs on the test thread,
        // skipping the job queue; an exception in the work arrives wrapped in
        // InvocationTargetException.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(s, intent);
    }

    private static Intent action(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), OpportunityIntentService.class).setAction(action);
    }

    /** The user's opportunities as the server holds them, through the app's FormsService. */
    private static List<OpportunityModel> onServer(String token) throws Exception {
        // The server response carries its list as a JSON string in data.
        String data = RestService.createServicev1(FormsService.class).getOpportFormsv1(token, null, null, "", "")
                .execute().body().getData();
        return new Gson().fromJson(data, new TypeToken<ArrayList<OpportunityModel>>() { }.getType());
    }

    /**
     * Returns the first opportunity with that first name, or null when none has it.
     */
    private static OpportunityModel byName(List<OpportunityModel> list, String firstname) {
        for (OpportunityModel m : list) {
            if (firstname.equals(m.getFirstname())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void opportunitiesAndStagesAreFetchedAndKept() throws Exception {
        signedIn("u500", "tok-so1");
        OpportunityIntentService.insertOpportunityStages(app);
        OpportunityIntentService.insertOpportunity(app, "", "");
        // The launchers only schedule the work; job 1006 must be pending before the actions are
        // run by hand.
        assertNotNull(((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1006));

        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_GET_OPPORTUNITY_STAGES));
        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_GET_OPPORTUNITY));

        assertEquals("loaded", SharedPreferenceManager.getInstance().getString("stages_loaded", ""));
        // Five stages arrive for u500, and the one marked as default is stored first.
        assertEquals(5, mgr.getOpportunitystagesList("u500").size());
        assertTrue(mgr.getOpportunitystagesList("u500").get(0).getIsdefault()); // Prospecting, the default, first
        assertEquals("#FF9800", mgr.getOpportunitystagescolor("u500", "Proposal"));
        // u500 has two opportunities, and op101 carries both its stage and its order items.
        assertEquals(2, mgr.getOpportunityList("u500").size());
        OpportunityModel op = mgr.getOpportunity("op101", "u500");
        assertEquals("Proposal", op.getStage());
        assertEquals("SUD Life Aashirwad", op.getItems().get(0).getProductname());
        // A successful fetch records a fetch time for the next incremental fetch.
        assertFalse(SharedPreferenceManager.getInstance().getString("opportunity_lastfetchtime", "").isEmpty());
    }

    @Test
    public void offlineChangesReachTheServerOnSyncAndADeleteIsGoneFromBoth() throws Exception {
        signedIn("u501", "tok-so2");
        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_GET_OPPORTUNITY));
        OpportunityModel changed = mgr.getOpportunity("op103", "u501");
        // op103 is Arjun's opportunity; the stage change is saved locally only.
        changed.setStage("Closed Won");
        mgr.updateLocalOpportunity(changed, "u501");
        OpportunityModel made = new OpportunityModel();
        made.setUserid("u501");
        made.setGroupid("g1");
        made.setFirstname("Kiran");
        made.setStage("Prospecting");
        made.setValue("20000");
        made.setItems(new Gson().<List<OpportunityItems>>fromJson("[{\"productname\":\"SUD Life Ayushman\",\"value\":\"20000\"}]",
                new TypeToken<List<OpportunityItems>>() { }.getType()));
        // The local row id identifies the new opportunity until the server gives it an id.
        int localId = (int) mgr.insertLocalOpportunity(made, "offline");

        OpportunityIntentService.syncOfflineRecords(app);
        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_FORMS_OFFLINE_SYNC));

        assertTrue(mgr.getOpportunityOfflineList("u501", "offline").isEmpty());
        // After the sync the same local row holds the id the server assigned.
        String newId = mgr.getOfflineOpportunityByID(localId, "u501").getOpportunityid();
        assertNotNull(newId);
        List<OpportunityModel> server = onServer("tok-so2");
        assertEquals(newId, byName(server, "Kiran").getOpportunityid());
        assertEquals("Closed Won", byName(server, "Arjun").getStage());
        assertEquals("SUD Life Ayushman", byName(server, "Kiran").getItems().get(0).getProductname()); // its order line
        // Arjun's existing item is kept even though only his stage changed.
        assertEquals("SUD Life Saral Jeevan Bima", byName(server, "Arjun").getItems().get(0).getProductname()); // kept

        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_DELETE_OPPORTUNITY)
                .putExtra(OpportunityIntentService.OPPORTUNITY_ID, newId));
        // A missing opportunity comes back as an empty model rather than null, so its id is
        // checked instead of the model itself.
        assertNull(mgr.getOpportunity(newId, "u501").getOpportunityid());
        assertNull(byName(onServer("tok-so2"), "Kiran"));
        // a later fetch of the changes does not bring it back
        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_GET_OPPORTUNITY));
        assertNull(mgr.getOpportunity(newId, "u501").getOpportunityid());
    }

    @Test
    public void aLeadPostedThroughTheOpportunityServiceGetsItsIdsAndItsFetchKeepsItsOwnWatermark() throws Exception {
        signedIn("u501", "tok-so2");
        // Presets the opportunity watermark, which the lead fetch below must leave unchanged.
        SharedPreferenceManager.getInstance().putString("opportunity_lastfetchtime", "1700000000");
        LeadModel lead = new LeadModel();
        lead.setUserid("u501");
        lead.setGroupid("g1");
        lead.setFirstname("Nisha");
        lead.setLeadstage("Open");
        lead.setContactno("9800000777");
        LeadMgr.getInstance(app).insertLocalLead(lead, "offline");

        OpportunityIntentService.syncLeadstoServer(app);
        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_FORMS_OFFLINE_LEADS_SYNC));
        LeadModel posted = null;
        for (LeadModel m : LeadMgr.getInstance(app).getLeadsList("u501")) {
            posted = "Nisha".equals(m.getFirstname()) ? m : posted;
        }
        // The posted lead gets a server id made of L followed by digits, and a lead code that
        // starts with SUD.
        assertTrue(posted.getLeadid(), posted.getLeadid().matches("L\\d+"));
        assertTrue(posted.getLeadcode(), posted.getLeadcode().startsWith("SUD"));

        OpportunityIntentService.insertLeads(app);
        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_FORMS_INSERT_LEADS));
        // Leads keep their own watermark in lead_lastfetchtime, so fetching leads does not move
        // the opportunity watermark.
        assertEquals("1700000000", SharedPreferenceManager.getInstance().getString("opportunity_lastfetchtime", ""));
        assertFalse(SharedPreferenceManager.getInstance().getString("lead_lastfetchtime", "").isEmpty());
    }

    @Test
    public void anHttpErrorLeavesTheLocalTablesAsTheyWere() throws Exception {
        // Signs in with a token the test server answers with an HTTP error.
        signedIn("u-err", "expired-token");
        OpportunityModel known = new Gson().fromJson("{\"opportunityid\":\"op-err\",\"userid\":\"u-err\",\"firstname\":\"Lata\","
                + "\"stage\":\"Proposal\"}", OpportunityModel.class);
        // Seeds one synced opportunity and then edits it locally, so an offline change is waiting.
        mgr.insertOpportunityList(Collections.singletonList(known), "u-err");
        OpportunityModel edited = mgr.getOpportunity("op-err", "u-err");
        edited.setStage("Negotiation");
        mgr.updateLocalOpportunity(edited, "u-err");

        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_GET_OPPORTUNITY_STAGES));
        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_GET_OPPORTUNITY));
        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_FORMS_OFFLINE_SYNC));
        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_DELETE_OPPORTUNITY)
                .putExtra(OpportunityIntentService.OPPORTUNITY_ID, "op-err"));

        // After every action has failed, no stages are stored, the edit is still queued with its
        // new stage, and the opportunity has not been deleted.
        assertTrue(mgr.getOpportunitystagesList("u-err").isEmpty());
        List<OpportunityModel> offline = mgr.getOpportunityOfflineList("u-err", "offline");
        assertEquals(1, offline.size());
        assertEquals("Negotiation", offline.get(0).getStage());
        assertEquals(1, mgr.getOpportunityList("u-err").size());
    }

    @Test
    public void anOpportunityPlanShowsItsStageAndItemsFromTheLocalTable() throws Exception {
        signedIn("u500", "tok-so1");
        runJob(OpportunityIntentService.class, action(OpportunityIntentService.ACTION_GET_OPPORTUNITY));
        PlannerModel plan = new PlannerModel(); // a visit planned for the opportunity, as the plan fetch stores it
        plan.setOpportunityid("op101");
        plan.setActivitytype("visit");
        plan.setCompletestatus(0);
        Calendar now = Calendar.getInstance();
        // The schedule time is in epoch seconds. Day, month and year are stored separately, with
        // Calendar.MONTH plus one because it counts from 0.
        plan.setScheduletime((int) (now.getTimeInMillis() / 1000L));
        plan.setScheduleday(now.get(Calendar.DAY_OF_MONTH));
        plan.setSchedulemonth(now.get(Calendar.MONTH) + 1);
        plan.setScheduleyear(now.get(Calendar.YEAR));
        PlannerMgr.getInstance(app).insertPlanner(plan, "u500", "g1");

        CalenderActivity home = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        RecyclerView plans = (RecyclerView) home.findViewById(R.id.calender_plans);
        // The holder is created and bound by hand, so the card exists without laying out the list.
        PlannerAdapter.TaskViewHolder card = (PlannerAdapter.TaskViewHolder) plans.getAdapter().onCreateViewHolder(plans, plans.getAdapter().getItemViewType(0));
        plans.getAdapter().onBindViewHolder(card, 0);
        card.click_layout.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(OpportunityViewActivity.class.getName(), open.getComponent().getClassName());
        OpportunityViewActivity screen = Robolectric.buildActivity(OpportunityViewActivity.class, open).setup().get();
        String shown = ((TextView) screen.findViewById(R.id.plan_view_for)).getText().toString();
        // The detail screen builds this text from the local opportunity row: the name, the stage,
        // and each item with its value.
        assertTrue(shown, shown.contains("Ravi Kumar") && shown.contains("Stage: Proposal")
                && shown.contains("Item: SUD Life Aashirwad (50000)"));
    }
}

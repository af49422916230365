/*
 * Tests the branch list, lead creation from a branch, the team-hierarchy screens and branch
 * contacts under Robolectric against the stub server. Each test first writes a signed-in user into
 * preferences, opens a screen as the app would (from the drawer entries, from the leads list's add
 * button, or with a hand-made Intent), then idles the main looper through waitFor until server
 * replies reach the views. Background jobs run synchronously through runJob instead of the job
 * scheduler. The stub server is one per JVM, so tests that change its data restore it in a finally
 * block.
 */
package com.tallavia.sudlife.lite.branches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.JobIntentService;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.TestServer;
import com.tallavia.sudlife.lite.branches.activities.ListCustomerActivity;
import com.tallavia.sudlife.lite.branches.activities.ShowHierarchyActivity;
import com.tallavia.sudlife.lite.branches.activities.TeamHierarchyActivity;
import com.tallavia.sudlife.lite.branches.activities.ViewCustomerActivity;
import com.tallavia.sudlife.lite.branches.models.BranchesModel;
import com.tallavia.sudlife.lite.branches.services.ContactsIntentService;
import com.tallavia.sudlife.lite.lead.LeadMgr;
import com.tallavia.sudlife.lite.lead.activities.AddOtherBranchLeadActivity;
import com.tallavia.sudlife.lite.lead.activities.CreateNewLeadActivity;
import com.tallavia.sudlife.lite.lead.activities.LeadsListActivity;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.localbase.StaticDataMgr;
import com.tallavia.sudlife.lite.localbase.services.ProductListDownloadService;
import com.tallavia.sudlife.lite.planner.activities.CreatePlanActivity;
import com.tallavia.sudlife.lite.ui.base.CoreBaseActivity;
import com.tallavia.sudlife.lite.ui.base.DrawerEntry;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BranchesTest {

    /**
     * Set in setUp; used for system services and for building the data managers checked in
     * assertions.
     */
    private Application app;

    @Before
    public void setUp() {
        // Idempotent; it has to run before any screen is built so that REST calls go to the stub
        // server.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Writes the preference keys the screens read as the session. groupid is fixed at "g1", which
     * campaignsStored and the contact check query by; level 6 acts as an officer and level 4 with
     * role "AH" as a supervisor in these tests.
     */
    private static void signedIn(String userid, String token, int level, String role) {
        SharedPreferenceManager p = SharedPreferenceManager.getInstance();
        p.putString("user_id", userid);
        p.putString("user_token", token);
        p.putString("groupid", "g1");
        p.putInt("userlevel", level);
        p.putString("supervisoremptype", role);
    }

    /**
     * Checks once before pumping, then up to 300 rounds of 20 ms looper time plus 20 ms real
     * sleep, about 6 seconds, because replies are produced on other threads before being posted to
     * the looper.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        boolean done = condition.call();
        for (int i = 0; i < 300 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            done = condition.call();
        }
        assertTrue("timed out", done);
    }

    private static Intent waitForStart(final Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        // The array cell keeps the Intent once found, since getNextStartedActivity removes it from
        // the queue and a later call would return null.
        waitFor(() -> started[0] != null || (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the work of an enqueued job the way the JobIntentService would. */
    private static void runJob(Class<? extends JobIntentService> service, String action) throws Exception {
        // A fresh service instance whose protected onHandleWork is called by reflection on the
        // test thread, so the work finishes before the call returns. Only an action is sent, with
        // no extras.
        JobIntentService s = Robolectric.buildService(service).create().get();
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(s, new Intent(RuntimeEnvironment.getApplication(), service).setAction(action));
    }

    private static ListView listOf(Activity a) {
        return (ListView) a.findViewById(R.id.memberList);
    }

    private static ListCustomerActivity branchList(Intent intent) throws Exception {
        final ListCustomerActivity a = Robolectric.buildActivity(ListCustomerActivity.class, intent).setup().get();
        // Ready either when a list adapter is set or when the empty-list view is visible, so an
        // empty result also ends the wait.
        waitFor(() -> listOf(a).getAdapter() != null || a.findViewById(R.id.noMembers).getVisibility() == View.VISIBLE);
        return a;
    }

    /** A screen as the drawer opens it for the level. */
    private static Intent fromDrawer(Class<?> screen, int level) {
        // Also checks that the drawer offers the screen to that level, failing with an
        // AssertionError otherwise; the first matching entry's extras go into the Intent.
        for (DrawerEntry entry : CoreBaseActivity.drawerEntries()) {
            if (entry.getScreen() == screen && entry.isFor(level)) {
                return entry.intent(RuntimeEnvironment.getApplication());
            }
        }
        throw new AssertionError(screen + " is not in the drawer for level " + level);
    }

    /** The branch list in select mode, as the leads list's add button opens it. */
    private static Intent selectForLead() throws Exception {
        // Taken through the real add-button click so the Intent carries whatever select-mode
        // extras the leads list sets.
        LeadsListActivity leads = Robolectric.buildActivity(LeadsListActivity.class).setup().get();
        leads.findViewById(R.id.fb_lead_add).performClick();
        return waitForStart(leads);
    }

    /**
     * Every name gets a trailing ';', so two branches read as "A;B;" and an empty list as "".
     */
    private static String names(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(((BranchesModel) list.getAdapter().getItem(i)).getCustomername()).append(';');
        }
        return out.toString();
    }

    /** The campaign lists that the supervisors' download after sign-in brings. */
    private void campaignsStored() throws Exception {
        // The master-list download stores the campaigns; the wait expects the stub's three
        // campaign rows for group g1.
        runJob(ProductListDownloadService.class, ProductListDownloadService.ACTION_GET_MASTERLIST);
        waitFor(() -> new StaticDataMgr(app).getStaticList("g1", "campaigntype").size() == 3);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void branchListComesFromTheServerIsKeptOfflineIsSearchedAndOpensABranch() throws Exception {
        signedIn("u500", "tok-so1", 6, "");
        // Officer u500 is assigned two branches on the stub server.
        ListCustomerActivity list = branchList(fromDrawer(ListCustomerActivity.class, 6));
        assertEquals("Bank of India Andheri East;Union Bank Marol;", names(listOf(list)));

        // Lower-case "marol" matching a capitalised name shows the search ignores case.
        type(list, R.id.searchText, "marol");
        waitFor(() -> listOf(list).getAdapter().getCount() == 1);
        assertEquals("Union Bank Marol;", names(listOf(list)));

        // Position 0 of the filtered list is the single match, so the started Intent must carry
        // its id c2, not that of the first unfiltered branch.
        listOf(list).performItemClick(null, 0, 0);
        Intent view = waitForStart(list);
        assertEquals(ViewCustomerActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("c2", view.getStringExtra("customerid"));

        // a branch changed on the server comes back alone, and the other kept branch stays
        StubServer server = TestServer.start();
        // A newer modified date makes the server send just this branch; the list must still show
        // both, which shows the reply is merged with the kept copy instead of replacing the list.
        server.find("branches", "customerid", "c2").addProperty("modifieddate", "1800000000");
        try {
            assertEquals("Bank of India Andheri East;Union Bank Marol;", names(listOf(branchList(fromDrawer(ListCustomerActivity.class, 6)))));
        } finally {
            // Restores the stub's shared record even if the assertion fails, since later tests
            // read it.
            server.find("branches", "customerid", "c2").addProperty("modifieddate", "1700000000");
        }

        // a supervisor (levels 1-4) sees the branches of the teams under them, fetched each time
        signedIn("u300", "tok-ah", 4, "AH");
        // The level-4 supervisor gets a third branch that the officer does not have.
        ListCustomerActivity team = branchList(fromDrawer(ListCustomerActivity.class, 4));
        assertEquals("Bank of India Andheri East;Union Bank Marol;Bank of Baroda Saki Naka;", names(listOf(team)));
        assertEquals(View.GONE, team.findViewById(R.id.mProgressBar).getVisibility());

        // offline, the kept branches are listed
        signedIn("u500", "tok-so1", 6, "");
        // With no active network the screen must build its list from what was kept for u500
        // earlier in this test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ListCustomerActivity offline = branchList(fromDrawer(ListCustomerActivity.class, 6));
        assertEquals("Bank of India Andheri East;Union Bank Marol;", names(listOf(offline)));
    }

    @Test
    public void aBranchChosenForALeadGetsALeadThatIsStoredOfflineAndPosted() throws Exception {
        signedIn("u501", "tok-so2", 6, "");
        // The lead form's source spinner is built from the stored campaigns, so they must be
        // downloaded first.
        campaignsStored();
        ListCustomerActivity list = branchList(selectForLead());
        // For u501 the first row is the branch whose name the stored lead checks below.
        listOf(list).performItemClick(null, 0, 0);
        Intent started = waitForStart(list);
        assertEquals(CreateNewLeadActivity.class.getName(), started.getComponent().getClassName());

        CreateNewLeadActivity form = Robolectric.buildActivity(CreateNewLeadActivity.class, started).setup().get();
        type(form, R.id.lead_first_name, "Kavya");
        type(form, R.id.lead_last_name, "Menon");
        type(form, R.id.lead_mobile, "9876543210");
        Spinner source = (Spinner) form.findViewById(R.id.lead_source);
        assertEquals(4, source.getAdapter().getCount()); // the hint and the three campaigns, no fixed list
        // Row 1 is the first campaign, because row 0 is the hint; the stored lead source is
        // compared with campaign index 0.
        source.setSelection(1);
        form.findViewById(R.id.lead_save).performClick();
        assertTrue(form.isFinishing());
        // Saving closes both the form and the select-mode list beneath it.
        assertTrue(list.isFinishing());
        // The lead is first kept locally with status "offline".
        LeadModel stored = lead(LeadMgr.getInstance(app).getOfflineLeadsList("u501", "offline"), "Kavya");
        assertEquals("Bank of Baroda Saki Naka", stored.getBankbranchname());
        assertEquals("Bank of Baroda Saki Naka", stored.getBank());
        assertEquals(new StaticDataMgr(app).getStaticList("g1", "campaigntype").get(0).getName(), stored.getLeadsource());

        // After the sync job the lead leaves the offline list and appears in the main list with a
        // server-given lead id.
        runJob(LeadIntentService.class, LeadIntentService.ACTION_FORMS_OFFLINE_LEADS_SYNC);
        assertNull(lead(LeadMgr.getInstance(app).getOfflineLeadsList("u501", "offline"), "Kavya"));
        assertNotNull(lead(LeadMgr.getInstance(app).getLeadsList("u501"), "Kavya").getLeadid());
    }

    /**
     * First lead whose first name matches, or null, which lets the test assert absence.
     */
    private static LeadModel lead(List<LeadModel> leads, String firstname) {
        for (LeadModel lead : leads) {
            if (firstname.equals(lead.getFirstname())) {
                return lead;
            }
        }
        return null;
    }

    @Test
    public void theOtherBranchButtonMakesALeadForATypedBranch() throws Exception {
        signedIn("u500", "tok-so1", 6, "");
        campaignsStored();
        ListCustomerActivity list = branchList(selectForLead());
        View other = list.findViewById(R.id.otherbranch);
        assertEquals(View.VISIBLE, other.getVisibility());
        other.performClick();
        Intent started = waitForStart(list);
        assertEquals(AddOtherBranchLeadActivity.class.getName(), started.getComponent().getClassName());
        // The list closes as soon as the other-branch form opens.
        assertTrue(list.isFinishing());

        AddOtherBranchLeadActivity form = Robolectric.buildActivity(AddOtherBranchLeadActivity.class, started).setup().get();
        type(form, R.id.lead_first_name, "Tara");
        type(form, R.id.lead_mobile, "9123456780");
        ((Spinner) form.findViewById(R.id.lead_source)).setSelection(1);
        form.findViewById(R.id.lead_save).performClick();
        assertTrue(!form.isFinishing()); // the branch name is required
        // A typed branch name, not a picked branch, becomes the lead's branch name.
        type(form, R.id.lead_branch_name_input, "Canara Bank Powai");
        form.findViewById(R.id.lead_save).performClick();
        assertTrue(form.isFinishing());
        assertEquals("Canara Bank Powai", lead(LeadMgr.getInstance(app).getOfflineLeadsList("u500", "offline"), "Tara").getBankbranchname());
    }

    /**
     * Spinners here put a hint at position 0, so data row n sits at n + 1; the wait needs more
     * than row + 1 items, e.g. row 1 needs at least 3.
     */
    private static void choose(Activity a, int spinnerId, int row) throws Exception {
        final Spinner s = (Spinner) a.findViewById(spinnerId);
        waitFor(() -> s.getVisibility() == View.VISIBLE && s.getAdapter() != null && s.getAdapter().getCount() > row + 1);
        s.setSelection(row + 1);
    }

    @Test
    public void theHierarchyIsWalkedToAnOfficerAndABranchWhichOpensPlanMaking() throws Exception {
        signedIn("u300", "tok-ah", 4, "AH");
        TeamHierarchyActivity a = Robolectric.buildActivity(TeamHierarchyActivity.class, fromDrawer(TeamHierarchyActivity.class, 4)).setup().get();
        // Comments name the stub's hierarchy data each step expects.
        choose(a, R.id.spinner, 0);            // Andheri East Location, a team without sub-teams
        choose(a, R.id.spinner_so, 1);         // its members: Leela (supervisor), Sita, Om
        final RecyclerView branches = (RecyclerView) a.findViewById(R.id.listview);
        // Two rows, matching the second member's two branches.
        waitFor(() -> branches.getChildCount() == 2);
        View row = branches.getChildAt(1);
        // RecyclerView has no performItemClick, so a down and an up 50 ms apart at the row's
        // centre make the tap.
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        branches.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        branches.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent plan = waitForStart(a);
        assertEquals(CreatePlanActivity.class.getName(), plan.getComponent().getClassName());
        // The second row is branch c2, and the whole branch travels as JSON in the "customer"
        // extra.
        assertEquals("c2", plan.getStringExtra("customerid"));
        assertEquals("Union Bank Marol", new Gson().fromJson(plan.getStringExtra("customer"), BranchesModel.class).getCustomername());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTeamWithoutSubTeamsChosenAfterOneWithThemHidesTheSubTeamSpinner() throws Exception {
        signedIn("u300", "tok-ah", 4, "AH");
        // dataArray returns the stub's live JSON, so edits change what the server replies until
        // they are undone.
        JsonObject east = TestServer.start().dataArray("hierarchy").get(0).getAsJsonObject();
        // Takes the first child three times to go from the zone down to the location team.
        for (int level = 0; level < 3; level++) {
            east = east.getAsJsonArray("childlayers").get(0).getAsJsonObject(); // West Zone > Mumbai > Andheri Area > Andheri East
        }
        east.addProperty("haschildren", true);
        east.getAsJsonArray("childlayers").add(JsonParser.parseString(
                "{\"teamid\":\"t500\",\"name\":\"Marol Unit\",\"haschildren\":false,\"supervisorid\":\"\",\"childlayers\":[]}"));
        try {
            // Both hierarchy screens must hide the sub-team spinner when a later team has none.
            for (Class<?> screen : new Class<?>[]{TeamHierarchyActivity.class, ShowHierarchyActivity.class}) {
                final Activity a = Robolectric.buildActivity((Class<Activity>) screen, fromDrawer(screen, 4)).setup().get();
                choose(a, R.id.spinner, 0);    // Andheri East Location, now with a sub-team
                waitFor(() -> a.findViewById(R.id.spinner_child1).getVisibility() == View.VISIBLE);
                choose(a, R.id.spinner, 1);    // Andheri West Location, without
                waitFor(() -> a.findViewById(R.id.spinner_child1).getVisibility() == View.GONE);
            }
        } finally {
            // remove(0) takes out the added team, the only child, because the location had no
            // sub-teams before.
            east.addProperty("haschildren", false);
            east.getAsJsonArray("childlayers").remove(0);
        }
    }

    /** Waits for "No branches assigned", chooses the next row, then waits for its branches with the text gone. */
    private static void noBranchesThen(Activity a, int spinnerId, int row, int branchCount) throws Exception {
        // The "No branches assigned" text must be visible first, or the check that it disappears
        // would pass trivially.
        waitFor(() -> a.findViewById(R.id.user_branches).getVisibility() == View.VISIBLE);
        choose(a, spinnerId, row);
        final RecyclerView branches = (RecyclerView) a.findViewById(R.id.listview);
        // Waits for the expected count as well as visibility, so an earlier member's list cannot
        // satisfy it.
        waitFor(() -> branches.getVisibility() == View.VISIBLE && branches.getAdapter().getItemCount() == branchCount);
        assertEquals(View.GONE, a.findViewById(R.id.user_branches).getVisibility());
    }

    @Test
    public void theNoBranchesTextGoesWhenTheNextBranchesShow() throws Exception {
        signedIn("u300", "tok-ah", 4, "AH");
        Activity team = Robolectric.buildActivity(TeamHierarchyActivity.class, fromDrawer(TeamHierarchyActivity.class, 4)).setup().get();
        choose(team, R.id.spinner, 0);         // Andheri East Location
        // Row 0 is the supervisor member, who has no branches, so the empty text shows.
        choose(team, R.id.spinner_so, 0);      // Leela, who has no branches
        noBranchesThen(team, R.id.spinner_so, 1, 2); // then Sita's two
        Activity plan = Robolectric.buildActivity(ShowHierarchyActivity.class, fromDrawer(ShowHierarchyActivity.class, 4)).setup().get();
        choose(plan, R.id.spinner, 1);         // Andheri West Location, without branches
        // On the other screen the same switch goes from a location without branches to one with
        // three.
        noBranchesThen(plan, R.id.spinner, 0, 3);    // then Andheri East's three
    }

    @Test
    public void aLevelWithNoOfficersSaysSo() throws Exception {
        signedIn("u300", "tok-ah", 4, "AH");
        ShowHierarchyActivity a = Robolectric.buildActivity(ShowHierarchyActivity.class, fromDrawer(ShowHierarchyActivity.class, 4)).setup().get();
        choose(a, R.id.spinner, 1);            // Andheri West Location: no members
        // The screen reports an empty member list with a toast and keeps the officer spinner
        // hidden.
        waitFor(() -> "No SO available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.spinner_so).getVisibility());
    }

    @Test
    public void aBranchsContactsAreFetchedAndKept() throws Exception {
        signedIn("u500", "tok-so1", 6, "");
        BranchesModel branch = new BranchesModel();
        branch.setCustomerid("c1");
        branch.setCustomername("Bank of India Andheri East");
        final ViewCustomerActivity a = Robolectric.buildActivity(ViewCustomerActivity.class,
                new Intent(app, ViewCustomerActivity.class).putExtra("customer", new Gson().toJson(branch))
                        .putExtra("customerid", "c1")).setup().get();
        final ListView contacts = (ListView) a.findViewById(R.id.vc_contacts);
        // Empty before the job runs: the screen shows only contacts already stored.
        assertEquals(0, contacts.getAdapter().getCount());

        // Fetching contacts is the service's job; the open screen updates once they are stored.
        runJob(ContactsIntentService.class, ContactsIntentService.ACTION_GET_CONTACTS);
        waitFor(() -> contacts.getAdapter().getCount() == 1);
        // The job marks contacts as loaded in preferences.
        assertEquals("loaded", SharedPreferenceManager.getInstance().getString("contacts_loaded", ""));
        // Two contacts are stored for the user while the screen shows one, so the screen lists
        // only those of branch c1.
        assertEquals(2, ContactMgr.getInstance(app).getContactSearchList("g1", "u500", "").size());
    }
}

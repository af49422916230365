/*
 * Tests for sign-in, sign-up, the follow-on screens and the drawer, all run against a local
 * TestServer. Sign-in goes through the SignInActvity UI, and each test then follows the chain of
 * started intents by building the next activity from the captured intent: a wait screen, then the
 * base screen that schedules jobs, then the calendar home. signInAtLevel skips the UI: it calls
 * the REST sign-in for a server user of a given level and parses the response as sign-in does. The
 * job and drawer tests use it to switch users.
 */
package com.tallavia.sudlife.lite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.TestServer;
import com.tallavia.sudlife.lite.dto.UserObjectDto;
import com.tallavia.sudlife.lite.opportunity.OpportunityJobsTest;
import com.tallavia.sudlife.lite.planner.activities.CalenderActivity;
import com.tallavia.sudlife.lite.restinterfaces.RestResponse;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.restinterfaces.UserRestInterface;
import com.tallavia.sudlife.lite.ui.activities.SignInActvity;
import com.tallavia.sudlife.lite.ui.activities.service.ProfileIntentService;
import com.tallavia.sudlife.lite.ui.base.CoreBaseActivity;
import com.tallavia.sudlife.lite.ui.base.DrawerEntry;
import com.tallavia.sudlife.lite.ui.base.GenericWaitActivity;
import com.tallavia.sudlife.lite.ui.base.GuildBaseActivity;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The password shared by the server's users, also searched for among stored preference values.
     */
    private static final String PASSWORD = "Sud@12345";

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Checks the condition before idling, so a condition that is already true returns without
     * running the looper.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        boolean done = condition.call();
        for (int i = 0; i < 500 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            done = condition.call();
        }
        assertTrue("timed out", done);
    }

    private static Intent waitForStart(final Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        // The array lets the lambda keep the first intent found; the short-circuit stops later
        // polls from calling getNextStartedActivity again once an intent is held.
        waitFor(() -> started[0] != null || (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The sign-in result arrives asynchronously, so callers wait for an error text or a started
     * activity.
     */
    private static SignInActvity signIn(String login, String password) {
        SignInActvity a = Robolectric.buildActivity(SignInActvity.class).setup().get();
        type(a, R.id.signin_loginid, login);
        type(a, R.id.signin_password, password);
        a.findViewById(R.id.signin_button).performClick();
        return a;
    }

    @Test
    public void goodUserReachesHomeWithPreferencesStored() throws Exception {
        SignInActvity a = signIn("so1@sud.example", PASSWORD);
        Intent wait = waitForStart(a);
        assertEquals(GenericWaitActivity.class.getName(), wait.getComponent().getClassName());
        SharedPreferenceManager p = SharedPreferenceManager.getInstance();
        assertEquals("u500", p.getString("user_id", ""));
        assertFalse(p.getString("user_token", "").isEmpty());
        assertEquals("g1", p.getString("groupid", ""));
        assertEquals(6, p.getInt("userlevel", 0));
        assertFalse(p.getString("firstname", "").isEmpty());
        // The password must not appear as any value in the "ivoko_app" preferences file.
        assertFalse(a.getSharedPreferences("ivoko_app", Context.MODE_PRIVATE).getAll().containsValue(PASSWORD));

        GenericWaitActivity waiting = Robolectric.buildActivity(GenericWaitActivity.class, wait).setup().get();
        // Advances the main looper clock six seconds so the wait screen's delayed start of the
        // next screen fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent guild = shadowOf(waiting).getNextStartedActivity();
        assertEquals(GuildBaseActivity.class.getName(), guild.getComponent().getClassName());
        GuildBaseActivity base = Robolectric.buildActivity(GuildBaseActivity.class, guild).setup().get();
        JobScheduler jobs = (JobScheduler) base.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (int job : new int[]{1002, 1006, 1003, 1001}) { // supervisors, opportunities, proposal codes, products
            assertNotNull("job " + job, jobs.getPendingJob(job));
        }
        // After scheduling jobs, the base screen starts the calendar home.
        Intent home = shadowOf(base).getNextStartedActivity();
        assertEquals(CalenderActivity.class.getName(), home.getComponent().getClassName());
        CalenderActivity calender = Robolectric.buildActivity(CalenderActivity.class, home).setup().get();
        calender.openDrawer();
        assertTrue(((ListView) calender.findViewById(R.id.core_drawer_list)).getCount() > 0);
    }

    @Test
    public void aSecondUserOnThePhoneGetsTheirOwnProfile() throws Exception {
        // The application's job scheduler is shared across both sign-ins; cancelAll between them
        // means the later check of job 1005 reflects only the second user.
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Intent profile = new Intent().setAction(ProfileIntentService.ACTION_GET_PROFILE);
        signInAtLevel(6, 6);
        Robolectric.buildActivity(CalenderActivity.class).setup();
        OpportunityJobsTest.runJob(ProfileIntentService.class, profile);
        // The designation changing to the second user's value shows that the second profile
        // replaced the first.
        waitFor(() -> "Sales Officer".equals(SharedPreferenceManager.getInstance().getString("designation", "")));
        jobs.cancelAll();

        signInAtLevel(5, 5);
        Robolectric.buildActivity(CalenderActivity.class).setup();
        assertNotNull(jobs.getPendingJob(1005));
        OpportunityJobsTest.runJob(ProfileIntentService.class, profile);
        waitFor(() -> "Location Head".equals(SharedPreferenceManager.getInstance().getString("designation", "")));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        final SignInActvity a = signIn("so1@sud.example", "wrong-password");
        final TextView error = (TextView) a.findViewById(R.id.signin_error);
        // The error text is filled from the server's reply, so the test waits for it to appear.
        waitFor(() -> error.getText().length() > 0);
        assertEquals("Invalid login id or password", error.getText().toString());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void emptyLoginIdIsRefused() {
        // An empty login id is refused on the field itself, and no screen is started.
        SignInActvity a = signIn("", PASSWORD);
        assertNotNull(((EditText) a.findViewById(R.id.signin_loginid)).getError());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void signUpRefusesAShortPasswordAndAcceptsAGoodOne() throws Exception {
        final SignInActvity a = Robolectric.buildActivity(SignInActvity.class).setup().get();
        a.findViewById(R.id.signin_signup_link).performClick();
        // nanoTime makes the login id new on each run, so the server sees an unregistered user.
        type(a, R.id.signup_loginid, "new" + System.nanoTime() + "@sud.example");
        type(a, R.id.signup_groupcode, "SUD01");
        a.findViewById(R.id.signup_next).performClick();
        // The password field appears only after the server accepts the first sign-up step.
        waitFor(() -> a.findViewById(R.id.passwordField) != null);

        EditText password = (EditText) a.findViewById(R.id.passwordField);
        password.setText("short");
        a.findViewById(R.id.confirm).performClick();
        // Fewer than 8 characters is refused locally, with no screen started.
        assertEquals("Please re-enter your password. Min no of characters is 8.", password.getError().toString());
        assertNull(shadowOf(a).getNextStartedActivity());

        password.setText("Good@12345");
        a.findViewById(R.id.confirm).performClick();
        Intent next = waitForStart(a);
        assertEquals(GuildBaseActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPreferenceManager.getInstance().getString("user_id", "").isEmpty());
        // A new account is stored at level 6.
        assertEquals(6, SharedPreferenceManager.getInstance().getInt("userlevel", 0));
    }

    /** Signs in through the server as a user of the level the entry is for, as sign-in stores it. */
    private static void signInAtLevel(int min, int max) throws Exception {
        // Picks the first server user whose userlevel lies in the inclusive range min..max and
        // signs in with fixed device fields; if no user matches, it fails with an AssertionError.
        for (JsonElement e : TestServer.start().dataArray("users")) {
            JsonObject u = e.getAsJsonObject();
            int level = u.get("userlevel").getAsInt();
            if (level >= min && level <= max) {
                RestResponse r = RestService.createService(UserRestInterface.class)
                        .signIn("1", "1", "1", "35", "m", "android", "x", u.get("loginid").getAsString(), PASSWORD)
                        .execute().body();
                new UserObjectDto(null).parse(new JSONObject(r.getData()), null);
                return;
            }
        }
        throw new AssertionError("no user of level " + min + ".." + max + " in the server's data");
    }

    @Test
    public void drawerOpensEachScreenInTheBuild() throws Exception {
        // For each drawer entry, the test signs in as a user whose level may see it and builds a
        // fresh home screen. It then finds the entry by its title resource, clicks it, and checks
        // the started screen's class and its extras.
        for (DrawerEntry entry : CoreBaseActivity.drawerEntries()) {
            signInAtLevel(entry.getMinLevel(), entry.getMaxLevel());
            CalenderActivity home = Robolectric.buildActivity(CalenderActivity.class).setup().get();
            List<DrawerEntry> shown = home.getShownEntries();
            int position = -1;
            for (int i = 0; i < shown.size(); i++) {
                if (shown.get(i).getTitleRes() == entry.getTitleRes()) {
                    // If a title appears more than once, the last position wins.
                    position = i;
                }
            }
            assertTrue(home.getString(entry.getTitleRes()) + " not shown", position >= 0);
            ListView list = (ListView) home.findViewById(R.id.core_drawer_list);
            shadowOf(list).performItemClick(position);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(entry.getScreen().getName(), started.getComponent().getClassName());
            for (String key : entry.getExtras().keySet()) {
                assertEquals(key, entry.getExtras().get(key), started.getExtras().get(key));
            }
            // Building the target screen from the started intent checks that it sets up with those
            // extras.
            assertNotNull(Robolectric.buildActivity(entry.getScreen(), started).setup().get());
        }
    }
}

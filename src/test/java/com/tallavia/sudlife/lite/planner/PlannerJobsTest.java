/*
 * Drives the planner screens under Robolectric against the test server, reading back what they
 * show by binding their adapters by hand. Each test first writes the signed-in user into the
 * shared preferences, since the screens and jobs read the user id and token from there. The
 * planner and supervisor jobs run directly on the test thread through their work method, then the
 * main looper is idled so their results reach the screens. Plans made on the phone are checked
 * first in the local store and then on the server after the sync job, by fetching the month
 * through the planner REST interface.
 */
package com.tallavia.sudlife.lite.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.TestServer;
import com.tallavia.sudlife.lite.planner.activities.CalenderActivity;
import com.tallavia.sudlife.lite.planner.activities.CreatePlanActivity;
import com.tallavia.sudlife.lite.planner.activities.TeamMembersListActivity;
import com.tallavia.sudlife.lite.planner.activities.TeamPlansActivity;
import com.tallavia.sudlife.lite.planner.activities.ViewActivity;
import com.tallavia.sudlife.lite.planner.activities.ViewplannedActivity;
import com.tallavia.sudlife.lite.planner.adapter.PlannerAdapter;
import com.tallavia.sudlife.lite.planner.horizontalpicker.HorizontalPicker;
import com.tallavia.sudlife.lite.planner.models.PlannerModel;
import com.tallavia.sudlife.lite.planner.service.PlannerIntentService;
import com.tallavia.sudlife.lite.planner.service.PlannerService;
import com.tallavia.sudlife.lite.planner.service.SupervisorIntentService;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The planner's jobs, from the home screen and the drawer's team screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PlannerJobsTest {

    @Before
    public void setUp() {
        // Runs before each test, so the server is up before any screen or job makes a call.
        TestServer.start();
    }

    private static void signedIn(String userid, String token) {
        // The user id and token are what the jobs send with each request; a token the server does
        // not know makes it answer with an error, as the last test relies on.
        SharedPreferenceManager.getInstance().putString("user_id", userid);
        SharedPreferenceManager.getInstance().putString("user_token", token);
        SharedPreferenceManager.getInstance().putString("groupid", "g1");
    }

    /** Runs one action of PlannerIntentService as its job would. */
    private static void runPlannerJob(Intent intent) throws Exception {
        // A service built and created by Robolectric, so the job runs with a real context but
        // without the JobIntentService queue and its worker thread.
        JobIntentService s = Robolectric.buildService(PlannerIntentService.class).create().get();
        // onHandleWork is declared protected and abstract on JobIntentService, so it is looked up
        // there and opened by reflection; invoke still dispatches to the subclass's override.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        // Runs the job synchronously on the test thread; an exception it throws reaches the test
        // wrapped in InvocationTargetException and fails it.
        work.invoke(s, intent);
        // Idling the main looper runs the callbacks the job left there, so the screens have
        // updated before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fetchMonth(DateTime day) throws Exception {
        // Month and year go as two- and four-digit strings, so a day in March asks for "03" and
        // the four digits of its year.
        runPlannerJob(new Intent(RuntimeEnvironment.getApplication(), PlannerIntentService.class)
                .setAction(PlannerIntentService.ACTION_GET_PLAN)
                .putExtra(PlannerIntentService.MONTH, day.toString("MM"))
                .putExtra(PlannerIntentService.YEAR, day.toString("yyyy")));
    }

    private static void sync() throws Exception {
        // The offline sync action carries no extras; it works from whatever the local store holds.
        runPlannerJob(new Intent(RuntimeEnvironment.getApplication(), PlannerIntentService.class)
                .setAction(PlannerIntentService.ACTION_PLAN_OFFLINE_SYNC));
    }

    private static List<PlannerModel> onServer(String token, DateTime day) throws Exception {
        // Reads the month straight from the server rather than from the phone's store, so a test
        // can see what a sync actually sent.
        String data = RestService.createServicev1(PlannerService.class)
                .getPlans(token, day.toString("MM"), day.toString("yyyy"), "").execute().body().getData();
        // The response's data is a JSON string; the TypeToken keeps the PlannerModel element type,
        // which erasure would otherwise lose.
        return new Gson().fromJson(data, new TypeToken<ArrayList<PlannerModel>>() { }.getType());
    }

    /** The home screen's cards, each bound as the list binds it. */
    private static List<PlannerAdapter.TaskViewHolder> cards(CalenderActivity home) {
        // The list's adapter is read on each call, so the cards reflect whatever the screen has
        // loaded by then.
        RecyclerView list = (RecyclerView) home.findViewById(R.id.calender_plans);
        PlannerAdapter adapter = (PlannerAdapter) list.getAdapter();
        List<PlannerAdapter.TaskViewHolder> cards = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder is created and bound for every position, so the result does not depend on
            // which rows the RecyclerView has laid out.
            PlannerAdapter.TaskViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            cards.add(holder);
        }
        return cards;
    }

    private static PlannerAdapter.TaskViewHolder card(CalenderActivity home, String line2) {
        for (PlannerAdapter.TaskViewHolder card : cards(home)) {
            // Matching by prefix of the second line lets a test name just the customer; when
            // several cards match, the first in list order wins.
            if (card.line2.getText().toString().startsWith(line2)) {
                return card;
            }
        }
        // Failing here names the missing customer instead of leaving a null to fail later.
        throw new AssertionError("no card for " + line2);
    }

    private static void waitFor(Activity activity, int viewId) throws InterruptedException {
        // At most 300 rounds of 20 ms, about six seconds; on timeout it returns quietly and the
        // caller's own assertions then fail.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View v = activity.findViewById(viewId);
            // && binds tighter than ||, so either a RecyclerView or a ListView counts once its
            // adapter is set.
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                    || v instanceof ListView && ((ListView) v).getAdapter() != null) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void homeListsTheDaysPlansFromTheServerAndAnotherDaysOnTheStrip() throws Exception {
        signedIn("u500", "tok-so1");
        DateTime today = new DateTime();
        CalenderActivity home = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        fetchMonth(today);
        // The fetched month shows the user's two seeded plans for today.
        assertEquals(2, cards(home).size());
        assertEquals("Not Started", card(home, "Bank of India Andheri East").status.getText().toString());
        assertEquals("Training", cards(home).get(1).name.getText().toString());

        DateTime tomorrow = today.plusDays(1);
        fetchMonth(tomorrow);
        HorizontalPicker strip = (HorizontalPicker) home.findViewById(R.id.calender_day_strip);
        // Moving the strip to tomorrow after fetching that month makes the list show that day's
        // single plan.
        strip.setDate(tomorrow);
        assertEquals(1, cards(home).size());
        assertTrue(cards(home).get(0).line2.getText().toString().startsWith("Union Bank Marol"));

        // two quick taps on the strip: the second comes before the strip is laid out again
        strip.measure(2000, 200);
        strip.layout(0, 0, 2000, 200);
        // Nothing is asserted after these clicks; the test passes only if neither tap throws.
        strip.getChildAt(0).performClick();
        strip.getChildAt(1).performClick();
    }

    @Test
    public void aNewPlanShowsOfflineAndReachesTheServerOnSync() throws Exception {
        signedIn("u500", "tok-so1");
        DateTime day = new DateTime().plusDays(2);
        CalenderActivity home = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        ((HorizontalPicker) home.findViewById(R.id.calender_day_strip)).setDate(day);
        home.findViewById(R.id.calender_add_plan).performClick();
        // Item 1 of the add dialog leads to the create form, which the test reads as the next
        // started activity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent create = shadowOf(home).getNextStartedActivity();
        // The form receives the strip's day as a dd/MM/yyyy string.
        assertEquals(day.toString("dd/MM/yyyy"), create.getStringExtra("plandate"));
        CreatePlanActivity form = Robolectric.buildActivity(CreatePlanActivity.class, create).setup().get();
        form.findViewById(R.id.create_plan_date).performClick(); // it offers only the days the strip shows
        // The date picker's max date is in milliseconds; both sides are formatted as days so the
        // time of day does not matter.
        long lastDay = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate();
        assertEquals(new DateTime().plusDays(HorizontalPicker.DAYS_AFTER).toString("dd/MM/yyyy"), new DateTime(lastDay).toString("dd/MM/yyyy"));
        // Saving with no customer shows a toast and keeps the form open; the save after the
        // customer is filled finishes it.
        form.findViewById(R.id.create_plan_save).performClick();
        assertEquals("Please give the branch or customer to visit", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.create_plan_customer)).setText("Canara Bank Powai");
        form.findViewById(R.id.create_plan_save).performClick();
        assertTrue(form.isFinishing());

        // refreshData re-reads the local store; until the sync job runs, the new plan's card shows
        // its offline marker.
        home.refreshData();
        PlannerAdapter.TaskViewHolder card = card(home, "Canara Bank Powai");
        assertEquals(View.VISIBLE, card.offline.getVisibility());

        sync();
        PlannerModel sent = null;
        for (PlannerModel p : onServer("tok-so1", day)) {
            // Keeps the last plan with this customer; sent stays null if the server has none,
            // which the next assertion catches.
            sent = "Canara Bank Powai".equals(p.getCustomername()) ? p : sent;
        }
        assertNotNull(sent);
        // scheduleday is unboxed and compared with the day of month, so a plan for the 17th must
        // carry 17.
        assertEquals(day.getDayOfMonth(), (int) sent.getScheduleday());
        home.refreshData();
        // After the sync the same plan is no longer marked offline.
        assertEquals(View.GONE, card(home, "Canara Bank Powai").offline.getVisibility());
        card(home, "Canara Bank Powai").click_layout.performClick();
        // Tapping the card starts the planned-plan view, built here from the intent the tap
        // produced.
        Activity view = Robolectric.buildActivity(ViewplannedActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Canara Bank Powai", ((TextView) view.findViewById(R.id.plan_view_for)).getText().toString());
    }

    @Test
    public void aPlanWhoseSyncAnswerWasLostComesBackFromTheServerOnce() throws Exception {
        signedIn("u500", "tok-so1");
        DateTime day = new DateTime().plusDays(3);
        CalenderActivity home = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        ((HorizontalPicker) home.findViewById(R.id.calender_day_strip)).setDate(day);
        home.findViewById(R.id.calender_add_plan).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        CreatePlanActivity form = Robolectric.buildActivity(CreatePlanActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.create_plan_customer)).setText("Indian Bank Vikhroli");
        form.findViewById(R.id.create_plan_save).performClick();
        // the server stores the plan, but its answer never reaches the phone
        PlannerModel offline = PlannerMgr.getInstance(home).getOfflineplannerList("u500", "offline").get(0);
        RestService.createServicev1(PlannerService.class).postPlan("tok-so1", offline).execute();

        // Fetching the month brings the server's copy back next to the offline one; the count of 1
        // shows they end up as a single card.
        fetchMonth(day);
        int shown = 0;
        for (PlannerAdapter.TaskViewHolder card : cards(home)) {
            shown += card.line2.getText().toString().startsWith("Indian Bank Vikhroli") ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void aJointVisitIsPlannedWithASupervisorFromTheServer() throws Exception {
        signedIn("u500", "tok-so1");
        // The supervisor job is run the same way as runPlannerJob, with an intent that carries
        // only its action.
        JobIntentService s = Robolectric.buildService(SupervisorIntentService.class).create().get();
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(s, new Intent(SupervisorIntentService.ACTION_GET_SUPERVISORS));
        // Polls up to 300 × 20 ms for the "loaded" flag in the preferences, idling the main looper
        // between checks.
        for (int i = 0; i < 300 && !"loaded".equals(SharedPreferenceManager.getInstance().getString("supervisors_loaded", "")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A form with no starting intent; its date and time are set directly through setWhen
        // below.
        CreatePlanActivity form = Robolectric.buildActivity(CreatePlanActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.create_plan_customer)).setText("Union Bank Marol");
        ((CheckBox) form.findViewById(R.id.create_plan_jointvisit)).setChecked(true);
        // Five days ahead at 9:00 exactly, with seconds and milliseconds cleared.
        DateTime day = new DateTime().plusDays(5).withTime(9, 0, 0, 0);
        form.setWhen(day);
        // savePlan returns true when the plan was stored, which the lookup below then checks.
        assertTrue(form.savePlan());
        PlannerModel stored = null;
        // Reads that day's plans from the local store and keeps the last one marked as a joint
        // visit; none would leave stored null and fail below.
        for (PlannerModel p : PlannerMgr.getInstance(form).getPlannerListByDate("u500", day.getDayOfMonth(),
                day.getMonthOfYear(), day.getYear())) {
            stored = Boolean.TRUE.equals(p.getJointvisit()) ? p : stored;
        }
        // The joint visit must carry the supervisor the job loaded from the server, both by name
        // and by id.
        assertEquals("Leela Location", stored.getSupervisorname());
        assertEquals("u400", stored.getSupervisorid());
    }

    @Test
    public void aPlanIsCheckedInThenOutAndItsCardFollows() throws Exception {
        signedIn("u501", "tok-so2");
        CalenderActivity home = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        fetchMonth(new DateTime());
        assertEquals("Not Started", card(home, "Bank of Baroda Saki Naka").status.getText().toString());

        // Each round taps the card, acts in the view and syncs; steps[i] is the status the card
        // must show after round i.
        String[] steps = {"Checked-In", "Checked-Out"};
        for (int i = 0; i < steps.length; i++) {
            card(home, "Bank of Baroda Saki Naka").click_layout.performClick();
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(ViewActivity.class.getName(), open.getComponent().getClassName());
            Activity view = Robolectric.buildActivity(ViewActivity.class, open).setup().get();
            // Round 0 presses check-in and round 1 check-out; the view must finish after either.
            view.findViewById(i == 0 ? R.id.plan_view_checkin : R.id.plan_view_checkout).performClick();
            assertTrue(view.isFinishing());
            sync();
            assertEquals(steps[i], card(home, "Bank of Baroda Saki Naka").status.getText().toString());
            PlannerModel onServer = null;
            for (PlannerModel p : onServer("tok-so2", new DateTime())) {
                onServer = "Bank of Baroda Saki Naka".equals(p.getCustomername()) ? p : onServer;
            }
            // The server's completestatus follows the round: 1 after check-in and 2 after
            // check-out.
            assertEquals(i + 1, (int) onServer.getCompletestatus());
        }
    }

    @Test
    public void aPlanIsRescheduled() throws Exception {
        signedIn("u500", "tok-so1");
        DateTime tomorrow = new DateTime().plusDays(1);
        CalenderActivity home = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        fetchMonth(tomorrow);
        ((HorizontalPicker) home.findViewById(R.id.calender_day_strip)).setDate(tomorrow);
        card(home, "Union Bank Marol").click_layout.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // A tap on a plan not yet started opens the planned-plan view, which must offer
        // rescheduling.
        assertEquals(ViewplannedActivity.class.getName(), open.getComponent().getClassName());
        ViewplannedActivity view = Robolectric.buildActivity(ViewplannedActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, view.findViewById(R.id.plan_view_reschedule).getVisibility());
        DateTime later = tomorrow.plusDays(1).withTime(11, 0, 0, 0);
        // Moves the plan to the day after tomorrow at 11:00 with a reason; the sync sends it and
        // the old card then reads Rescheduled.
        view.reschedule(later, "Branch manager on leave");
        sync();
        assertEquals("Rescheduled", card(home, "Union Bank Marol").status.getText().toString());

        boolean oldRescheduled = false;
        for (PlannerModel p : onServer("tok-so1", tomorrow)) {
            // |= keeps true once any plan in tomorrow's month carries the reason and
            // completestatus 3.
            oldRescheduled |= "Branch manager on leave".equals(p.getReshdreason()) && p.getCompletestatus() == 3;
        }
        boolean newPlanned = false;
        // later's own month is queried, so a move across a month end is still found.
        for (PlannerModel p : onServer("tok-so1", later)) {
            newPlanned |= "Union Bank Marol".equals(p.getCustomername()) && p.getScheduleday() == later.getDayOfMonth();
        }
        assertTrue(oldRescheduled && newPlanned);
    }

    @Test
    public void teamPlansShowTheMembersMonthWithEmptyDays() throws Exception {
        signedIn("u400", "tok-lh");
        TeamPlansActivity screen = Robolectric.buildActivity(TeamPlansActivity.class).setup().get();
        // The team screen loads its list in the background, so the test waits for the adapter
        // first.
        waitFor(screen, R.id.team_task_recyclerview);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.team_task_recyclerview);
        assertNotNull(list.getAdapter());
        int today = new DateTime().getDayOfMonth();
        // Picks a day far from today that the test takes to have no plans: today the 20th gives 1
        // and the 10th gives 28; every month has a 28th.
        int emptyDay = today > 15 ? 1 : 28;
        boolean planToday = false;
        String emptyText = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row is created with view type 0 and bound by hand, as in cards.
            RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(holder, i);
            String day = ((TextView) holder.itemView.findViewById(R.id.team_plan_day)).getText().toString();
            String title = ((TextView) holder.itemView.findViewById(R.id.team_plan_title)).getText().toString();
            // Today's row must carry a plan titled "visit".
            planToday |= day.equals(String.valueOf(today)) && title.equals("visit");
            // Keeps the title of the last row for emptyDay; the placeholder text there shows the
            // empty day still gets a row.
            emptyText = day.equals(String.valueOf(emptyDay)) ? title : emptyText;
        }
        assertTrue(planToday);
        assertEquals("No plans for this date", emptyText);
    }

    @Test
    public void teamMembersListShowsTheTeam() throws Exception {
        signedIn("u400", "tok-lh");
        TeamMembersListActivity screen = Robolectric.buildActivity(TeamMembersListActivity.class).setup().get();
        waitFor(screen, R.id.team_membersListrecyclerview);
        ListView list = (ListView) screen.findViewById(R.id.team_membersListrecyclerview);
        // The seeded team has two members.
        assertEquals(2, list.getAdapter().getCount());
        // getView with no view to reuse builds a fresh row inside a throwaway parent.
        View row = list.getAdapter().getView(0, null, new FrameLayout(screen));
        assertEquals("Sita Officer", ((TextView) row.findViewById(R.id.team_member_name)).getText().toString());
    }

    @Test
    public void anHttpErrorLeavesTheTeamPlansScreenUsableWithItsMessage() throws Exception {
        // A token the server does not know makes the team plans request fail.
        signedIn("u400", "no-such-token");
        TeamPlansActivity screen = Robolectric.buildActivity(TeamPlansActivity.class).setup().get();
        // Polls up to 300 × 20 ms for the first toast, since the request finishes off the main
        // thread.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The server's error message reaches the user as the toast text.
        assertEquals("Invalid or missing utoken", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The screen stays open and leaves no dialog showing after the error.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}

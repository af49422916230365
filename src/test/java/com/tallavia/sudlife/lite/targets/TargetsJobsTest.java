/*
 * Tests for the targets and profile features, run against a local TestServer with a signed-in user
 * written into shared preferences before each test. Fetches are driven by calling a
 * JobIntentService's onHandleWork directly, and then the screens are built with Robolectric. Each
 * RecyclerView is flattened into text rows so that assertions can match labels and figures.
 * Expected numbers are worked out from the current calendar month, because the server data adds
 * the month number to each target. Asynchronous loads are awaited by polling while the main looper
 * is idled.
 */
package com.tallavia.sudlife.lite.targets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.TestServer;
import com.tallavia.sudlife.lite.targets.services.TargetsIntentService;
import com.tallavia.sudlife.lite.targets.ui.ListOfTargetsWithCardsActivity;
import com.tallavia.sudlife.lite.targets.ui.MyPerformanceViewActivity;
import com.tallavia.sudlife.lite.targets.ui.TeamPerformanceViewActivity;
import com.tallavia.sudlife.lite.ui.activities.service.ProfileIntentService;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/** Branch target cards, my and team performance per month, and the profile (data: stubserver/data.json "targets"). */
@RunWith(RobolectricTestRunner.class)
public class TargetsJobsTest {

    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 3 in March; each expected FTM adds it once
     * per target record.
     */
    private static final int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /** A month other than this one when there is one (the targets are loaded up to this month). */
    private static final int EARLIER = Math.max(1, MONTH - 1);

    @Before
    public void setUp() {
        TestServer.start();
        // The default identity is a level-6 member, and the team test signs in again as a level-5
        // supervisor.
        signedIn("u500", "tok-so1", 6, "member");
    }

    private static void signedIn(String user, String token, int level, String role) {
        SharedPreferenceManager p = SharedPreferenceManager.getInstance();
        p.putString("user_id", user);
        p.putString("user_token", token);
        p.putString("groupid", "g1");
        p.putInt("userlevel", level);
        p.putString("internalrole", role);
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about ten seconds, idling the main looper each
     * round so posted callbacks and results run, then asserts once more so a timeout fails with
     * "timed out".
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /**
     * Runs the work synchronously on the test thread instead of through the JobIntentService
     * queue; getDeclaredMethod only sees methods declared on type itself, so type must override
     * onHandleWork.
     */
    private static void runWork(Class<? extends JobIntentService> type, String action) throws Exception {
        JobIntentService service = Robolectric.buildService(type).create().get();
        Method work = type.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent(action));
    }

    /** The texts of the recycler's rows, one string per row (its TextViews joined by "|"). */
    private static String rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        // A null adapter gives an empty string; each row binds a freshly created holder, so the
        // text comes from the adapter's data whether or not the row is laid out on screen.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts(holder.itemView, out);
            out.append("\n");
        }
        return out.toString();
    }

    /**
     * Depth-first, appending each TextView's text plus "|", which yields row strings such as
     * "Summary|FTM : 156|...".
     */
    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append("|");
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                texts(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Month rows are zero-based positions, so January is clicked at position 0; idling afterwards
     * lets the click's posted reload start.
     */
    private static void chooseMonth(android.app.Activity a, int month) {
        shadowOf(a).clickMenuItem(R.id.calender);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView months = (ListView) dialog.findViewById(R.id.lv_month);
        months.performItemClick(months.getChildAt(month - 1), month - 1, month - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void targetCardsShowEachBranchAndTheSummaryFirst() throws Exception {
        // Runs the fetch first so the screen reads stored targets; the preference flag confirms
        // the work finished.
        runWork(TargetsIntentService.class, TargetsIntentService.ACTION_GET_TARGETS);
        assertEquals("loaded", SharedPreferenceManager.getInstance().getString("targets_loaded", ""));

        ActivityController<ListOfTargetsWithCardsActivity> screen = Robolectric.buildActivity(ListOfTargetsWithCardsActivity.class).setup();
        ListOfTargetsWithCardsActivity a = screen.get();
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_list_of_targets);
        String cards = rows(list);
        String[] card = cards.split("\n");
        // One summary card plus one card per branch in the data.
        assertEquals(3, card.length);
        // data file: c1 ftm 100+m, business 60; c2 ftm 50+m, business 70
        assertTrue(card[0], card[0].startsWith("Summary|FTM : " + (150 + 2 * MONTH) + "|"));
        // The gap is FTM minus expected business, (150+2m)-130 = 20+2m; in March 156-130 = 26.
        assertTrue(card[0], card[0].contains("Expected Business : 130|") && card[0].contains("Gap To Target : " + (20 + 2 * MONTH) + "|"));
        assertTrue(cards, cards.contains("Union Bank Marol|FTM : " + (50 + MONTH) + "|"));
        assertTrue(cards, cards.contains("Bank of India Andheri East|FTM : " + (100 + MONTH) + "|"));

        // Chooses a month other than the current one so the figures visibly change; in July it
        // uses August.
        final int july = MONTH == 7 ? 8 : 7;
        chooseMonth(a, july);
        waitFor(() -> rows(list).startsWith("Summary|FTM : " + (150 + 2 * july) + "|"));
        // Cycling the activity through stop and restart checks that the chosen month is kept
        // rather than reset to the current one.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(list), rows(list).startsWith("Summary|FTM : " + (150 + 2 * july) + "|"));
    }

    @Test
    public void myPerformanceForAChosenMonth() throws Exception {
        runWork(TargetsIntentService.class, TargetsIntentService.ACTION_UPDATE_TARGETS);
        ActivityController<MyPerformanceViewActivity> screen = Robolectric.buildActivity(MyPerformanceViewActivity.class).setup();
        MyPerformanceViewActivity a = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_ftm);
        // FTM: achieved business 20+15 of ftm (100+m)+(50+m)
        assertTrue(rows(list), rows(list).startsWith("FTM|35 / " + (150 + 2 * MONTH) + "|"));

        chooseMonth(a, EARLIER);
        String shown = rows(list);
        // Only the target side follows the chosen month; the achieved 35 stays the same.
        assertTrue(shown, shown.startsWith("FTM|35 / " + (150 + 2 * EARLIER) + "|"));
        // achieved / expected: connections 2+1 of 6+4, leads 1+1 of 5+3
        assertTrue(shown, shown.contains("Connections|3 / 10|"));
        assertTrue(shown, shown.contains("Leads|2 / 8|"));
        // Expects a dd/mm/yyyy-shaped date followed by anything.
        assertTrue(((TextView) a.findViewById(R.id.fetchtime)).getText().toString().matches("Last Refreshed Time : \\d\\d/\\d\\d/\\d{4} .*"));

        screen.pause().stop().restart().start().resume();
        // For a member role the spinner offers only a single entry, even after a resume.
        assertEquals("a member has no team performance", 1, ((Spinner) a.findViewById(R.id.sp_spinner_items)).getAdapter().getCount());
    }

    @Test
    public void teamPerformanceShowsEachMemberForAChosenMonth() throws Exception {
        // A level-5 supervisor, whose screen lists team members.
        signedIn("u400", "tok-lh", 5, "supervisor");
        TeamPerformanceViewActivity a = Robolectric.buildActivity(TeamPerformanceViewActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_ftm);
        // The team screen fetches its data itself when created, so the test waits until an adapter
        // is set.
        waitFor(() -> list.getAdapter() != null);
        String shown = rows(list);
        // The team FTM is the sum of its members, (150+2m)+(80+m) = 230+3m, with 60 achieved.
        assertTrue(shown, shown.startsWith("FTM|60 / " + (230 + 3 * MONTH) + "|"));
        assertTrue(shown, shown.contains("Sita Officer|" + (150 + 2 * MONTH) + "|") && shown.contains("Om Officer|" + (80 + MONTH) + "|"));

        if (EARLIER != MONTH) {
            // Each load installs a new adapter, so a different adapter instance signals that the
            // reload arrived.
            final RecyclerView.Adapter before = list.getAdapter();
            chooseMonth(a, EARLIER);
            waitFor(() -> list.getAdapter() != before);
            shown = rows(list);
            assertTrue(shown, shown.contains("Sita Officer|" + (150 + 2 * EARLIER) + "|"));
        }

        // a member's month without targets shows the no-data text, not the figures shown before
        final int later = MONTH == 12 ? 1 : MONTH + 1;
        // Removes user u501's records for that month from the server's live data array, so the
        // server answers with no targets; the finally block puts them back for later tests.
        JsonArray targets = TestServer.start().dataArray("targets");
        List<JsonElement> omsLater = new ArrayList<>();
        for (JsonElement t : targets) {
            if ("u501".equals(t.getAsJsonObject().get("userid").getAsString())
                    && String.valueOf(later).equals(t.getAsJsonObject().get("month").getAsString())) {
                omsLater.add(t);
            }
        }
        try {
            for (JsonElement t : omsLater) {
                targets.remove(t);
            }
            final RecyclerView.Adapter team = list.getAdapter();
            ((Spinner) a.findViewById(R.id.sp_spinner_items)).setSelection(2); // Om Officer
            // Waiting for the member's data before choosing the month keeps the month request tied
            // to that member.
            waitFor(() -> list.getAdapter() != team);
            chooseMonth(a, later);
            waitFor(() -> a.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        } finally {
            for (JsonElement t : omsLater) {
                targets.add(t);
            }
        }

        // the member list refused (an expired token): a month's team summary shows no figures
        SharedPreferenceManager.getInstance().putString("user_token", "expired");
        final TeamPerformanceViewActivity refused = Robolectric.buildActivity(TeamPerformanceViewActivity.class).setup().get();
        // The token is restored right after setup, so only the requests made while the screen is
        // created see the expired value.
        SharedPreferenceManager.getInstance().putString("user_token", "tok-lh");
        chooseMonth(refused, MONTH);
        waitFor(() -> refused.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void profileIsFetchedAndKept() throws Exception {
        // An empty role lets the profile fetch be seen writing "member".
        signedIn("u500", "tok-so1", 6, "");
        runWork(ProfileIntentService.class, ProfileIntentService.ACTION_GET_PROFILE);
        final SharedPreferenceManager p = SharedPreferenceManager.getInstance();
        // Polled because the stored values may land after onHandleWork returns.
        waitFor(() -> "loaded".equals(p.getString("profile_loaded", "")));
        assertEquals("Sita", p.getString("firstname", ""));
        assertEquals("Officer", p.getString("lastname", ""));
        assertEquals("Sales Officer", p.getString("designation", ""));
        assertEquals("so1@sud.example", p.getString("emailid", ""));
        assertEquals("member", p.getString("internalrole", ""));
    }
}

/*
 * Drives the lead performance screens and the hierarchy picker under Robolectric, and checks every
 * chart against counts computed directly from the stub server's stored leads. setUp starts the
 * server and signs in a level 6 user; signedIn switches to a manager and waits for that user's
 * teams to load. opened and report clear the chart, trigger a request and poll until either bars
 * or the no-data layout appear, so each check reads the answer to that request alone. serverCounts
 * rebuilds the same stage counts from the server's lead list for a day range, a source and a set
 * of users.
 */
package com.tallavia.sudlife.lite.targets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeDialogFragment;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.TestServer;
import com.tallavia.sudlife.lite.lead.activities.LeadsListActivity;
import com.tallavia.sudlife.lite.localbase.StaticDataDto;
import com.tallavia.sudlife.lite.localbase.StaticDataMgr;
import com.tallavia.sudlife.lite.planner.PlannerMgr;
import com.tallavia.sudlife.lite.ui.activities.HierarchySelectionActivity;
import com.tallavia.sudlife.lite.ui.activities.NewPerformanceActivity;
import com.tallavia.sudlife.lite.ui.activities.PerformanceChartActivity;
import com.tallavia.sudlife.lite.ui.activities.service.UserTeamsLoader;
import com.tallavia.sudlife.lite.ui.models.Userprofile;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * The lead performance report of a sales officer (level 6): periods, date filter, campaign and source filters,
 * the bell; of a manager's hierarchy level and members; and the team performance chart of an area head.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceReportTest {

    /**
     * Kept from TestServer.start so tests can read the server's stored lists of leads and
     * notifications.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // groupid g1 is also the group under which the campaign static data is inserted in the
        // filter tests.
        SharedPreferenceManager p = SharedPreferenceManager.getInstance();
        p.putString("user_id", "u500");
        p.putString("user_token", "tok-so1");
        p.putString("groupid", "g1");
        p.putString("employeetype", "FLS");
        p.putInt("userlevel", 6);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds of 20 ms, about ten seconds, idling the main looper each round;
        // unlike the planner helper, a timeout fails with "timed out".
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** Stage -> count of the users' leads on the server created between the days (inclusive), of the source ("" all). */
    private Map<String, Integer> serverCounts(Calendar from, Calendar to, String source, String... users) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<JsonObject> leads;
        // Takes a copy while holding the list's monitor and filters the copy, so the counting loop
        // runs without holding it.
        synchronized (server.list("leads")) {
            leads = new ArrayList<>(server.list("leads"));
        }
        for (JsonObject lead : leads) {
            Calendar c = Calendar.getInstance();
            // leadcreatedon holds epoch seconds; multiplying by 1000 gives the milliseconds
            // Calendar expects.
            c.setTimeInMillis(Long.parseLong(StubServer.str(lead, "leadcreatedon")) * 1000L);
            // Days are compared as day() numbers, so the range includes both ends whatever the
            // time of day.
            if (Arrays.asList(users).contains(StubServer.str(lead, "userid")) && day(c) >= day(from) && day(c) <= day(to)
                    && (source.isEmpty() || source.equals(StubServer.str(lead, "leadsource")))) {
                String stage = StubServer.str(lead, "leadstage");
                // Counts per stage in first-seen order; a stage with no leads is absent rather
                // than mapped to zero.
                counts.put(stage, counts.containsKey(stage) ? counts.get(stage) + 1 : 1);
            }
        }
        return counts;
    }

    private static int day(Calendar c) {
        // Packs a day as one sortable number: Calendar months start at 0, so day 7 of March in
        // year Y becomes Y*10000 + 3*100 + 7.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so 5 days before the 3rd lands in the
        // month before.
        c.add(Calendar.DAY_OF_YEAR, -days);
        return c;
    }

    /** The user's unread notifications on the server. */
    private int unread(String user) {
        int unread = 0;
        synchronized (server.list("notifications")) {
            for (JsonObject n : server.list("notifications")) {
                // isread is stored as a string, so only the text "false" counts as unread.
                unread += user.equals(StubServer.str(n, "userid")) && "false".equals(StubServer.str(n, "isread")) ? 1 : 0;
            }
        }
        return unread;
    }

    private static Map<String, Integer> shown(Activity a) {
        Map<String, Integer> bars = new LinkedHashMap<>();
        // The no-data layout must carry its message and yields an empty map, which matches a
        // server with no leads in range.
        if (a.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE) {
            assertEquals("Data not available.", ((TextView) a.findViewById(R.id.tv_nodata)).getText().toString());
            return bars;
        }
        BarData data = ((HorizontalBarChart) a.findViewById(R.id.chart)).getData();
        for (BarEntry e : data.getDataSets().get(0).getYVals()) {
            // Each bar's label is the x-value at its index, and its value is rounded to a whole
            // count.
            bars.put(data.getXVals().get(e.getXIndex()), Math.round(e.getVal()));
        }
        return bars;
    }

    /** The screen started with the intent, once the report it asks for on opening is drawn (no other is then in flight). */
    private static NewPerformanceActivity opened(Intent intent) throws Exception {
        final NewPerformanceActivity a = Robolectric.buildActivity(NewPerformanceActivity.class, intent).setup().get();
        final HorizontalBarChart chart = (HorizontalBarChart) a.findViewById(R.id.chart);
        // Either a chart or the no-data layout ends the wait, so an empty first report does not
        // time out.
        waitFor(() -> chart.getData() != null || a.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Runs the click and waits for the report it asks for to be drawn. */
    private Map<String, Integer> report(Activity a, Runnable click) throws Exception {
        final HorizontalBarChart chart = (HorizontalBarChart) a.findViewById(R.id.chart);
        final BarData before = chart.getData();
        // Clearing the chart and hiding no-data first means the wait below can only be ended by
        // the report this click asks for.
        chart.setData(null);
        a.findViewById(R.id.nodata_layout).setVisibility(View.GONE);
        click.run();
        final View nodata = a.findViewById(R.id.nodata_layout);
        waitFor(() -> chart.getData() != null || nodata.getVisibility() == View.VISIBLE);
        return shown(a);
    }

    private static void pick(String label) {
        // The filter choices appear in a sheet with a list; the latest dialog is taken to be that
        // sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = (ListView) sheet.findViewById(R.id.lv_bottom);
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        // Fails with the label when the sheet does not offer it.
        throw new AssertionError("no item " + label);
    }

    private static Map<String, Integer> sorted(Map<String, Integer> m) {
        // Both sides are rebuilt with keys in sorted order, so a failing assertion prints the
        // stages in the same order.
        List<String> keys = new ArrayList<>(m.keySet());
        Collections.sort(keys);
        Map<String, Integer> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, m.get(k));
        }
        return out;
    }

    @Test
    public void periodsShowTheServersCountsOfTheUsersLeads() throws Exception {
        final NewPerformanceActivity a = opened(null);
        Calendar today = Calendar.getInstance();
        // The report on opening covers today only.
        assertEquals(sorted(serverCounts(today, today, "", "u500")), sorted(shown(a)));
        final TextView badge = (TextView) a.findViewById(R.id.notification_badge);
        // The bell's count arrives separately from the chart, so it is awaited and must equal the
        // server's unread notifications.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread("u500")), badge.getText().toString());

        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        // MTD runs from the 1st of this month to today, and the selected tab must read MTD.
        Map<String, Integer> mtd = report(a, () -> a.findViewById(R.id.mtd).performClick());
        assertEquals("MTD", ((TextView) a.findViewById(R.id.selectedtab)).getText().toString());
        assertEquals(sorted(serverCounts(monthStart, today, "", "u500")), sorted(mtd));

        Calendar yearStart = Calendar.getInstance();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);
        Map<String, Integer> ytd = report(a, () -> a.findViewById(R.id.ytd).performClick());
        assertEquals(sorted(serverCounts(yearStart, today, "", "u500")), sorted(ytd));
        // Guards against both sides being empty by chance: the year's chart has bars unless the
        // server holds no leads for the user this year.
        assertTrue("the seeded leads of this year show", !ytd.isEmpty() || serverCounts(yearStart, today, "", "u500").isEmpty());
    }

    private static void setDate(FragmentActivity a, AlertDialog filter, int field, Calendar date) {
        filter.findViewById(field).performClick();
        // The idle lets the date picker fragment be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        SlideDateTimeDialogFragment picker = (SlideDateTimeDialogFragment)
                a.getSupportFragmentManager().findFragmentByTag(SlideDateTimePicker.TAG);
        // Calendar's month is already 0-based, as the picker expects, so it is passed unchanged.
        picker.getDatePicker().updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picked date reach the filter dialog before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dateFilterRefusesAStartAfterTheEndAndReportsTheRange() throws Exception {
        final NewPerformanceActivity a = opened(null);
        a.findViewById(R.id.filter).performClick();
        pick("Date Wise");
        final AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        setDate(a, filter, R.id.strtdate, daysAgo(2));
        // A start 2 days ago after an end 5 days ago is refused with a toast and the dialog stays
        // open.
        setDate(a, filter, R.id.enddate, daysAgo(5));
        filter.findViewById(R.id.submit).performClick();
        assertEquals("Startdate should not be greater than Endnddate", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isShowing());

        // With the start moved to 20 days ago, the range 20 to 5 days ago is sent and must contain
        // leads.
        setDate(a, filter, R.id.strtdate, daysAgo(20));
        Map<String, Integer> range = report(a, () -> filter.findViewById(R.id.submit).performClick());
        assertEquals(sorted(serverCounts(daysAgo(20), daysAgo(5), "", "u500")), sorted(range));
        assertTrue(!range.isEmpty());
    }

    @Test
    public void campaignAndSourceFiltersCountOnlyThoseLeads() throws Exception {
        StaticDataDto campaign = new StaticDataDto();
        campaign.setListtype("campaigntype");
        campaign.setName("Campaign");
        List<StaticDataDto> list = new ArrayList<>();
        list.add(campaign);
        // Seeds one campaign type for group g1, which the campaign filter then offers by the name
        // "Campaign".
        StaticDataMgr.getInstance(RuntimeEnvironment.getApplication()).insertStaticList(list, "g1");

        final NewPerformanceActivity a = opened(null);
        Calendar yearStart = Calendar.getInstance();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);
        Calendar today = Calendar.getInstance();
        // Switches to YTD first, so the campaign and source filters are checked over this year.
        report(a, () -> a.findViewById(R.id.ytd).performClick());

        Map<String, Integer> campaignWise = report(a, () -> {
            a.findViewById(R.id.filter).performClick();
            // The first pick picks the filter kind and the second picks the campaign in the sheet
            // that follows.
            pick("Campaign Wise");
            pick("Campaign");
        });
        assertEquals(sorted(serverCounts(yearStart, today, "Campaign", "u500")), sorted(campaignWise));

        Map<String, Integer> sourceWise = report(a, () -> {
            a.findViewById(R.id.filter).performClick();
            pick("Source Wise- Self or Allocated");
        });
        // The source filter counts only leads whose source is "Reference/Self".
        assertEquals(sorted(serverCounts(yearStart, today, "Reference/Self", "u500")), sorted(sourceWise));
    }

    private static void signedIn(String user, String token, String type, int level) throws Exception {
        SharedPreferenceManager p = SharedPreferenceManager.getInstance();
        p.putString("user_id", user);
        p.putString("user_token", token);
        p.putString("supervisoremptype", type);
        p.putInt("userlevel", level);
        // Loads the user's teams in the background; the wait ends once the planner store holds at
        // least one team for the user.
        UserTeamsLoader.load(RuntimeEnvironment.getApplication());
        waitFor(() -> !PlannerMgr.getInstance(RuntimeEnvironment.getApplication()).getUserTeamList(user).isEmpty());
    }

    /** Waits until the spinner offers rows. */
    private static void offers(final MaterialSpinner spinner) throws Exception {
        // As member assumes, the adapter holds one row more than the spinner's data, so a count
        // above 1 means at least one real row.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
    }

    /** Picks row n of the dialog's spinner and waits until the spinner it fills offers rows. */
    private static void select(Dialog d, int spinner, int n, int next) throws Exception {
        ((MaterialSpinner) d.findViewById(spinner)).setSelection(n + 1);
        offers((MaterialSpinner) d.findViewById(next));
    }

    /** Picks the member in the SO spinner. */
    private static void member(MaterialSpinner so, String user) {
        for (int i = 0; i < so.getAdapter().getCount() - 1; i++) {
            // Every data row is checked, so with duplicate ids the last match is the one selected.
            if (user.equals(((Userprofile) so.getItemAtPosition(i)).getUserid())) {
                so.setSelection(i + 1);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent pickMember(boolean forLeads, String member) throws Exception {
        // Drains the application's record of started activities so the checks below see only
        // starts from this pick.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts (Robolectric reports a spinner pick twice)
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HierarchySelectionActivity.class).putExtra("forLeads", forLeads);
        HierarchySelectionActivity h = Robolectric.buildActivity(HierarchySelectionActivity.class, start).setup().get();
        MaterialSpinner so = (MaterialSpinner) h.findViewById(R.id.spinner_so);
        offers(so);
        // Filling the spinner alone must not start anything.
        assertTrue("nothing picked before the user picks", shadowOf(h).getNextStartedActivity() == null);
        member(so, member);
        return shadowOf(h).getNextStartedActivity();
    }

    @Test
    public void managerPicksATeamMemberAndSeesTheMembersChartOrLeads() throws Exception {
        signedIn("u400", "tok-lh", "LH", 5);

        // With forLeads false, picking a member opens the performance report with that member's id
        // and team.
        Intent chart = pickMember(false, "u500");
        assertEquals(NewPerformanceActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("u500", chart.getStringExtra("selectedflsid"));
        assertEquals("t400", chart.getStringExtra("teamid"));
        final NewPerformanceActivity a = opened(chart);
        Calendar yearStart = Calendar.getInstance();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);
        Map<String, Integer> ytd = report(a, () -> a.findViewById(R.id.ytd).performClick());
        assertEquals(sorted(serverCounts(yearStart, Calendar.getInstance(), "", "u500")), sorted(ytd));

        // With forLeads true, the same pick opens the member's leads list instead.
        Intent leads = pickMember(true, "u501");
        assertEquals(LeadsListActivity.class.getName(), leads.getComponent().getClassName());
        assertEquals("u501", leads.getStringExtra("selectedflsid"));
    }

    @Test
    public void zonalHeadSeesAPickedLevelAndReachesAnOfficerThroughTheFlmFilter() throws Exception {
        signedIn("u100", "tok-zbd", "Zonal Business Director", 1);
        HierarchySelectionActivity h = Robolectric.buildActivity(HierarchySelectionActivity.class,
                new Intent().putExtra("forLeads", false)).setup().get();
        MaterialSpinner first = (MaterialSpinner) h.findViewById(R.id.spinner);
        offers(first);
        first.setSelection(1); // Mumbai Region, led by u200
        shadowOf(Looper.getMainLooper()).idle();
        h.findViewById(R.id.submit).performClick();
        final NewPerformanceActivity a = opened(shadowOf(h).getNextStartedActivity());
        Calendar yearStart = Calendar.getInstance();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);
        Calendar today = Calendar.getInstance();
        Map<String, Integer> level = report(a, () -> a.findViewById(R.id.ytd).performClick());
        // The region's report counts the leads of every user below the zonal head, from u200 down
        // to both officers.
        assertEquals(sorted(serverCounts(yearStart, today, "", "u200", "u300", "u400", "u500", "u501")), sorted(level));

        // Each round reopens the filter sheet until the latest dialog holds the officer spinner.
        waitFor(() -> {
            if (ShadowDialog.getLatestDialog().findViewById(R.id.spinner_so) == null) {
                a.findViewById(R.id.filter).performClick(); // only toasts until the screen has fetched its hierarchy
                pick("FLM Wise");
            }
            return ShadowDialog.getLatestDialog().findViewById(R.id.spinner_so) != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // The submit button is hidden, so picking the officer itself asks for the report.
        assertEquals(View.GONE, d.findViewById(R.id.submit).getVisibility());
        // Row 0 at each level fills the next spinner, down to the officer spinner.
        select(d, R.id.spinner, 0, R.id.spinner_child1);
        select(d, R.id.spinner_child1, 0, R.id.spinner_child2);
        select(d, R.id.spinner_child2, 0, R.id.spinner_so); // Andheri East Location: Sita and Om
        Map<String, Integer> officer = report(a, () -> member((MaterialSpinner) d.findViewById(R.id.spinner_so), "u500"));
        assertEquals(sorted(serverCounts(yearStart, today, "", "u500")), sorted(officer));
    }

    @Test
    public void teamChartKeepsThePickedMemberAndAppliesEachFilter() throws Exception {
        signedIn("u300", "tok-ah", "AH", 4);
        StaticDataDto campaign = new StaticDataDto();
        campaign.setListtype("campaigntype");
        campaign.setName("Campaign");
        StaticDataMgr.getInstance(RuntimeEnvironment.getApplication()).insertStaticList(Collections.singletonList(campaign), "g1");
        final PerformanceChartActivity a = Robolectric.buildActivity(PerformanceChartActivity.class).setup().get();
        final TextView badge = (TextView) a.findViewById(R.id.notification_badge);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread("u300")), badge.getText().toString());

        // The member picker is already open when the chart screen starts.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.submit).getVisibility());
        offers((MaterialSpinner) d.findViewById(R.id.spinner));
        // An area head has one level above the officer spinner.
        select(d, R.id.spinner, 0, R.id.spinner_so);
        report(a, () -> member((MaterialSpinner) d.findViewById(R.id.spinner_so), "u500"));
        Calendar yearStart = Calendar.getInstance();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);
        Calendar today = Calendar.getInstance();
        Map<String, Integer> ytd = report(a, () -> a.findViewById(R.id.ytd).performClick());
        assertEquals(sorted(serverCounts(yearStart, today, "", "u500")), sorted(ytd));

        a.findViewById(R.id.filter).performClick();
        ListView filters = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_bottom);
        List<Object> offered = new ArrayList<>();
        for (int i = 0; i < filters.getCount(); i++) {
            offered.add(filters.getItemAtPosition(i));
        }
        // The area head is offered exactly these filters in this order.
        assertEquals(Arrays.asList("Date Wise", "Campaign Wise", "Source Wise- Self or Allocated", "Campaign Wise + FLM Wise", "FLM Wise"), offered);
        // Source and date filters count every user of the area head's team, the head included.
        String[] area = {"u300", "u400", "u500", "u501"};
        assertEquals(sorted(serverCounts(yearStart, today, "Reference/Self", area)),
                sorted(report(a, () -> pick("Source Wise- Self or Allocated"))));
        a.findViewById(R.id.filter).performClick();
        pick("Date Wise");
        final AlertDialog dates = (AlertDialog) ShadowDialog.getLatestDialog();
        setDate(a, dates, R.id.strtdate, daysAgo(20));
        assertEquals(sorted(serverCounts(daysAgo(20), today, "", area)), sorted(report(a, () -> dates.findViewById(R.id.submit).performClick())));

        a.findViewById(R.id.filter).performClick();
        pick("Campaign Wise + FLM Wise");
        // This filter first lists the teams; row 0 opens a member picker in a new dialog.
        ListView teams = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.memberList);
        teams.performItemClick(teams.getChildAt(0), 0, 0);
        Dialog again = ShadowDialog.getLatestDialog();
        offers((MaterialSpinner) again.findViewById(R.id.spinner));
        select(again, R.id.spinner, 0, R.id.spinner_so);
        member((MaterialSpinner) again.findViewById(R.id.spinner_so), "u501");
        // The campaign pick comes last and asks for the report of that campaign for the picked
        // member.
        assertEquals(sorted(serverCounts(yearStart, today, "Campaign", "u501")), sorted(report(a, () -> pick("Campaign"))));
    }
}

package com.tallavia.sudlife.lite.targets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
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
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The lead performance report of a sales officer (level 6): periods, date filter, campaign and source filters. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceReportTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        SharedPreferenceManager p = SharedPreferenceManager.getInstance();
        p.putString("user_id", "u500");
        p.putString("user_token", "tok-so1");
        p.putString("groupid", "g1");
        p.putString("employeetype", "FLS");
        p.putInt("userlevel", 6);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** Stage -> count of u500's leads on the server created between the days (inclusive), of the source ("" all). */
    private Map<String, Integer> serverCounts(Calendar from, Calendar to, String source) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<JsonObject> leads;
        synchronized (server.list("leads")) {
            leads = new ArrayList<>(server.list("leads"));
        }
        for (JsonObject lead : leads) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Long.parseLong(StubServer.str(lead, "leadcreatedon")) * 1000L);
            if ("u500".equals(StubServer.str(lead, "userid")) && day(c) >= day(from) && day(c) <= day(to)
                    && (source.isEmpty() || source.equals(StubServer.str(lead, "leadsource")))) {
                String stage = StubServer.str(lead, "leadstage");
                counts.put(stage, counts.containsKey(stage) ? counts.get(stage) + 1 : 1);
            }
        }
        return counts;
    }

    private static int day(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        return c;
    }

    private static Map<String, Integer> shown(NewPerformanceActivity a) {
        Map<String, Integer> bars = new LinkedHashMap<>();
        if (a.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE) {
            assertEquals("Data not available.", ((TextView) a.findViewById(R.id.tv_nodata)).getText().toString());
            return bars;
        }
        BarData data = ((HorizontalBarChart) a.findViewById(R.id.chart)).getData();
        for (BarEntry e : data.getDataSets().get(0).getYVals()) {
            bars.put(data.getXVals().get(e.getXIndex()), Math.round(e.getVal()));
        }
        return bars;
    }

    /** Runs the click and waits for the report it asks for to be drawn. */
    private Map<String, Integer> report(NewPerformanceActivity a, Runnable click) throws Exception {
        final HorizontalBarChart chart = (HorizontalBarChart) a.findViewById(R.id.chart);
        final BarData before = chart.getData();
        chart.setData(null);
        a.findViewById(R.id.nodata_layout).setVisibility(View.GONE);
        click.run();
        final View nodata = a.findViewById(R.id.nodata_layout);
        waitFor(() -> chart.getData() != null || nodata.getVisibility() == View.VISIBLE);
        return shown(a);
    }

    private static void pick(String label) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = (ListView) sheet.findViewById(R.id.lv_bottom);
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    private static Map<String, Integer> sorted(Map<String, Integer> m) {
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
        final NewPerformanceActivity a = Robolectric.buildActivity(NewPerformanceActivity.class).setup().get();
        final View nodata = a.findViewById(R.id.nodata_layout);
        final HorizontalBarChart chart = (HorizontalBarChart) a.findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null || nodata.getVisibility() == View.VISIBLE);
        Calendar today = Calendar.getInstance();
        assertEquals(sorted(serverCounts(today, today, "")), sorted(shown(a)));

        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        Map<String, Integer> mtd = report(a, () -> a.findViewById(R.id.mtd).performClick());
        assertEquals("MTD", ((TextView) a.findViewById(R.id.selectedtab)).getText().toString());
        assertEquals(sorted(serverCounts(monthStart, today, "")), sorted(mtd));

        Calendar yearStart = Calendar.getInstance();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);
        Map<String, Integer> ytd = report(a, () -> a.findViewById(R.id.ytd).performClick());
        assertEquals(sorted(serverCounts(yearStart, today, "")), sorted(ytd));
        assertTrue("the seeded leads of this year show", !ytd.isEmpty() || serverCounts(yearStart, today, "").isEmpty());
    }

    private static void setDate(NewPerformanceActivity a, AlertDialog filter, int field, Calendar date) {
        filter.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SlideDateTimeDialogFragment picker = (SlideDateTimeDialogFragment)
                a.getSupportFragmentManager().findFragmentByTag(SlideDateTimePicker.TAG);
        picker.getDatePicker().updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dateFilterRefusesAStartAfterTheEndAndReportsTheRange() throws Exception {
        final NewPerformanceActivity a = Robolectric.buildActivity(NewPerformanceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.filter).performClick();
        pick("Date Wise");
        final AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        setDate(a, filter, R.id.strtdate, daysAgo(2));
        setDate(a, filter, R.id.enddate, daysAgo(5));
        filter.findViewById(R.id.submit).performClick();
        assertEquals("Startdate should not be greater than Endnddate", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isShowing());

        setDate(a, filter, R.id.strtdate, daysAgo(20));
        Map<String, Integer> range = report(a, () -> filter.findViewById(R.id.submit).performClick());
        assertEquals(sorted(serverCounts(daysAgo(20), daysAgo(5), "")), sorted(range));
        assertTrue(!range.isEmpty());
    }

    @Test
    public void campaignAndSourceFiltersCountOnlyThoseLeads() throws Exception {
        StaticDataDto campaign = new StaticDataDto();
        campaign.setListtype("campaigntype");
        campaign.setName("Campaign");
        List<StaticDataDto> list = new ArrayList<>();
        list.add(campaign);
        StaticDataMgr.getInstance(RuntimeEnvironment.getApplication()).insertStaticList(list, "g1");

        final NewPerformanceActivity a = Robolectric.buildActivity(NewPerformanceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar yearStart = Calendar.getInstance();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);
        Calendar today = Calendar.getInstance();
        report(a, () -> a.findViewById(R.id.ytd).performClick());

        Map<String, Integer> campaignWise = report(a, () -> {
            a.findViewById(R.id.filter).performClick();
            pick("Campaign Wise");
            pick("Campaign");
        });
        assertEquals(sorted(serverCounts(yearStart, today, "Campaign")), sorted(campaignWise));

        Map<String, Integer> sourceWise = report(a, () -> {
            a.findViewById(R.id.filter).performClick();
            pick("Source Wise- Self or Allocated");
        });
        assertEquals(sorted(serverCounts(yearStart, today, "Reference/Self")), sorted(sourceWise));
    }

    private Intent pickMember(boolean forLeads, String member) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts (Robolectric reports a spinner pick twice)
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HierarchySelectionActivity.class).putExtra("forLeads", forLeads);
        HierarchySelectionActivity h = Robolectric.buildActivity(HierarchySelectionActivity.class, start).setup().get();
        final MaterialSpinner so = (MaterialSpinner) h.findViewById(R.id.spinner_so);
        waitFor(() -> so.getAdapter() != null && so.getAdapter().getCount() > 1);
        assertTrue("nothing picked before the user picks", shadowOf(h).getNextStartedActivity() == null);
        for (int i = 0; i < so.getAdapter().getCount() - 1; i++) {
            if (member.equals(((Userprofile) so.getItemAtPosition(i)).getUserid())) {
                so.setSelection(i + 1);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(h).getNextStartedActivity();
    }

    @Test
    public void managerPicksATeamMemberAndSeesTheMembersChartOrLeads() throws Exception {
        SharedPreferenceManager p = SharedPreferenceManager.getInstance();
        p.putString("user_id", "u400");
        p.putString("user_token", "tok-lh");
        p.putString("supervisoremptype", "LH");
        p.putInt("userlevel", 5);
        UserTeamsLoader.load(RuntimeEnvironment.getApplication());
        waitFor(() -> !PlannerMgr.getInstance(RuntimeEnvironment.getApplication()).getUserTeamList("u400").isEmpty());

        Intent chart = pickMember(false, "u500");
        assertEquals(NewPerformanceActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("u500", chart.getStringExtra("selectedflsid"));
        assertEquals("t400", chart.getStringExtra("teamid"));
        final NewPerformanceActivity a = Robolectric.buildActivity(NewPerformanceActivity.class, chart).setup().get();
        final HorizontalBarChart bars = (HorizontalBarChart) a.findViewById(R.id.chart);
        waitFor(() -> bars.getData() != null || a.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        Calendar yearStart = Calendar.getInstance();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);
        Map<String, Integer> ytd = report(a, () -> a.findViewById(R.id.ytd).performClick());
        assertEquals(sorted(serverCounts(yearStart, Calendar.getInstance(), "")), sorted(ytd));

        Intent leads = pickMember(true, "u501");
        assertEquals(LeadsListActivity.class.getName(), leads.getComponent().getClassName());
        assertEquals("u501", leads.getStringExtra("selectedflsid"));
    }
}

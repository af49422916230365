/*
 * Drives the lead list screen as the drawer opens it for the level-6 user whose server data holds
 * twelve leads. The tests check the count in the title and the count in each tab. They check
 * narrowing by name, by contact number, and disposition-wise within one tab. They also check that
 * the date filter refuses a start after the end and then filters a valid range. pickEndDate sets
 * the filter dialog's end date through the date-time picker fragment, waiting for that fragment to
 * open and then to close.
 */
package com.tallavia.sudlife.lite.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeDialogFragment;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.activities.LeadsListActivity;
import com.tallavia.sudlife.lite.lead.model.LeadModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LeadsListTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts with cleared lead tables and the same
        // signed-in user.
        LeadTestSupport.signedIn("u500", "tok-so1", "E500", 6);
    }

    @Test
    public void listShowsTheUsersLeadsByStageWithTheCountInTheTitle() throws Exception {
        LeadsListActivity screen = LeadTestSupport.leadsFromDrawer(12);
        assertEquals("Leads (12)", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(0).select(); // Open
        RecyclerView rcv = (RecyclerView) screen.findViewById(R.id.rcv_leads);
        assertEquals(4, LeadTestSupport.shown(rcv));
        assertNotNull(LeadTestSupport.card(rcv, "Lalit Verma"));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(5).select(); // Converted
        assertEquals(1, LeadTestSupport.shown(rcv));
    }

    @Test
    public void searchFindsLeadsByNameAndByContactNumber() throws Exception {
        LeadsListActivity screen = LeadTestSupport.leadsFromDrawer(12);
        final RecyclerView rcv = (RecyclerView) screen.findViewById(R.id.rcv_leads);
        EditText search = (EditText) screen.findViewById(R.id.searchText);
        search.setText("Asha");
        // Search results are polled with waitFor instead of asserted at once, so the check holds
        // whether the filter applies immediately or through posted work.
        LeadTestSupport.waitFor(() -> LeadTestSupport.shown(rcv) == 1);
        assertNotNull(LeadTestSupport.card(rcv, "Asha Rao"));
        search.setText("9800000007");
        // Both parts are needed: only one lead is counted, and that lead is laid out as the
        // expected card.
        LeadTestSupport.waitFor(() -> LeadTestSupport.shown(rcv) == 1 && LeadTestSupport.card(rcv, "Gita Iyer") != null);

        // disposition-wise within the Open tab, a name narrows the tab's four leads
        screen.showpopup(); // the search bar's filter icon
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.filter_dispositionwise)).performClick();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(0).select();
        search.setText("Lalit");
        LeadTestSupport.waitFor(() -> LeadTestSupport.shown(rcv) == 1 && LeadTestSupport.card(rcv, "Lalit Verma") != null);
    }

    @Test
    public void dateFilterRefusesAStartAfterTheEndThenFiltersTheRange() throws Exception {
        LeadsListActivity screen = LeadTestSupport.leadsFromDrawer(12);
        // Opens the filter dialog through the same handler a toolbar menu tap reaches.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.filter));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar tenDaysAgo = Calendar.getInstance();
        tenDaysAgo.add(Calendar.DAY_OF_YEAR, -10);
        pickEndDate(screen, dialog, tenDaysAgo); // the start stays at today - 7
        // The end date of today - 10 falls before the start of today - 7, so submitting shows the
        // refusal toast instead of filtering.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Startdate should not be greater than Endnddate", ShadowToast.getTextOfLatestToast());

        LeadModel madeToday = new LeadModel();
        madeToday.setUserid("u500");
        madeToday.setFirstname("Isha");
        madeToday.setLeadstage("Open");
        madeToday.setLeadcreatedon((int) (System.currentTimeMillis() / 1000L));
        // This lead is stored after the list has loaded, yet the count below includes it. The
        // filtered result must therefore take in leads stored after the screen opened.
        LeadMgr.getInstance(screen).insertLocalLead(madeToday, "offline"); // as the new-lead screen stores it
        // The same dialog object is used again for the second pick and submit.
        pickEndDate(screen, dialog, Calendar.getInstance());
        dialog.findViewById(R.id.submit).performClick();
        // from the start of today - 7 to the end of today: the leads of 1 to 6 days ago and today's
        assertEquals(7, LeadTestSupport.shown((RecyclerView) screen.findViewById(R.id.rcv_leads)));
    }

    private static void pickEndDate(FragmentActivity screen, AlertDialog dialog, Calendar date) throws Exception {
        dialog.findViewById(R.id.enddate).performClick();
        // The picker is found as a fragment by its tag, and it may be added only after the click
        // returns, so its arrival is polled.
        LeadTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(SlideDateTimePicker.TAG) != null);
        SlideDateTimeDialogFragment picker = (SlideDateTimeDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(SlideDateTimePicker.TAG);
        // Only the year, month and day are set on the date picker; the time part stays as the
        // picker holds it.
        picker.getDatePicker().updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the picker fragment to be removed, so the caller's next step runs with the
        // picker closed.
        LeadTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(SlideDateTimePicker.TAG) == null);
    }
}

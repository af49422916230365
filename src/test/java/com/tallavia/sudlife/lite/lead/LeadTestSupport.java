/*
 * Shared helpers for the lead tests. They seed the preferences a signed-in user has and clear the
 * local lead tables, and they run LeadIntentService actions synchronously on the test thread. They
 * also poll a condition while draining the main looper, and find lead cards by measuring and
 * laying out the RecyclerView by hand.
 */
package com.tallavia.sudlife.lite.lead;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.TestServer;
import com.tallavia.sudlife.lite.lead.activities.LeadsListActivity;
import com.tallavia.sudlife.lite.lead.db.LeadDao;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.ui.base.CoreBaseActivity;
import com.tallavia.sudlife.lite.ui.base.DrawerEntry;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/** What the lead tests share: a signed-in user as sign-in stores it, waiting for the server, running a service job. */
final class LeadTestSupport {

    private LeadTestSupport() {
    }

    /** A fresh local store and the prefs that sign-in leaves for a user of the server's data file. */
    static void signedIn(String userid, String token, String employeecode, int userlevel) {
        TestServer.start();
        SharedPreferenceManager prefs = SharedPreferenceManager.getInstance();
        prefs.putString("user_id", userid);
        prefs.putString("user_token", token);
        prefs.putString("groupid", "g1");
        prefs.putString("employeecode", employeecode);
        // Level 6 maps to one employee type string and every other level maps to the other;
        // groupid is always g1.
        prefs.putString("employeetype", userlevel == 6 ? "FLS" : "LH");
        prefs.putInt("userlevel", userlevel);
        prefs.putString("profile_loaded", "loaded");
        LeadDao dao = LeadDao.getInstance(RuntimeEnvironment.getApplication());
        // Clears leads, renewal leads and notifications, so each test sees only what it inserts or
        // what the server returns.
        dao.deleteAllLeads();
        dao.deleteAllRenewalLeads();
        dao.deleteAIMAllNotifications();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked once before any waiting, so one that already holds costs no
        // sleep. Otherwise it retries up to 300 times, each time running queued main-looper work
        // and sleeping 20 ms, for about 6 seconds of sleep in all.
        boolean done = condition.call();
        for (int i = 0; i < 300 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            done = condition.call();
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** Runs the LeadIntentService action as its enqueued job would. */
    static void runJob(String action) throws Exception {
        JobIntentService service = Robolectric.buildService(LeadIntentService.class).create().get();
        // onHandleWork is protected in JobIntentService, so it is reached by reflection. invoke
        // dispatches to LeadIntentService's override and runs it on the calling thread, so the job
        // has returned by the time runJob does. An exception thrown by the job arrives wrapped in
        // InvocationTargetException.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent(RuntimeEnvironment.getApplication(), LeadIntentService.class).setAction(action));
    }

    /** The lead list as the drawer opens it for a field sales user, once the fetch it starts has brought the server's leads. */
    static LeadsListActivity leadsFromDrawer(int expected) throws Exception {
        Intent intent = null;
        // The loop has no break, so if several entries match, the last one's intent is used.
        for (DrawerEntry entry : CoreBaseActivity.drawerEntries()) {
            if (entry.getScreen() == LeadsListActivity.class && entry.isFor(6)) {
                intent = entry.intent(RuntimeEnvironment.getApplication());
            }
        }
        LeadsListActivity screen = Robolectric.buildActivity(LeadsListActivity.class, intent).setup().get();
        runJob(LeadIntentService.ACTION_FORMS_INSERT_LEADS);
        final RecyclerView rcv = (RecyclerView) screen.findViewById(R.id.rcv_leads);
        waitFor(() -> shown(rcv) == expected);
        return screen;
    }

    static int shown(RecyclerView rcv) {
        // Counts adapter items, not laid-out children, and reports 0 while there is no adapter or
        // the list is not VISIBLE.
        return rcv.getAdapter() == null || rcv.getVisibility() != View.VISIBLE ? 0 : rcv.getAdapter().getItemCount();
    }

    /** The card (laid out) whose name reads so, or null. */
    static View card(RecyclerView rcv, String name) {
        // RecyclerView creates child views only during layout, so the list is measured and laid
        // out in a fixed 1080 by 20000 pixel box. Only cards that fit within that height are
        // searched.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rcv.getChildCount(); i++) {
            View child = rcv.getChildAt(i);
            // Each child is expected to hold a tv_branchname TextView, and the first whose text
            // equals name is returned.
            if (name.equals(((TextView) child.findViewById(R.id.tv_branchname)).getText().toString())) {
                return child;
            }
        }
        return null;
    }
}

/*
 * Checks the renewal leads screen as opened from the navigation drawer. It covers leads split into
 * tabs by disposition, an update on one lead that is first stored offline, and the sync job that
 * pushes that update to the server. Control runs from the list to a tab, a card click, the detail
 * screen, the update button, the sync job and then a server read with token tok-so1.
 */
package com.tallavia.sudlife.lite.lead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.activities.RenewalLeadsListActivity;
import com.tallavia.sudlife.lite.lead.activities.ViewRenewalLeadActivity;
import com.tallavia.sudlife.lite.lead.model.RenewalLeadModel;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.base.CoreBaseActivity;
import com.tallavia.sudlife.lite.ui.base.DrawerEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RenewalLeadsTest {

    @Test
    public void renewalLeadsByDispositionAndAnOfflineUpdateReachesTheServer() throws Exception {
        LeadTestSupport.signedIn("u500", "tok-so1", "E500", 6);
        // Takes the drawer entry for RenewalLeadsListActivity that applies to the same value 6
        // given to signedIn; if several entries match, the last one's intent is used.
        Intent fromDrawer = null;
        for (DrawerEntry entry : CoreBaseActivity.drawerEntries()) {
            if (entry.getScreen() == RenewalLeadsListActivity.class && entry.isFor(6)) {
                fromDrawer = entry.intent(RuntimeEnvironment.getApplication());
            }
        }
        final RenewalLeadsListActivity list = Robolectric.buildActivity(RenewalLeadsListActivity.class, fromDrawer).setup().get();
        final RecyclerView rcv = (RecyclerView) list.findViewById(R.id.rcv_leads);
        // Three renewal leads are listed before any tab filter is applied.
        LeadTestSupport.waitFor(() -> rcv.getAdapter() != null && rcv.getAdapter().getItemCount() == 3);

        TabLayout tabs = (TabLayout) list.findViewById(R.id.tab_layout);
        tabs.getTabAt(3).select(); // Call Back
        // This is checked with no waiting, so selecting the tab must filter the adapter at once;
        // only one lead is under Call Back.
        assertEquals(1, rcv.getAdapter().getItemCount());
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        rcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_lead).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewRenewalLeadActivity.class.getName(), open.getComponent().getClassName());

        ViewRenewalLeadActivity view = Robolectric.buildActivity(ViewRenewalLeadActivity.class, open).setup().get();
        ((Spinner) view.findViewById(R.id.sp_renewal_disposition)).setSelection(0); // Already Paid
        view.findViewById(R.id.btn_renewal_update).performClick();
        // The update is queued locally under E500 with the status "offline" until a sync runs.
        assertEquals(1, LeadMgr.getInstance(view).getOfflineRenewalLeadsList("E500", "offline").size());

        LeadTestSupport.runJob(LeadIntentService.ACTION_FORMS_OFFLINE_RENEWAL_LEADS_SYNC);
        // A successful sync empties that offline queue.
        assertEquals(0, LeadMgr.getInstance(view).getOfflineRenewalLeadsList("E500", "offline").size());
        List<RenewalLeadModel> onServer = new Gson().fromJson(RestService.createServicev1(FormsService.class)
                .getServerRenewalLeads("tok-so1").execute().body().getData(), new TypeToken<List<RenewalLeadModel>>() { }.getType());
        String disposition = null;
        // Keeps the disposition of policy P-1001; if that policy is absent the value stays null
        // and the assertion below fails.
        for (RenewalLeadModel m : onServer) {
            disposition = "P-1001".equals(m.getPolicyNumber()) ? m.getDisposition() : disposition;
        }
        assertEquals("Already Paid", disposition);
    }
}

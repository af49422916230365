/*
 * Exercises the offline lead sync end to end against the test server. A lead stored locally with
 * the offline flag first shows an Offline status on the list screen. The offline-sync service job
 * then posts it, after which its card shows a server-issued lead code with the status hidden. A
 * second case swaps in a token the server refuses and checks that the lead is still listed as
 * offline. Both cases begin with signedIn, which empties the local lead tables, so the inserted
 * lead is the only one.
 */
package com.tallavia.sudlife.lite.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.activities.LeadsListActivity;
import com.tallavia.sudlife.lite.lead.model.LeadModel;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeadSyncTest {

    @Test
    public void offlineLeadShowsOfflineIsPostedOnSyncThenShowsItsCode() throws Exception {
        LeadTestSupport.signedIn("u501", "tok-so2", "E501", 6);
        LeadModel lead = new LeadModel();
        lead.setUserid("u501");
        lead.setGroupid("g1");
        lead.setFirstname("Zoya");
        lead.setLastname("Khan");
        lead.setLeadstage("Open");
        lead.setContactno("9800000555");
        // The creation time is stored as whole seconds since the epoch, narrowed to int.
        lead.setLeadcreatedon((int) (System.currentTimeMillis() / 1000L));
        LeadMgr.getInstance(RuntimeEnvironment.getApplication()).insertLocalLead(lead, "offline"); // as the new-lead screen stores it

        LeadsListActivity screen = Robolectric.buildActivity(LeadsListActivity.class).setup().get();
        final RecyclerView rcv = (RecyclerView) screen.findViewById(R.id.rcv_leads);
        View card = LeadTestSupport.card(rcv, "Zoya Khan");
        assertEquals("Offline", ((TextView) card.findViewById(R.id.status)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.status).getVisibility());

        LeadTestSupport.runJob(LeadIntentService.ACTION_FORMS_OFFLINE_LEADS_SYNC);
        // The code appears only after the posted lead comes back and the list refreshes. The card
        // is therefore looked up again on every poll rather than kept from the first lookup,
        // because the list may rebuild its views.
        LeadTestSupport.waitFor(() -> {
            View c = LeadTestSupport.card(rcv, "Zoya Khan");
            return c != null && ((TextView) c.findViewById(R.id.leadcode)).getText().toString().startsWith("SUD");
        });
        String code = ((TextView) LeadTestSupport.card(rcv, "Zoya Khan").findViewById(R.id.leadcode)).getText().toString();
        assertEquals(View.GONE, LeadTestSupport.card(rcv, "Zoya Khan").findViewById(R.id.status).getVisibility());

        // Queries the server directly with the same token, user id and employee type that sign-in
        // stored. Gson reads the response data as a list of LeadModel through a TypeToken, since
        // the generic element type is otherwise lost at run time.
        List<LeadModel> onServer = new Gson().fromJson(RestService.createServicev1(FormsService.class)
                .getServerLeads("tok-so2", "u501", "FLS", "").execute().body().getData(), new TypeToken<List<LeadModel>>() { }.getType());
        boolean found = false;
        for (LeadModel m : onServer) {
            // Every returned lead is scanned, and a match needs both the first name and the exact
            // code that the card showed.
            found |= "Zoya".equals(m.getFirstname()) && code.equals(m.getLeadcode());
        }
        assertTrue(found);
    }

    @Test
    public void aSyncTheServerRefusesKeepsTheLeadOffline() throws Exception {
        LeadTestSupport.signedIn("u501", "tok-so2", "E501", 6);
        // Overwrites the token that signedIn stored, so the sync job runs with a token the server
        // does not accept.
        SharedPreferenceManager.getInstance().putString("user_token", "tok-expired");
        LeadModel lead = new LeadModel();
        lead.setUserid("u501");
        lead.setGroupid("g1");
        lead.setFirstname("Irfan");
        lead.setLeadstage("Open");
        lead.setLeadcreatedon((int) (System.currentTimeMillis() / 1000L));
        LeadMgr.getInstance(RuntimeEnvironment.getApplication()).insertLocalLead(lead, "offline");

        LeadTestSupport.runJob(LeadIntentService.ACTION_FORMS_OFFLINE_LEADS_SYNC);
        // get(0) is the lead inserted above, because signedIn emptied the lead tables before it
        // was added.
        LeadModel kept = LeadMgr.getInstance(RuntimeEnvironment.getApplication()).getOfflineLeadsList("u501", "offline").get(0);
        assertEquals("Irfan", kept.getFirstname());
    }
}

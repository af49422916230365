/*
 * Drives the notifications flow under Robolectric: the bell badge on the renewal leads screen, the
 * list the bell opens, and the message screen that a notification leads to. Each test signs in
 * through LeadTestSupport and builds each activity from the intent the previous screen started. It
 * waits on the asynchronous loads before asserting. The first test also reads the server through
 * onServer, using the same token, tok-so2, that it signed in with.
 */
package com.tallavia.sudlife.lite.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.activities.RenewalLeadsListActivity;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
import com.tallavia.sudlife.lite.more.ViewPostMessageActivity;
import com.tallavia.sudlife.lite.opportunity.services.FormsService;
import com.tallavia.sudlife.lite.restinterfaces.RestService;
import com.tallavia.sudlife.lite.ui.activities.NotificationsListActivity;
import com.tallavia.sudlife.lite.ui.models.NotificationsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void bellCountsUnreadAndOpeningTheListMarksThemReadOnTheServer() throws Exception {
        LeadTestSupport.signedIn("u501", "tok-so2", "E501", 6);
        RenewalLeadsListActivity screen = Robolectric.buildActivity(RenewalLeadsListActivity.class).setup().get();
        final TextView badge = (TextView) screen.findViewById(R.id.notification_badge);
        // The badge text is filled in asynchronously, so the test waits for "1" (the single unread
        // notification for u501) rather than reading it at once.
        LeadTestSupport.waitFor(() -> "1".equals(badge.getText().toString()));

        screen.findViewById(R.id.notification_iv).performClick();
        Intent bell = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationsListActivity.class.getName(), bell.getComponent().getClassName());
        // The list is built from the exact intent the bell click started, so any extras the bell
        // passes reach it.
        NotificationsListActivity list = Robolectric.buildActivity(NotificationsListActivity.class, bell).setup().get();
        final RecyclerView rcv = (RecyclerView) list.findViewById(R.id.recyclerView);
        LeadTestSupport.waitFor(() -> rcv.getAdapter() != null && rcv.getAdapter().getItemCount() == 1);

        // The read state reaches the server through this job, which the test runs itself instead
        // of waiting for the scheduler.
        LeadTestSupport.runJob(LeadIntentService.ACTION_FORMS_UPDATE_AIM_NOTIFICATIONS);
        LeadTestSupport.waitFor(() -> onServer().get(0).getIsread());
        // There is still only one notification after the update, so marking it read changed the
        // existing record and added none.
        assertEquals(1, onServer().size());
    }

    @Test
    public void aMessageNotificationOpensTheMessage() throws Exception {
        LeadTestSupport.signedIn("u500", "tok-so1", "E500", 6);
        RenewalLeadsListActivity screen = Robolectric.buildActivity(RenewalLeadsListActivity.class).setup().get();
        screen.findViewById(R.id.notification_iv).performClick();
        NotificationsListActivity list = Robolectric.buildActivity(NotificationsListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        final RecyclerView rcv = (RecyclerView) list.findViewById(R.id.recyclerView);
        // u500 has four notifications in all.
        LeadTestSupport.waitFor(() -> rcv.getAdapter() != null && rcv.getAdapter().getItemCount() == 4);
        rcv.findViewHolderForAdapterPosition(0).itemView.performClick(); // the newest: the message m1
        Intent open = shadowOf(list).getNextStartedActivity();
        final ViewPostMessageActivity message = Robolectric.buildActivity(ViewPostMessageActivity.class, open).setup().get();
        // The sender name arrives only after the message loads, so waiting on it also makes sure
        // the date and body below are set.
        LeadTestSupport.waitFor(() -> "Ravi Head".equals(((TextView) message.findViewById(R.id.fromuser)).getText().toString()));
        assertEquals("01 Dec 2026 10:30 AM", ((TextView) message.findViewById(R.id.vMailDate)).getText().toString());
        // The body is read from the data the WebView was given through loadDataWithBaseURL, since
        // Robolectric renders no HTML.
        String body = shadowOf((WebView) message.findViewById(R.id.vMailDescription)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("The quarterly sales contest starts on 1 January."));
    }

    /**
     * The response's data field is a JSON string; it is parsed with a TypeToken subclass because a
     * List's element type is erased at run time.
     */
    private static List<NotificationsModel> onServer() throws Exception {
        return new Gson().fromJson(RestService.createServicev1(FormsService.class).getAIMNotifications("tok-so2")
                .execute().body().getData(), new TypeToken<List<NotificationsModel>>() { }.getType());
    }
}

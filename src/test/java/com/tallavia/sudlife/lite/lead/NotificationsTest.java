package com.tallavia.sudlife.lite.lead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.activities.RenewalLeadsListActivity;
import com.tallavia.sudlife.lite.lead.services.LeadIntentService;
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
        LeadTestSupport.waitFor(() -> "1".equals(badge.getText().toString()));

        screen.findViewById(R.id.notification_iv).performClick();
        Intent bell = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationsListActivity.class.getName(), bell.getComponent().getClassName());
        NotificationsListActivity list = Robolectric.buildActivity(NotificationsListActivity.class, bell).setup().get();
        final RecyclerView rcv = (RecyclerView) list.findViewById(R.id.recyclerView);
        LeadTestSupport.waitFor(() -> rcv.getAdapter() != null && rcv.getAdapter().getItemCount() == 1);

        LeadTestSupport.runJob(LeadIntentService.ACTION_FORMS_UPDATE_AIM_NOTIFICATIONS);
        LeadTestSupport.waitFor(() -> onServer().get(0).getIsread());
        assertEquals(1, onServer().size());
    }

    private static List<NotificationsModel> onServer() throws Exception {
        return new Gson().fromJson(RestService.createServicev1(FormsService.class).getAIMNotifications("tok-so2")
                .execute().body().getData(), new TypeToken<List<NotificationsModel>>() { }.getType());
    }
}

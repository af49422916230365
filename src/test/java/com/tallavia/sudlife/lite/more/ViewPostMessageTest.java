package com.tallavia.sudlife.lite.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.TestServer;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ViewPostMessageTest {

    @Before
    public void signedIn() {
        TestServer.start();
        SharedPreferenceManager p = SharedPreferenceManager.getInstance();
        p.putString("user_id", "u500");
        p.putString("user_token", "tok-so1");
        p.putString("firstname", "Sita");
        p.putString("lastname", "Officer");
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** Opens the message as the notifications list does for a notification that carries one. */
    private static ViewPostMessageActivity open(String objectId, String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPostMessageActivity.class)
                .putExtra("OBJECTID", objectId).putExtra("MessageType", type).putExtra("commentflag", true);
        final ViewPostMessageActivity a = Robolectric.buildActivity(ViewPostMessageActivity.class, intent).setup().get();
        waitFor(() -> a.findViewById(R.id.mscrollView).getVisibility() == View.VISIBLE
                && ((LinearLayout) a.findViewById(R.id.commentLayout)).getChildCount() > 0);
        return a;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void messageOpensWithSenderDateBodyAndCommentsInOrder() throws Exception {
        ViewPostMessageActivity a = open("m1", "email");
        assertEquals("Quarterly sales contest", text(a.findViewById(android.R.id.content), R.id.vMailTitle));
        assertEquals("Ravi Head", text(a.findViewById(android.R.id.content), R.id.fromuser));
        assertEquals("01 Dec 2026 10:30 AM", text(a.findViewById(android.R.id.content), R.id.vMailDate));
        String body = shadowOf((WebView) a.findViewById(R.id.vMailDescription)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("The quarterly sales contest starts on 1 January."));
        assertEquals("contest-rules.pdf", text(((LinearLayout) a.findViewById(R.id.mattachments)).getChildAt(0), R.id.filename));

        LinearLayout comments = (LinearLayout) a.findViewById(R.id.commentLayout);
        assertEquals("Sita Officer", text(comments.getChildAt(0), R.id.cTitle));
        assertEquals("Leela Location", text(comments.getChildAt(1), R.id.cTitle));
        assertEquals("Will share the rules with my branches.", text(comments.getChildAt(1), R.id.cDescription));
    }

    @Test
    public void newCommentIsPostedAndShownAndABlankOneIsNotSent() throws Exception {
        ViewPostMessageActivity a = open("m1", "email");
        final LinearLayout comments = (LinearLayout) a.findViewById(R.id.commentLayout);
        final int before = comments.getChildCount();
        EditText edit = (EditText) a.findViewById(R.id.listChatEdit);
        View send = a.findViewById(R.id.listChatSend);

        edit.setText("   ");
        send.performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, comments.getChildCount());
        assertTrue(send.isEnabled());

        edit.setText("Count me in");
        send.performClick();
        waitFor(() -> comments.getChildCount() == before + 1);
        assertEquals("Count me in", text(comments.getChildAt(0), R.id.cDescription));
        assertEquals("Sita Officer", text(comments.getChildAt(0), R.id.cTitle));
        assertEquals("", edit.getText().toString());

        LinearLayout reopened = (LinearLayout) open("m1", "email").findViewById(R.id.commentLayout);
        assertEquals(before + 1, reopened.getChildCount());
        assertEquals("Count me in", text(reopened.getChildAt(before), R.id.cDescription));
    }
}

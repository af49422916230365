/*
 * Tests the comment thread of a posted message. Comments must load in order, and a typed comment
 * must be sent and shown at once and again when the message is reopened. An empty comment must
 * send nothing. Each test signs in through preferences and opens ViewPostMessageActivity with the
 * extras the notifications list uses. It then waits until the content and at least one comment are
 * on screen.
 */
package com.tallavia.sudlife.lite.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.TestServer;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ViewPostMessageTest {

    /**
     * The first and last names stored here are what the screen shows as the author of the user's
     * own comments, "Sita Officer".
     */
    @Before
    public void signedIn() {
        TestServer.start();
        SharedPreferenceManager p = SharedPreferenceManager.getInstance();
        p.putString("user_id", "u500");
        p.putString("user_token", "tok-so1");
        p.putString("firstname", "Sita");
        p.putString("lastname", "Officer");
    }

    /**
     * Polls for about 6 seconds (300 rounds of 20 ms), idling the main looper, and then fails with
     * "timed out" if the condition still does not hold.
     */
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
        // Waits both for the scroll view to show and for the comment list to fill, since the two
        // are set separately.
        waitFor(() -> a.findViewById(R.id.mscrollView).getVisibility() == View.VISIBLE
                && ((LinearLayout) a.findViewById(R.id.commentLayout)).getChildCount() > 0);
        return a;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsShowInOrderAndANewOneIsPostedAndShown() throws Exception {
        ViewPostMessageActivity a = open("m1", "email");
        final LinearLayout comments = (LinearLayout) a.findViewById(R.id.commentLayout);
        // On load the user's own comment comes first and Leela Location's comes after it.
        assertEquals("Sita Officer", text(comments.getChildAt(0), R.id.cTitle));
        assertEquals("Leela Location", text(comments.getChildAt(1), R.id.cTitle));
        assertEquals("Will share the rules with my branches.", text(comments.getChildAt(1), R.id.cDescription));
        final int before = comments.getChildCount();

        EditText edit = (EditText) a.findViewById(R.id.listChatEdit);
        edit.setText("Count me in");
        a.findViewById(R.id.listChatSend).performClick();
        // A sent comment shows without reopening the screen, placed at the top, and the input box
        // is then cleared.
        waitFor(() -> comments.getChildCount() == before + 1);
        assertEquals("Count me in", text(comments.getChildAt(0), R.id.cDescription));
        assertEquals("Sita Officer", text(comments.getChildAt(0), R.id.cTitle));
        assertEquals("", edit.getText().toString());

        // After reopening, the same comment is loaded again and sits at index before, which is the
        // end of the list rather than the top.
        LinearLayout reopened = (LinearLayout) open("m1", "email").findViewById(R.id.commentLayout);
        assertEquals(before + 1, reopened.getChildCount());
        assertEquals("Count me in", text(reopened.getChildAt(before), R.id.cDescription));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        // Comments recorded by the test server are counted before and after the click.
        List<JsonObject> posted = TestServer.start().list("comments");
        int before = posted.size();
        View send = open("m1", "email").findViewById(R.id.listChatSend);
        send.performClick();
        // Nothing is expected to happen, so there is no condition to wait for; a fixed pause plus
        // idling gives any request time to arrive.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, posted.size());
        // The send button stays enabled after the empty send is refused.
        assertTrue(send.isEnabled());
    }
}

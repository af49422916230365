/*
 * Runs the app end to end on the JVM: it starts the stub server, fills and submits the sign-in
 * form, then pumps the main looper until a next screen is started or an error text shows. Each
 * later screen is built from the Intent the previous one started, so the flow has to be sign-in, a
 * screen that waits, then one that starts the home screen right away. The only check is that the
 * home drawer shows at least one entry; everything else is printed.
 */
package com.tallavia.sudlife.lite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tallavia.sudlife.lite.planner.activities.CalenderActivity;
import com.tallavia.sudlife.lite.ui.activities.SignInActvity;
import com.tallavia.sudlife.lite.ui.base.DrawerEntry;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command: runs the replacement server and the launcher in Robolectric, signs in the
 * user given by -Dlogin/-Dpassword and follows the app to its home screen, printing each step.
 * Not a test of the suite (its name doesn't match surefire's patterns); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The defaults sign in the stub server's first officer account when no -D values are
        // given.
        String login = System.getProperty("login", "so1@sud.example");
        String password = System.getProperty("password", "Sud@12345");
        // Started before any activity exists, so RestService reads the stub's URL instead of the
        // real server.
        System.out.println("Replacement server at " + TestServer.start().baseUrl());

        SignInActvity signIn = Robolectric.buildActivity(SignInActvity.class).setup().get();
        System.out.println("Launcher: " + signIn.getClass().getSimpleName() + "; signing in as " + login);
        ((EditText) signIn.findViewById(R.id.signin_loginid)).setText(login);
        ((EditText) signIn.findViewById(R.id.signin_password)).setText(password);
        // The sign-in reply arrives on a Retrofit thread and is posted to the main looper, so
        // nothing changes until the looper is idled below.
        signIn.findViewById(R.id.signin_button).performClick();
        Intent next = null;
        TextView error = (TextView) signIn.findViewById(R.id.signin_error);
        // At most 500 rounds of about 20 ms each, roughly 10 seconds, ending early once a screen
        // is started or the error view gets text.
        for (int i = 0; i < 500 && next == null && error.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // getNextStartedActivity removes the Intent from the queue, so it is read once per
            // round and kept in next.
            next = shadowOf(signIn).getNextStartedActivity();
        }
        // No started screen means the loop ended on error text or on the time limit.
        if (next == null) {
            System.out.println("Sign-in refused: " + error.getText());
            return;
        }
        SharedPreferenceManager p = SharedPreferenceManager.getInstance();
        System.out.println("Signed in: user_id=" + p.getString("user_id", "") + " " + p.getString("firstname", "")
                + " " + p.getString("lastname", "") + ", userlevel=" + p.getInt("userlevel", 0));

        Activity wait = Robolectric.buildActivity(screen(next), next).setup().get();
        System.out.println("Screen: " + wait.getClass().getSimpleName());
        // Six seconds of main-looper time let the waiting screen's delayed move forward fire
        // before its started Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        next = shadowOf(wait).getNextStartedActivity();
        Activity guild = Robolectric.buildActivity(screen(next), next).setup().get();
        System.out.println("Screen: " + guild.getClass().getSimpleName());
        // Read right after setup, so this screen must start the next one during its own creation.
        next = shadowOf(guild).getNextStartedActivity();
        // The cast fails unless the third started screen is the calendar screen.
        CalenderActivity home = (CalenderActivity) Robolectric.buildActivity(screen(next), next).setup().get();
        home.openDrawer();
        StringBuilder entries = new StringBuilder();
        for (DrawerEntry entry : home.getShownEntries()) {
            entries.append(entries.length() == 0 ? "" : ", ").append(home.getString(entry.getTitleRes()));
        }
        System.out.println("Home screen: " + home.getClass().getSimpleName() + " \"" + home.getTitle()
                + "\"; drawer: " + entries);
        // The only assertion: a sign-in that reaches home with an empty drawer fails the run.
        assertTrue(home.getShownEntries().size() > 0);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component in the Intent; an implicit one has no class name, and
        // getComponent() returns null.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}

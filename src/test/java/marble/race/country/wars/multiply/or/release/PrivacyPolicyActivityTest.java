/*
 * Robolectric tests of the privacy consent screen. Each test builds the activity through its full
 * lifecycle, clicks one of its three buttons, and then checks two things: what was stored, read
 * both through ConsentManager and from the "privacy" shared preferences, and whether the activity
 * is finishing. Accept and decline must record a decision and close the screen. Read must open the
 * policy page and record nothing. Every test expects that no decision is stored when it starts.
 */
package marble.race.country.wars.multiply.or.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import privacy.ConsentManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so its views exist and their
     * click listeners are attached before any test clicks.
     */
    private PrivacyPolicyActivity start() {
        ActivityController<PrivacyPolicyActivity> controller = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        return controller.get();
    }

    private boolean decided() {
        Context context = RuntimeEnvironment.getApplication();
        return new ConsentManager().hasDecided(context);
    }

    /**
     * This reads the raw "decision" key, which defaults to false, so a false here alone does not
     * prove a decline; the decline test pairs it with decided().
     */
    private Boolean decision() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("decision", false);
    }

    @Test
    public void showsItsThreeButtons() {
        PrivacyPolicyActivity activity = start();
        for (int id : new int[] {R.id.b_privacy_accept, R.id.b_privacy_decline, R.id.b_privacy_read}) {
            View button = activity.findViewById(id);
            assertNotNull(button);
            assertEquals(View.VISIBLE, button.getVisibility());
        }
        // Nothing has been clicked yet, so showing the screen by itself must not count as a
        // decision.
        assertFalse(decided());
    }

    @Test
    public void acceptStoresAcceptedAndCloses() {
        PrivacyPolicyActivity activity = start();
        activity.findViewById(R.id.b_privacy_accept).performClick();
        assertTrue(decided());
        assertTrue(decision());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineStoresDeclinedAndCloses() {
        PrivacyPolicyActivity activity = start();
        activity.findViewById(R.id.b_privacy_decline).performClick();
        assertTrue(decided());
        assertFalse(decision());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readOpensThePolicyInABrowserAndStays() {
        PrivacyPolicyActivity activity = start();
        activity.findViewById(R.id.b_privacy_read).performClick();
        // This returns the intent that the click passed to startActivity, taking it off
        // Robolectric's queue of started activities.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://developer.example/a_privacypolicy/"), opened.getData());
        assertFalse(activity.isFinishing());
        assertFalse(decided());
    }

    @Test
    public void readWithNoBrowserLeavesTheScreenAsItIs() {
        PrivacyPolicyActivity activity = start();
        // With activity checking on, Robolectric's startActivity throws when no activity can
        // handle the intent. The test then expects the click to start nothing, keep the screen
        // open and record no decision.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.b_privacy_read).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(decided());
    }
}

/*
 * Checks the Options page's two checkboxes and the rate prompt, whose state lives in the same
 * apprater preferences file. That state is the launch count, the first launch time and two
 * don't-show flags. launched writes the state as it stood before a start, and each GameDriver then
 * counts one more launch. The tests show the prompt on the fifth launch, three days after the
 * first, when neither flag is set. Rate opens the market url, or the web url when no activity
 * handles the market url. Remind me later and No, thanks return to the menu.
 */
package marble.race.country.wars.multiply.or.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import m2.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionsAndRateTest {
    /**
     * One day in milliseconds, as a long.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    static final String MOVING = "Moving gray balls horizontally";
    static final String BOUNCING = "Bouncing marbles on some balls";

    @Before
    public void decided() {
        MainMenuTest.decide();
    }

    static SharedPreferences preferences() {
        // The options and the rater's state share this preferences file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    /** The state before this start: launches so far, days since the first one. */
    static void launched(long count, long daysAgo) {
        // commit writes at once, so the GameDriver built next reads these values.
        preferences().edit().putLong("rater_launch_count", count)
                .putLong("rater_date_firstlaunch", System.currentTimeMillis() - daysAgo * DAY).commit();
    }

    /**
     * The prompt counts as shown when its Remind me later button is on the stage.
     */
    static boolean prompted() {
        return GameDriver.texts().contains("Remind me later");
    }

    @Test
    public void optionsToggleStoreAndSurviveARestart() {
        // Bouncing is stored as on before start, so the boxes must open with moving off and
        // bouncing on.
        preferences().edit().putBoolean("bounceonsievethread", true).commit();
        GameDriver game = new GameDriver();
        game.touch("Options");
        assertFalse(((CheckBox) GameDriver.find(MOVING)).W0());
        assertTrue(((CheckBox) GameDriver.find(BOUNCING)).W0());
        // Each touch flips one box, and the preference is saved at once.
        game.touch(MOVING);
        game.touch(BOUNCING);
        assertTrue(game.launcher.getBooleanPreference("sievemoving"));
        assertFalse(game.launcher.getBooleanPreference("bounceonsievethread"));
        game.touch("Back");
        MainMenuTest.assertMenu();

        // A fresh driver must read the flipped values back.
        GameDriver again = new GameDriver();
        again.touch("Options");
        assertTrue(((CheckBox) GameDriver.find(MOVING)).W0());
        assertFalse(((CheckBox) GameDriver.find(BOUNCING)).W0());
    }

    @Test
    public void rateStoresItsFlagOpensTheStoreAndReturns() {
        launched(4, 3);
        GameDriver game = new GameDriver();
        assertTrue(GameDriver.texts().stream().anyMatch(t -> t.contains("\nMarble Race and Country Wars\n")));
        // Rate sets the Google Play flag, starts the market url and returns to the menu, and the
        // prompt does not come back.
        game.touch("Rate");
        assertTrue(preferences().getBoolean("rater_dontshowagaingoogleplay", false));
        assertEquals("market://details?id=marble.race.country.wars.multiply.or.release",
                shadowOf(game.launcher).getNextStartedActivity().getData().toString());
        MainMenuTest.assertMenu();
        assertFalse(prompted());
    }

    @Test
    public void rateFallsBackToTheWebStore() {
        launched(4, 3);
        // Robolectric now refuses to start an activity that nothing handles. Only the https
        // browser is registered, so the market url cannot start and the web url is opened instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        GameDriver game = new GameDriver();
        game.touch("Rate");
        assertEquals("https://play.google.com/store/apps/details?id=marble.race.country.wars.multiply.or.release",
                shadowOf(game.launcher).getNextStartedActivity().getData().toString());
        MainMenuTest.assertMenu();
    }

    @Test
    public void remindOnlyReturnsAndNoThanksStoresItsFlag() {
        launched(4, 3);
        GameDriver game = new GameDriver();
        // Remind me later sets neither flag.
        game.touch("Remind me later");
        MainMenuTest.assertMenu();
        assertFalse(preferences().getBoolean("rater_dontshowagain", false));
        assertFalse(preferences().getBoolean("rater_dontshowagaingoogleplay", false));

        // No, thanks sets rater_dontshowagain.
        new GameDriver().touch("No, thanks");
        MainMenuTest.assertMenu();
        assertTrue(preferences().getBoolean("rater_dontshowagain", false));
    }

    @Test
    public void thePromptNeedsFiveLaunchesThreeDaysAndNoFlag() {
        // Launch 3 + 1 = 4 is too few, even after 30 days. Launch 41 comes after only 2 days, too
        // soon. Each flag alone then blocks the prompt, and with neither flag, launch 4 + 1 = 5
        // after 3 days shows it. launched is called again before each start because every start
        // adds one to the stored count.
        launched(3, 30);
        new GameDriver();
        assertFalse(prompted());
        launched(40, 2);
        new GameDriver();
        assertFalse(prompted());
        launched(4, 3);
        preferences().edit().putBoolean("rater_dontshowagain", true).commit();
        new GameDriver();
        assertFalse(prompted());
        preferences().edit().putBoolean("rater_dontshowagain", false).putBoolean("rater_dontshowagaingoogleplay", true).commit();
        launched(4, 3);
        new GameDriver();
        assertFalse(prompted());
        preferences().edit().putBoolean("rater_dontshowagaingoogleplay", false).commit();
        launched(4, 3);
        new GameDriver();
        assertTrue(prompted());
    }

    @Test
    public void theFirstLaunchDateIsRecordedOnce() {
        // The first start records a nonzero first launch time. The second keeps that time and
        // brings the count to 2.
        new GameDriver();
        long first = preferences().getLong("rater_date_firstlaunch", 0);
        assertTrue(first > 0);
        new GameDriver();
        assertEquals(first, preferences().getLong("rater_date_firstlaunch", 0));
        assertEquals(2, preferences().getLong("rater_launch_count", 0));
    }
}

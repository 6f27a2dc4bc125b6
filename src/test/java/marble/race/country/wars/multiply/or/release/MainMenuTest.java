/*
 * Checks the first screens: the privacy decision on a first start, the main menu, its Credits and
 * Instructions pages, and how the instructions are worded when a given system feature is present.
 * decide records consent directly, and other test classes call it before starting a GameDriver so
 * they skip the privacy page. assertMenu accepts the menu whenever all the MENU texts are on the
 * stage.
 */
package marble.race.country.wars.multiply.or.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import privacy.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Texts that must all be on the stage for the main menu; their order does not matter.
     */
    static final String[] MENU = {"Marble Race and Country Wars", "simulation based on multiply or release",
            "choose simulation mode", "SINGLE RACE", "CHAMPIONSHIP", "Credits", "Instructions", "Options"};

    static void decide() {
        new ConsentManager().accept(RuntimeEnvironment.getApplication());
    }

    static void assertMenu() {
        assertTrue(GameDriver.texts().containsAll(Arrays.asList(MENU)));
    }

    @Test
    public void firstStartWaitsForThePrivacyDecisionThenShowsTheMenu() {
        // With no recorded decision the launcher starts PrivacyPolicyActivity and holds ads back,
        // even 120 frames later.
        GameDriver game = new GameDriver();
        Intent privacy = shadowOf(game.launcher).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertFalse(game.launcher.isAdsInitialized());
        GameDriver.frames(120);
        assertFalse(game.launcher.isAdsInitialized());
        // Once consent is recorded, 70 frames are enough for ads to start and for the menu to
        // appear with 76 countries loaded.
        decide();
        GameDriver.frames(70);
        assertTrue(game.launcher.isAdsInitialized());
        assertMenu();
        assertEquals(76, game.launcher.gameScreen.getCountries().size());
    }

    @Test
    public void aLaterStartGoesStraightToTheMenu() {
        decide();
        GameDriver game = new GameDriver();
        // If consent was given before start, no activity is started.
        assertNull(shadowOf(game.launcher).getNextStartedActivity());
        assertTrue(game.launcher.isAdsInitialized());
        assertMenu();
    }

    @Test
    public void creditsOpenAndBackReturns() {
        decide();
        GameDriver game = new GameDriver();
        game.touch("Credits");
        assertTrue(GameDriver.texts().contains("Back"));
        assertTrue(GameDriver.texts().stream().anyMatch(t -> t.contains("Buttons and inputs:")));
        // The Credits page replaces the menu rather than covering it: SINGLE RACE is gone.
        assertFalse(GameDriver.texts().contains("SINGLE RACE"));
        game.touch("Back");
        assertMenu();
        assertFalse(GameDriver.texts().contains("Back"));
    }

    @Test
    public void instructionsSayTouchingAndBackReturns() {
        decide();
        GameDriver game = new GameDriver();
        game.touch("Instructions");
        assertTrue(GameDriver.texts().stream().anyMatch(t -> t.contains("start the simulation by touching the")));
        game.touch("Back");
        assertMenu();
    }

    @Test
    public void instructionsSayClickingWhereThePcFeatureIs() {
        decide();
        // With this system feature set before start, the instructions say clicking instead of
        // touching.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE", true);
        GameDriver game = new GameDriver();
        game.touch("Instructions");
        assertTrue(GameDriver.texts().stream().anyMatch(t -> t.contains("start the simulation by clicking the")));
    }
}

/*
 * Checks the consent form shown at start and the interstitial ad flow, by setting static fields on
 * n4 and e3 classes before a GameDriver starts and reading their counters afterwards. @Before
 * records consent, so the game goes straight to the menu. @After resets every static field the
 * tests change, since those values last beyond a single test.
 */
package marble.race.country.wars.multiply.or.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentAndInterstitialTest {
    @Before
    public void decided() {
        MainMenuTest.decide();
    }

    @After
    public void resetStandIns() {
        // Static fields keep their values from one test to the next in the same run, so each test
        // starts from these.
        n4.c_2.formAvailable = false;
        n4.c_2.status = 1;
        n4.b_2.shown = 0;
        n4.b_2.failures = 0;
        n4.f_2.loads = 0;
        e3.a_2.fill = false;
        e3.a_2.showing = null;
    }

    @Test
    public void aRequiredConsentFormIsLoadedAndShown() {
        // With a form available and status 2, starting the game loads the form once and shows it
        // once.
        n4.c_2.formAvailable = true;
        n4.c_2.status = 2;
        new GameDriver();
        assertEquals(1, n4.f_2.loads);
        assertEquals(1, n4.b_2.shown);
    }

    @Test
    public void aFormErrorAsksForTheFormAgain() {
        n4.c_2.formAvailable = true;
        n4.c_2.status = 2;
        // With one failure set, the form is loaded and shown a second time.
        n4.b_2.failures = 1;
        new GameDriver();
        assertEquals(2, n4.f_2.loads);
        assertEquals(2, n4.b_2.shown);
    }

    @Test
    public void noFormWhenNoneIsAvailableOrConsentIsNotRequired() {
        // With no form available nothing is loaded. With a form available but status 1, it is
        // loaded once and never shown.
        new GameDriver();
        assertEquals(0, n4.f_2.loads);
        n4.c_2.formAvailable = true;
        new GameDriver();
        assertEquals(1, n4.f_2.loads);
        assertEquals(0, n4.b_2.shown);
    }

    @Test
    public void withNoAdTheIntermissionClosesAtOnce() {
        GameDriver game = new GameDriver();
        // Without fill, the intermission activity is still started for a result, no ad is showing,
        // and after 200 frames none has appeared.
        game.launcher.requestInterstitial();
        GameDriver.frames(1);
        Intent intermission = shadowOf(game.launcher).getNextStartedActivityForResult().intent;
        assertEquals(IntermissionActivity.class.getName(), intermission.getComponent().getClassName());
        assertFalse(game.launcher.isShowingAd());
        GameDriver.frames(200);
        assertNull(e3.a_2.showing);
    }

    @Test
    public void aFilledAdShowsTwoSecondsLaterAndItsDismissalLoadsTheNext() {
        // With fill, the launcher reports an ad from the first frame on. Nothing is showing after
        // 101 frames, and one is by 131.
        e3.a_2.fill = true;
        GameDriver game = new GameDriver();
        game.launcher.requestInterstitial();
        GameDriver.frames(1);
        assertTrue(game.launcher.isShowingAd());
        GameDriver.frames(100);
        assertNull(e3.a_2.showing);
        GameDriver.frames(30);
        e3.a_2 first = e3.a_2.showing;
        assertNotNull(first);
        assertTrue(game.launcher.isShowingAd());
        // Dismissing the ad clears the launcher's flag. After a new request and 130 frames a
        // different ad is showing, so the dismissal loaded a fresh one.
        first.dismiss();
        assertFalse(game.launcher.isShowingAd());
        GameDriver.frames(1);
        game.launcher.requestInterstitial();
        GameDriver.frames(130);
        assertNotNull(e3.a_2.showing);
        assertNotSame(first, e3.a_2.showing);
    }
}

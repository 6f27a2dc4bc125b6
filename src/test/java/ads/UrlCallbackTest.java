/*
 * Under Robolectric, checks that p returns true and starts an activity. That activity carries the
 * callback's URL as its data and p's argument as the extra named data.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlCallbackTest {
    @Test
    public void handsContextUrlAndStringToTheUrlHandler() {
        Application context = RuntimeEnvironment.getApplication();
        assertTrue(new UrlCallback(context, "https://ads.example/click").p("gclid=42"));
        // The shadow application records started intents, so the test reads back the one p
        // launched.
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Uri.parse("https://ads.example/click"), opened.getData());
        assertEquals("gclid=42", opened.getStringExtra("data"));
    }
}

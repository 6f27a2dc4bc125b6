/*
 * Checks three FragmentException kinds. Their messages are built from the fragment's string form
 * plus the container or a previous ID, and the container and target kinds return the fragment they
 * were given.
 */
package app.fragment.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentExceptionTest {
    @Test
    public void carryTheirFragmentAndNameItInTheirMessages() {
        Fragment fragment = new Fragment();
        // Robolectric's application context lets a real FrameLayout be built off device.
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        FragmentException tag = new FragmentContainerException(fragment, container);
        assertSame(fragment, tag.getFragment());
        assertEquals("Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container, tag.getMessage());
        // The previous ID is passed as a string and appears unchanged at the end of the message.
        FragmentException reuse = new FragmentReuseException(fragment, "0x7f01");
        assertEquals("Attempting to reuse fragment " + fragment + " with previous ID 0x7f01", reuse.getMessage());
        FragmentException target = new TargetFragmentException(fragment);
        assertSame(fragment, target.getFragment());
        assertEquals("Attempting to get target fragment from fragment " + fragment, target.getMessage());
    }
}

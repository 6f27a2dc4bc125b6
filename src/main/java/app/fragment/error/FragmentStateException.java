/*
 * Abstract subtype of FragmentException that adds nothing of its own and passes the fragment and
 * message straight up.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public abstract class FragmentStateException extends FragmentException {

    public FragmentStateException(Fragment fragment, String message) {
        super(fragment, message);
    }
}

package app.fragment.error;

import androidx.fragment.app.Fragment;

/**
 * Thrown when the target fragment of a fragment is requested.
 */
public final class TargetFragmentException extends FragmentStateException {

    /**
     * A FragmentStateException, so handlers catching that type also receive this one.
     */
    public TargetFragmentException(Fragment fragment) {
        super(fragment, "Attempting to get target fragment from fragment " + fragment);
    }
}

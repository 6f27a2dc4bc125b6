package app.fragment.error;

import androidx.fragment.app.Fragment;

/**
 * Error raised about a fragment, which it keeps for later inspection.
 */
public abstract class FragmentException extends RuntimeException {

    /**
     * Unchecked through RuntimeException, so callers need not declare it; getFragment returns the
     * fragment given at construction.
     */
    private final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        return fragment;
    }
}

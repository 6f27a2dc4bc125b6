package app.fragment.error;

import androidx.fragment.app.Fragment;

/**
 * Thrown when a fragment is reused while it still has a previous ID.
 */
public final class FragmentReuseException extends FragmentException {

    /**
     * Kept only in this field and in the message; no accessor here reads it.
     */
    private final String previousFragmentId;

    public FragmentReuseException(Fragment fragment, String previousFragmentId) {
        // Message uses the fragment's toString() and the ID as given, including null.
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        this.previousFragmentId = previousFragmentId;
    }
}

package app.fragment.error;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Thrown when a <fragment> tag is used to add a fragment to a container.
 */
public final class FragmentContainerException extends FragmentException {

    /**
     * Kept only in this field and in the message; no accessor here reads it.
     */
    private final ViewGroup container;

    public FragmentContainerException(Fragment fragment, ViewGroup container) {
        // Message uses the fragment's and container's toString(), so a null container prints as
        // "null".
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.container = container;
    }
}

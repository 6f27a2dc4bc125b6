// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package a3;

import android.os.IInterface;

/** A video controller, as a binder interface. */
public interface p2_2 extends IInterface {
}

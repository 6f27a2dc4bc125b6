// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import java.io.IOException;

/** One kind of failed read of a source. */
public class if4 extends IOException {
    public if4(String message) {
        super(message);
    }
}

// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import java.io.File;

/** The disk cache: a root folder and a size limit in bytes. */
public class ng {
    final File root;
    final int maxBytes;

    public ng(File root, int maxBytes) {
        this.root = root;
        this.maxBytes = maxBytes;
    }

    /** Makes the cache folder. */
    void a() {
        root.mkdirs();
    }
}

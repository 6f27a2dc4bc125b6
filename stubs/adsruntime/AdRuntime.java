// Stand-in for the ad SDK's runtime (not served by any registry): only what this project calls.
package adsruntime;

/** The process-wide ad runtime. */
public final class AdRuntime {
    private static final AdRuntime INSTANCE = new AdRuntime();

    public static AdRuntime current() {
        return INSTANCE;
    }
}

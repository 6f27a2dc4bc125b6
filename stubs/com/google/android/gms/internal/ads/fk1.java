// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** One part of kl1: the feed handler. */
public class fk1 {
}

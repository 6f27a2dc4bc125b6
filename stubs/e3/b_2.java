// Stand-in for Google Mobile Ads (not served by any registry): ads answer "no ad" unless a test fills them.
package e3;

/** Hears how loading an interstitial went: a failed, b loaded. */
public abstract class b_2 {
    public abstract void a(s2.n_2 loadAdError);

    public abstract void b(a_2 ad);
}

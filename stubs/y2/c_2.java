// Stand-in for Google Mobile Ads (not served by any registry): ads answer "no ad" unless a test fills them.
package y2;

/** Hears that the ads are initialised. */
public interface c_2 {
    void a(b_2 status);
}

// Stand-in for Google Mobile Ads (not served by any registry): ads answer "no ad" unless a test fills them.
package s2;

/** Hears of a full-screen ad: b dismissed, c failed to show, e shown. */
public abstract class m_2 {
    public void b() {
    }

    public void c(b_2 adError) {
    }

    public void e() {
    }
}

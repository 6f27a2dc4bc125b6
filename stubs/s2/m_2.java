// Stand-in for Google Mobile Ads (not served by any registry): ads answer "no ad" unless a test fills them.
package s2;

/** Hears that a full-screen ad went away: b dismissed, c failed to show, e ended otherwise. */
public abstract class m_2 {
    public void b() {
    }

    public void c(b_2 adError) {
    }

    public void e() {
    }
}

// Stand-in for Google Mobile Ads (not served by any registry): ads answer "no ad" unless a test fills them.
package s2;

/** An ad request. */
public class g_2 {
    /** Its builder. */
    public static class a_2 {
        public g_2 g() {
            return new g_2();
        }
    }
}

// Stand-in for the consent SDK (not served by any registry): consent is "not required" unless a test sets it.
package n4;

/** Consent request parameters. */
public class d_2 {
    /** Their builder. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}

// Stand-in for Google Mobile Ads (not served by any registry): ads answer "no ad" unless a test fills them.
package s2;

/** An error loading an ad. */
public class n_2 extends b_2 {
    public n_2(int code, String message) {
        super(code, message);
    }
}

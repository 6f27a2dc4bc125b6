// Stand-in for Google Mobile Ads (not served by any registry): ads answer "no ad" unless a test fills them.
package s2;

/** An ad error: code and message. */
public class b_2 {
    public final int code;
    public final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

// Stand-in for the consent SDK (not served by any registry): consent is "not required" unless a test sets it.
package n4;

/** A consent form error. */
public class e_2 {
    public final int code;
    public final String message;

    public e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

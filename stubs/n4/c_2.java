// Stand-in for the consent SDK (not served by any registry): consent is "not required" unless a test sets it.
package n4;

import android.app.Activity;

/**
 * The consent information. An update succeeds; b() says whether a form is available and c() the
 * status (1 not required, 2 required). Only tests change formAvailable and status.
 */
public class c_2 {
    /** Hears that the update succeeded. */
    public interface b_2 {
        void a();
    }

    /** Hears that the update failed. */
    public interface a_2 {
        void a(e_2 formError);
    }

    public static boolean formAvailable;
    public static int status = 1;

    public void a(Activity activity, d_2 params, b_2 success, a_2 failure) {
        success.a();
    }

    public boolean b() {
        return formAvailable;
    }

    public int c() {
        return status;
    }
}

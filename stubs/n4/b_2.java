// Stand-in for the consent SDK (not served by any registry): consent is "not required" unless a test sets it.
package n4;

import android.app.Activity;

/** A consent form. Showing it counts; a test may make the next showings fail. */
public class b_2 {
    /** Hears that the form was closed, with an error or null. */
    public interface a_2 {
        void a(e_2 formError);
    }

    public static int shown;
    public static int failures;

    public void a(Activity activity, a_2 dismissed) {
        shown++;
        if (failures > 0) {
            failures--;
            dismissed.a(new e_2(1, "The form could not be shown."));
        }
    }
}

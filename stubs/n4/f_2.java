// Stand-in for the consent SDK (not served by any registry): consent is "not required" unless a test sets it.
package n4;

import android.content.Context;

/** The user messaging platform: gives the consent information and loads the form. */
public final class f_2 {
    /** Hears that the form loaded. */
    public interface b_2 {
        void b(n4.b_2 form);
    }

    /** Hears that the form failed to load. */
    public interface a_2 {
        void a(e_2 formError);
    }

    public static int loads;

    private f_2() {
    }

    public static c_2 a(Context context) {
        return new c_2();
    }

    public static void b(Context context, b_2 success, a_2 failure) {
        loads++;
        success.b(new n4.b_2());
    }
}

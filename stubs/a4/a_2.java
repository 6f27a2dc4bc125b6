// Stand-in for the SDK's object wrapper of this shrunk name (not served by any registry): only what this project calls.
package a4;

import android.os.IBinder;
import android.os.IInterface;

/** An object passed across a binder as its wrapper. */
public interface a_2 extends IInterface {
    /** The wrapper's stub side. */
    abstract class a_3 {
        static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        /** Null for no binder, the local wrapper for a same-process one, a proxy otherwise. */
        public static a_2 n0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}

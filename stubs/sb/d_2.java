// Stand-in for a minified class of an SDK that no registry here serves: the OMID SDK's context holder.
package sb;

import android.content.Context;

public final class d_2 {
    public static final Holder b = new Holder();

    /** Holds the application context. */
    public static final class Holder {
        public Context a;
    }
}

// Stand-in for a minified class of an SDK that no registry here serves: the OMID SDK's display state.
package ub;

import android.view.WindowManager;

public final class a_2 {
    public static WindowManager a;
    public static float c;
}

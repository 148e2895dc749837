// Stand-in for a minified class of the Google measurement SDK (not served here): package helpers: the app's own package name.
package e8;

import android.content.Context;

public final class r2_2 {
    public static String a(Context context) {
        return context.getPackageName();
    }
}

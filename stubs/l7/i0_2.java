// Stand-in for a minified internal class of Play services base (served, but not under this name): Play services base's sign-in result callback (minified internal).
package l7;

import com.google.android.gms.common.ConnectionResult;

public interface i0_2 {
    void b(ConnectionResult result);
}

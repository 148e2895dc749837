// Stand-in for a minified internal class of Play services base (served, but not under this name): Play services base's sign-in coordinator (minified internal).
package l7;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class j0_2 {
    public static f8.b_2 i;
    public Set<Scope> e;
    public Connection g;
    public i0_2 h;

    /** The sign-in client connection. */
    public interface Connection {
        void disconnect();
    }
}

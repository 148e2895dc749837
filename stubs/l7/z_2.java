// Stand-in for a minified internal class of Play services base (served, but not under this name): Play services base's connection callback that stores the account accessor (minified internal).
package l7;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public abstract class z_2 implements i0_2 {
    public Client a;
    public IAccountAccessor c;
    public Set<Scope> d;
    public boolean e;

    @Override
    public abstract void b(ConnectionResult result);

    /** The client whose remote service is fetched. */
    public interface Client {
        void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes);
    }
}

// Stand-in for a minified class of the Google measurement SDK (not served here): a task holding its service.
package e8;

import com.google.android.gms.measurement.internal.zzq;

public final class k3_2 {
    public final Service b;

    public k3_2(Service service) {
        this.b = service;
    }

    /** The measurement service the task calls. */
    public interface Service {
        void a();

        void j(zzq data);
    }
}

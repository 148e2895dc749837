// Stand-in for a minified class of an SDK that no registry here serves: the OMID SDK's session monitor.
package pb;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.ads.tc_2;

public final class b_2 {
    public final Handler handler;
    public final Context context;

    public b_2(Handler handler, Context context, tc_2 timer, sb.f_2 injector) {
        this.handler = handler;
        this.context = context;
    }
}

/*
 * Combines a one-time SDK activation with small adapter methods. b uses the shared ob.b_2 state in
 * e as a guard, so its setup runs only on the first call. c wraps e6_2 values in f6_2 or g6_2
 * unless they are already wrapped. The interface methods wrap an af2 in ag2, call zzj on a c30, or
 * return b() from ab_2.c.zza().
 */
package com.android.billingclient.api;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.af2;
import com.google.android.gms.internal.ads.ag2;
import com.google.android.gms.internal.ads.c30;
import com.google.android.gms.internal.ads.dp1;
import com.google.android.gms.internal.ads.fx1;
import com.google.android.gms.internal.ads.ie2;
import com.google.android.gms.internal.ads.tc_2;
import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.f6_2;
import com.google.android.gms.internal.measurement.g6_2;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.List;

public final class t0_2 implements dp1, ie2, e8.d1_2 {
    public static final t0_2 b = new t0_2();
    public static final t0_2 c = new t0_2();
    public static final t0_2 d = new t0_2();
    public static final ob.b_2 e = new ob.b_2();

    /**
     * Activates once: stores the application context, registers activity
     * lifecycle callbacks and reads the display metrics.
     *
     * @param context any context; its application context is used.
     */
    public static void b(Context context) {
        ob.b_2 contextState = t0_2.e;

        Context omSdkContext = context.getApplicationContext();
        // A null application context is rejected with this message before the activation flag is
        // checked, so every call validates it.
        com.google.android.gms.common.a0_2.a(omSdkContext, "Application Context cannot be null");
        // The flag is set before the setup steps run, so a repeated call skips the whole block.
        if (!contextState.a) {
            contextState.a = true;
            sb.f_2 omidInjector = sb.f_2.a();
            omidInjector.c.getClass();
            tc_2 timer = new tc_2();
            // new Handler() binds to the calling thread's Looper, so the first call to b must come
            // from a thread that has one, or the constructor throws.
            Handler handler = new Handler();
            omidInjector.b.getClass();
            omidInjector.d = new pb.b_2(handler, omSdkContext, timer, omidInjector);
            sb.b_2 registry = sb.b_2.e;
            // Activity lifecycle callbacks are registered only when the application context is an
            // Application instance, and the other steps run either way.
            if (omSdkContext instanceof Application) {
                Application application = (Application) omSdkContext;
                application.registerActivityLifecycleCallbacks(registry);
            }
            WindowManager previousWindowManager = ub.a_2.a;
            // Stores the display density first and then the window service in the ub.a_2 statics.
            ub.a_2.c = (float) omSdkContext.getResources().getDisplayMetrics().density;
            ub.a_2.a = (WindowManager) omSdkContext.getSystemService("window");
            sb.d_2.b.a = omSdkContext.getApplicationContext();
        }
    }


    /**
     * Wraps the source in ag2, and a source that is not an af2 throws ClassCastException.
     */
    @Override
    public final Object a(fx1 source) throws GeneralSecurityException {
        return new ag2((af2) source);
    }


    /**
     * Values that are already f6_2 or g6_2 are returned unchanged, so wrappers never nest.
     * Otherwise Serializable values become f6_2 and the rest become g6_2.
     */
    public static e6_2 c(e6_2 object) {
        if (!(object instanceof g6_2) && !(object instanceof f6_2)) {
            if (object instanceof Serializable) {
                return new f6_2(object);
            }
            return new g6_2(object);
        }
        return object;
    }

    /**
     * Casts the argument to c30 and calls zzj; a RemoteException from zzj reaches the caller.
     */
    @Override
    public final void zza(Object obj) throws RemoteException {
        ((c30) obj).zzj();
    }

    @Override
    public final Object zza_3() {
        List list = e8.f1_2.a;
        return ab_2.c.zza().b();
    }

}

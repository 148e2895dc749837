/*
 * Groups small helpers for alpha conversion, ancestor tag lookup and one-time error recording. It
 * also implements three callback interfaces through the zza and zzb methods, which act on the
 * objects passed in. INSTANCE and CALLBACK are two separate instances.
 */
package com.appodeal.ads.utils.session;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.bb0;
import com.google.android.gms.internal.ads.cn0;
import com.google.android.gms.internal.ads.er1;
import com.google.android.gms.internal.ads.h81;
import com.google.android.gms.internal.ads.sp0;
import com.google.android.gms.internal.ads.w62;
import com.google.android.gms.internal.measurement.ab_2;
import color.palette.pantone.photo.editor.R;

import e8.d1_2;
import e8.f1_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ViewUtils implements sp0, w62, d1_2 {
    public static final ViewUtils INSTANCE = new ViewUtils();
    public static final h81 adsComponent = new h81();
    public static final er1 adsHandler = new er1();
    public static final ViewUtils CALLBACK = new ViewUtils();

    /**
     * Maps a fraction in 0..1 to an alpha from 0 to 255, rounding half up: 0.5 gives 127.5 plus
     * 0.5, truncated to 128. Values outside the range, such as 1.2, throw.
     */
    public static final int toAlpha(double d) {
        if (d < 0.0d || d > 1.0d) {
            throw new IllegalArgumentException();
        }
        return (int) ((d * 255.0f) + 0.5f);
    }

    /**
     * Walks the parent chain recursively. It returns true if any ancestor ViewGroup carries a
     * Boolean true under the div_penetrating_longtap_tag id, and false once a parent is not a
     * ViewGroup.
     */
    public static final boolean hasDivPenetratingLongtap(View view) {
        ViewParent parent = view.getParent();
        boolean z = parent instanceof ViewGroup;
        ViewGroup viewGroup = null;
        if (z) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup == null) {
            return false;
        }
        Object tag = viewGroup.getTag(R.id.div_penetrating_longtap_tag);
        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
        return (bool == null ? false : bool.booleanValue()) || hasDivPenetratingLongtap(viewGroup);
    }

    /** Stores the exception only if no value has been set yet. */
    public static void setOrRecordError(AtomicReference atomicReference, RuntimeException runtimeException) {
        boolean z;
        // A failed compareAndSet with the value still null loops back and tries again. Once any
        // value is present the loop exits and leaves that value untouched.
        do {
            if (atomicReference.compareAndSet(null, runtimeException)) {
                z = true;
            } else {
                if (atomicReference.get() == null) {
                    continue;
                }
                z = false;
            }
            if (z) {
                return;
            }
        } while (atomicReference.get() == null);
    }

    @Override
    public Object zza_3() {
        List list = f1_2.a;
        return ab_2.c.zza().zzr();
    }

    @Override
    public void zza(Object obj) {
        ((cn0) obj).g();
    }

    @Override
    public void zza(Throwable th) {
    }

    @Override
    public void zzb(Object obj) {
        ((bb0) obj).destroy();
    }
}

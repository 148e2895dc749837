/*
 * Holds unrelated static helpers and interface callbacks that share no state. The helpers log an
 * error under the "OMIDLIB" tag, test whether an ff.f_2 exception has one of three error types,
 * and copy size and margin values from one layout params object to another. The instance methods
 * only cast or ignore their argument, or read a value from ab_2.c.zza(). Callers use the static
 * instances c and d as stateless listeners.
 */
package com.android.billingclient.api;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.i01;
import com.google.android.gms.internal.ads.of1;
import com.google.android.gms.internal.ads.yv2;
import com.google.android.gms.internal.measurement.ab_2;

import java.util.List;

public final class s0_2 implements OnUserEarnedRewardListener, of1, e8.d1_2 {
    public static final i01 b = new i01();
    public static final s0_2 c = new s0_2();
    public static final s0_2 d = new s0_2();
    public static int e = 2;

    /**
     * Logs the message and exception at error level under the "OMIDLIB" tag, whatever the eb.a_2.a
     * flag holds.
     */
    public static void a(String str, Exception ex) {
        if (eb.a_2.a) {
            TextUtils.isEmpty(str);
        }
        Log.e("OMIDLIB", str, ex);
    }

    /**
     * Returns true only for MISSING_VARIABLE, INVALID_VALUE or TYPE_MISMATCH, and false for any
     * other error type, including a null one. A null exception throws NullPointerException.
     */
    public static final boolean b(ff.f_2 exception) {
        ff.h_2 errorType = exception.b;
        return errorType == ff.h_2.MISSING_VARIABLE || errorType == ff.h_2.INVALID_VALUE || errorType == ff.h_2.TYPE_MISMATCH;
    }

    /**
     * A null reference leaves param untouched. Width and height are always copied, while margins
     * and the xe.d_2 fields h and g are copied only when both objects share that type.
     */
    public static final void c(ViewGroup.LayoutParams param, ViewGroup.LayoutParams reference) {
        if (reference != null) {
            param.width = reference.width;
            param.height = reference.height;
            if ((param instanceof ViewGroup.MarginLayoutParams) && (reference instanceof ViewGroup.MarginLayoutParams)) {
                ViewGroup.MarginLayoutParams m1 = (ViewGroup.MarginLayoutParams) param;
                ViewGroup.MarginLayoutParams m2 = (ViewGroup.MarginLayoutParams) reference;
                m1.leftMargin = m2.leftMargin;
                m1.topMargin = m2.topMargin;
                m1.rightMargin = m2.rightMargin;
                m1.bottomMargin = m2.bottomMargin;
                // Start and end margins are copied only when the reference uses relative margins,
                // so param keeps its own start and end values otherwise.
                if (m2.isMarginRelative()) {
                    m1.setMarginStart(m2.getMarginStart());
                    m1.setMarginEnd(m2.getMarginEnd());
                }
            }
            if ((param instanceof xe.d_2) && (reference instanceof xe.d_2)) {
                xe.d_2 d1 = (xe.d_2) param;
                xe.d_2 d2 = (xe.d_2) reference;
                d1.h = d2.h;
                d1.g = d2.g;
            }
        }
    }

    /**
     * Any argument that is not a yv2 makes the cast throw ClassCastException.
     */
    @Override // com.google.android.gms.internal.ads.of1
    public void zza(Object obj) {
        // Only the type of the argument is checked.
        yv2 ignored = (yv2) obj;
    }

    /**
     * Reward events are accepted and dropped, with no state change.
     */
    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
    }

    /**
     * Reads i() from ab_2.c.zza(), casts it to int and returns it boxed as an Integer.
     */
    @Override // e8.d1_2
    public Object zza_3() {
        List list = e8.f1_2.a;
        return Integer.valueOf((int) ab_2.c.zza().i());
    }
}

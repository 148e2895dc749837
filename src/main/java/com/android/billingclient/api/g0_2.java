/*
 * Provides two static helpers. The first is a parallel-array lookup that returns the value at the
 * index of the first matching key. The second reads the google_app_id string resource for a
 * package. Three shared singletons are created once in the static initializer, and zza always
 * throws IllegalStateException.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.lp0;
import com.google.android.gms.internal.ads.xs0;
import com.google.android.gms.internal.measurement.e6_2;

import e8.r2_2;

public class g0_2 implements e6_2 {

    public static final lp0 b;

    public static final xs0 c;

    public static final g0_2 d;

    static {
        b = new lp0();
        c = new xs0();
        d = new g0_2();
    }

    // Returns the value at the position of the first key equal to the given one (null matches null), or null.
    public static String a(String key, String[] keys, String[] values) {
        // The scan stops at the shorter array, so arrays of different lengths never index past
        // either end. For example, with 3 keys and 2 values, the third key is never checked.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            if (key == null && candidate == null) {
                return values[i];
            }
            if (key != null && key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    // Reads the google_app_id string resource of the given package; null if it is absent.
    public static String b(Context context, String packageName) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(packageName)) {
            // A null or empty package name is replaced by the value r2_2.a returns for this
            // context before the lookup.
            packageName = r2_2.a(context);
        }
        try {
            int identifier = resources.getIdentifier("google_app_id", "string", packageName);
            // getIdentifier returns 0 when the resource does not exist, and that case is returned
            // as null instead of being passed to getString.
            if (identifier == 0) {
                return null;
            }
            return resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    @Override
    public Object zza() {
        throw new IllegalStateException();
    }
}

// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a consent callback.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface is0 {
    void b(boolean flag, Context context, kn0 callback);
}

// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): an ad object that can be destroyed.
package com.google.android.gms.internal.ads;

public interface bb0 {
    void destroy();
}

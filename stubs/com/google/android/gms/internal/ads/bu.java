// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a web view of the SDK that runs script.
package com.google.android.gms.internal.ads;

public interface bu {
    void zza(String script);
}

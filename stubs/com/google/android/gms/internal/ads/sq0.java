// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a session that can be ended.
package com.google.android.gms.internal.ads;

public interface sq0 {
    void e();
}

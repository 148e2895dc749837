// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a video view callback.
package com.google.android.gms.internal.ads;

public interface r70 {
}

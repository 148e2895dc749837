// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a serialized key.
package com.google.android.gms.internal.ads;

public interface re2 {
}

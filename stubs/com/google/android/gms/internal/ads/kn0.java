// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a callback, only named by the callers.
package com.google.android.gms.internal.ads;

public final class kn0 {
}

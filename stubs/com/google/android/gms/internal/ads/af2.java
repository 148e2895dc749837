// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a key kind.
package com.google.android.gms.internal.ads;

public abstract class af2 extends fx1 {
}

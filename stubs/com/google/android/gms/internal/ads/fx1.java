// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a key; each kind of key extends it.
package com.google.android.gms.internal.ads;

public abstract class fx1 {
}

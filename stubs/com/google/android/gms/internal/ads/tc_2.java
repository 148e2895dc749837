// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the OMID SDK's timer, only constructed.
package com.google.android.gms.internal.ads;

public final class tc_2 {
}

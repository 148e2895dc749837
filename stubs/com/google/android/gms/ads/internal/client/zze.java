// Stand-in for a class of the Google Mobile Ads SDK (not served here): an ad error.
package com.google.android.gms.ads.internal.client;

public final class zze {
}

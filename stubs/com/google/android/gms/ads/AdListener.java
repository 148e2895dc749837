// Stand-in for Google Mobile Ads' ad listener (not served in a version with LoadAdError): the events the callers override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }
}

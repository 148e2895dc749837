// Stand-in for BidMachine's ad process callback (not served here): the ad events the app's ad
// tasks report.
package io.bidmachine;

public interface AdProcessCallback {
    void processClicked();

    void processFillAd();

    void processVisibilityTrackerImpression();
}

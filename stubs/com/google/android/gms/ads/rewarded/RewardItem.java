// Stand-in for the Google Mobile Ads reward item (kept with the listener the served 19.0.1 lacks).
package com.google.android.gms.ads.rewarded;

/**
 * No getAmount or getType here, unlike the SDK's interface.
 */
public interface RewardItem {
}

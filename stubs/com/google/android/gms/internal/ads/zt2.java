// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a player listener holding its player.
package com.google.android.gms.internal.ads;

public final class zt2 {
    public final cu2 b;

    public zt2(cu2 player) {
        this.b = player;
    }
}

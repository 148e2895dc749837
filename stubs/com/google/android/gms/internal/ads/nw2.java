// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a media analytics collector.
package com.google.android.gms.internal.ads;

public interface nw2 {
    Object I();

    void F(Object eventTime, int eventFlag, of1 event);
}

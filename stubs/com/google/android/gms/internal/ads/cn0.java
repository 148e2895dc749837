// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): an object that a session callback notifies.
package com.google.android.gms.internal.ads;

public interface cn0 {
    void g();
}

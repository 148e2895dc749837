// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a remote call on a listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface dp1 {
    void zza(Object obj) throws RemoteException;
}

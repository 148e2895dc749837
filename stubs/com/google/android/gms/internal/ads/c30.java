// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a remote listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface c30 {
    void zzj() throws RemoteException;
}

// Stand-in for an internal class of the Play Billing client (not served here): the billing
// service connection (the in-app billing AIDL interface); the calls the project's files make.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface g2_2 {
    Bundle L(String packageName, String purchaseToken, Bundle extras) throws RemoteException;

    Bundle O0(int apiVersion, String packageName, String productType, String continuationToken, Bundle extras)
            throws RemoteException;

    Bundle R1(String packageName, String sku, String purchaseToken) throws RemoteException;
}

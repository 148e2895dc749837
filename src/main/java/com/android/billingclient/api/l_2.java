package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * A callback for reporting updates to the purchases.
 */
public interface l_2 {
    /**
     * Called whenever there is an update to purchases.
     *
     * @param billingResult the result of the operation.
     * @param purchases     the purchases that were updated, or {@code null}.
     */
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}

package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * The list argument may be null, so check it before use.
 */
@Deprecated
public interface SkuDetailsResponseListener {
    /**
     * Called when a SKU details query has completed.
     *
     * @param billingResult  the result of the operation.
     * @param skuDetailsList the SKU details that were found, or {@code null}.
     */
    void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                              @Nullable ArrayList skuDetailsList);
}

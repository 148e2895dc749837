/*
 * Callback for a product details query that receives the result status and a list of h_2 entries,
 * both annotated non-null.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface ProductDetailsResponseListener {
    /**
     * Callback that receives a billing result and a non-null list of h_2 items.
     */
    void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<h_2> list);
}

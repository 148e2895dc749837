/*
 * Pairs a BillingResult with a purchase list that may be null; the constructor takes them in the
 * opposite order to the fields.
 */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class n0_2 {
    @Nullable
    public final List a;
    public final BillingResult b;

    public n0_2(BillingResult billingResult, @Nullable ArrayList purchases) {
        this.a = purchases;
        this.b = billingResult;
    }
}

/*
 * Deprecated parameter object for SKU details queries. Its Builder's build rejects a builder with
 * either field unset, then stores both fields on a new instance.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class SkuDetailsParams {
    public String a;
    public List b;

    /**
     * Builder for {@link SkuDetailsParams}.
     */
    public static final class Builder {
        public String a;
        public ArrayList b;

        /**
         * Creates a new instance of {@link SkuDetailsParams}.
         *
         * @throws IllegalArgumentException if the SKU type or the SKU list is not set.
         */
        @NonNull
        public final SkuDetailsParams build() {
            // The type is checked before the list, so a builder missing both reports the type.
            String str = this.a;
            if (str == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            ArrayList arrayList2 = this.b;
            // Only null is rejected; an empty list passes.
            if (arrayList2 == null) {
                throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
            } else {
                // A new instance is made on every call, so params from repeated builds share the
                // builder's list and nothing else.
                SkuDetailsParams skuDetailsParams = new SkuDetailsParams();
                skuDetailsParams.a = str;
                // The builder's list is stored by reference, so later changes to it show in the
                // built params.
                skuDetailsParams.b = arrayList2;
                return skuDetailsParams;
            }
        }
    }
}

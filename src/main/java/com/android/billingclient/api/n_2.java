/*
 * Immutable wrapper that copies one string from its builder at construction.
 */
package com.android.billingclient.api;

public final class n_2 {
    public final String a;

    public static final class a_2 {
        public String a;
    }

    public n_2(a_2 builder) {
        this.a = builder.a;
    }
}

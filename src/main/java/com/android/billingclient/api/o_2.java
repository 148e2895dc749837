/*
 * Immutable wrapper that copies one string from its builder at construction.
 */
package com.android.billingclient.api;

public final class o_2 {
    public final String a;

    public static final class a_2 {
        public String a;
    }

    public o_2(a_2 builder) {
        this.a = builder.a;
    }
}

package com.android.billingclient.api;

/** Holds a single string value. */
public final class v0_2 {
    /**
     * Set once in the constructor and never checked, so it may be null.
     */
    public final String a;

    public v0_2(String value) {
        this.a = value;
    }
}

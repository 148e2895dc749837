/*
 * Holds a single mutable string, which h1_2's type 0 branch reads as an argument.
 */
package com.android.billingclient.api;

public final class g_2 {

    public String a;
}

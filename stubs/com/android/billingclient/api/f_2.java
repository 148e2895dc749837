// Stand-in for the Play Billing client's client class (internal name, not served here).
package com.android.billingclient.api;

public final class f_2 {
}

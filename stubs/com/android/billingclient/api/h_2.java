// Stand-in for the Play Billing client's product-details item (internal name, not served here).
package com.android.billingclient.api;

public final class h_2 {
}

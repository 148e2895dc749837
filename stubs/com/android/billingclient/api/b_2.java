// Stand-in for a Play Billing client's result item (internal name, not served here).
package com.android.billingclient.api;

public final class b_2 {
}

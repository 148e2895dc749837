// Stand-in for a Play Billing client listener that receives a result and a list (internal name,
// not served here).
package com.android.billingclient.api;

import java.util.List;

public interface k_2 {
    void a(BillingResult billingResult, List list);
}

// Stand-in for a Play Billing client request-info class (internal name, not served here): only
// named as a parameter type.
package com.android.billingclient.api;

public final class e_2 {
}

// Stand-in for the Play Billing client's Purchase (not served here): only named as a type.
package com.android.billingclient.api;

public final class Purchase {
}

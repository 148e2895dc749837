/*
 * Holds a billing response code and a debug message, which are filled in through a mutable Builder
 * and copied into a new result by build(). toString shows the code as a name looked up in a code
 * map, and falls back to RESPONSE_CODE_UNSPECIFIED when the code has no entry.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class BillingResult {

    public int responseCode;

    public String debugMessage;

    public static final class Builder {

        public int responseCode;

        /**
         * Starts as an empty string, so a result built without setting a message prints that empty
         * message rather than null.
         */
        public String debugMessage = "";

        @NonNull
        public final BillingResult build() {
            BillingResult billingResult = new BillingResult();
            billingResult.responseCode = this.responseCode;
            billingResult.debugMessage = this.debugMessage;
            return billingResult;
        }
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    @NonNull
    public final String toString() {
        int code = this.responseCode;
        int ignored = com.google.android.gms.internal.play_billing.u_2.a;
        com.google.android.gms.internal.play_billing.g_2 codeMap = com.google.android.gms.internal.play_billing.a_2.d;
        Integer key = code;
        // A code with no map entry prints as RESPONSE_CODE_UNSPECIFIED, which avoids calling
        // toString on a null lookup.
        String codeName = (!codeMap.containsKey(key) ? com.google.android.gms.internal.play_billing.a_2.RESPONSE_CODE_UNSPECIFIED
                : (com.google.android.gms.internal.play_billing.a_2) codeMap.get(key)).toString();
        String message = this.debugMessage;
        StringBuilder sb = new StringBuilder();
        sb.append("Response Code: ");
        sb.append(codeName);
        sb.append(", Debug Message: ");
        sb.append(message);
        return sb.toString();
    }
}

// Stand-in for the OMID SDK's bridge call helper that R8 placed in this package (not served
// here): it calls an omidBridge method in the session's WebView with the given arguments.
package com.android.billingclient.api;

import android.webkit.WebView;

public final class q0_2 {
    public static void b(Object target, String method, Object... args) {
        if (!(target instanceof WebView)) {
            return;
        }
        StringBuilder call = new StringBuilder("javascript: omidBridge.").append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            call.append(args[i]);
        }
        ((WebView) target).loadUrl(call.append(')').toString());
    }
}

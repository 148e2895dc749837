/*
 * Two static wrappers: one builds a NotificationChannel, which needs API 26 or later, and the
 * other registers a z0_2 receiver with flags value 2.
 */
package com.android.billingclient.api;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;

public final class y0_2 {
    public static NotificationChannel b(String channelID, String channelName, int importance) {
        return new NotificationChannel(channelID, channelName, importance);
    }

    public static void c(Context context, z0_2 receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 2);
    }
}

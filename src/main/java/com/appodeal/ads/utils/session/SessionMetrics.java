package com.appodeal.ads.utils.session;

import kotlinx.coroutines.flow.z_2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Session timing and storage operations shared by SessionManager.
 */
public interface SessionMetrics {
    long getAppUptime();

    void restoreFromJson(@NotNull JSONObject jSONObject);

    void startSession();

    @NotNull
    z_2<Integer> getSessionStoreSizeFlow();

    void dropSessionStore();

    @NotNull
    z_2<Long> getUpdateIntervalFlow();

    void updateSession();
}

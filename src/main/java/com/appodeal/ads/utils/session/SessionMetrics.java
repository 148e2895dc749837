/*
 * Contract for session timing: start, pause and resume a session, restore state from JSON, and
 * read app uptime directly or observe it and the session count as state flows.
 */
package com.appodeal.ads.utils.session;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface SessionMetrics {
    long getAppUptime();

    void restoreFromJson(@NotNull JSONObject jSONObject);

    void startSession();

    @NotNull
    StateFlow<Integer> observeSessionsAmount();

    void pauseSession();

    @NotNull
    StateFlow<Long> observeAppUptime();

    void resumeSession();
}

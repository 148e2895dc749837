/*
 * Extends the session metrics contract with reading the current session, which may be null,
 * registering activity lifecycle callbacks, dropping the stored sessions and updating the session.
 */
package com.appodeal.ads.utils.session;

import com.appodeal.ads.modules.common.internal.context.ActivityProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SessionManager extends SessionMetrics {
    @Nullable
    SessionInfo getCurrentSession();

    void addLifecycleCallback(@NotNull ActivityProvider.LifecycleCallback lifecycleCallback);

    void dropSessionStore();

    void updateSession();
}

/*
 * Starts session tracking only once, because the atomic flag admits just the first caller. That
 * caller subscribes to the session-count, activity and uptime flows in the manager's scope, then
 * starts a session.
 */
package com.appodeal.ads.utils.session

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun SessionManagerImpl.initSession() {
    if (!initialized.getAndSet(true)) {
        observeSessionsAmount()
            .onEach { ObserveSessionStoreSizeAction(this, null).invoke(it, null) }
            .launchIn(scope)

        contextProvider.activityFlow
            .onEach(ObservePauseResumeLambda(
                pendingJob = null,
                tracker = this,
                skipResume = true
            ))
            .launchIn(scope)

        observeAppUptime()
            .onEach { ObserveUpdateIntervalAction(this, null).invoke(it, null) }
            .launchIn(scope)
        startSession()
    }
}

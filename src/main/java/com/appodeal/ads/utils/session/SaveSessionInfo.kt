/*
 * Persists a full SessionInfo to the default preferences: first the counters, then the history
 * through saveSessions, then the active session on the storage scope.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.storage.AppStorage
import kotlinx.coroutines.launch

internal suspend fun SessionRepository.saveSessionInfo(sessionInfo: SessionInfo) {
    // Destructuring follows the component order of SessionInfo, so reordering its properties would
    // swap these values.
    val (appTimes, activeSession, previousSessions) = sessionInfo

    // Writes the same keys as saveAppTimesAndActiveSession, so whichever runs last sets the
    // counters.
    storageHolder.appStorage.preferences(AppStorage.StorageType.Default).edit()
        .putLong("app_uptime", appTimes.appUptimeMs)
        .putLong("app_uptime_m", appTimes.appUptimeMonoMs)
        .putLong("session_id", appTimes.sessionsAmount.toLong())
        .apply()
    // Previous sessions are saved before the active one is launched.
    saveSessions(previousSessions)
    // Both earlier edits use apply, so their disk writes may still be pending when this launch
    // starts.
    if (activeSession != SessionDefaults.createDefault()) {
        // Saving active session without awaiting for finish
        storageHolder.appStorage.scope().launch { storageHolder.appStorage.storeSession(activeSession) }
    }
}

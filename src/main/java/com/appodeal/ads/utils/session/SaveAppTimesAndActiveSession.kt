/*
 * Persists session counters to the default preferences under app_uptime, app_uptime_m and
 * session_id, then hands the active session to the storage scope.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.storage.AppStorage
import kotlinx.coroutines.launch

/**
 * Counters are written first; the active session is then saved only when it differs from the
 * default.
 */
internal suspend fun SessionRepository.saveAppTimesAndActiveSession(appTimes: AppTimes, activeSession: Session) {
    // apply queues the write and returns at once. The Int sessionsAmount is widened, so session_id
    // holds a long value.
    storageHolder.appStorage.preferences(AppStorage.StorageType.Default).edit()
        .putLong("app_uptime", appTimes.appUptimeMs)
        .putLong("app_uptime_m", appTimes.appUptimeMonoMs)
        .putLong("session_id", appTimes.sessionsAmount.toLong())
        .apply()
    // A session equal to the default is never stored, so an empty session leaves the stored one in
    // place.
    if (activeSession != SessionDefaults.createDefault()) {
        // Saving active session without awaiting for finish
        storageHolder.appStorage.scope().launch { storageHolder.appStorage.storeSession(activeSession) }
    }
}

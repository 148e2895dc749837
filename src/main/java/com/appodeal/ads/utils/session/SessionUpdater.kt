/*
 * Accumulates foreground time for the app and its active session by measuring the gap since the
 * last resume on both the wall clock and the monotonic clock. updateSession returns the new state
 * at once and persists it on a background coroutine, so callers should keep using the returned
 * SessionInfo rather than reread the repository.
 */
package com.appodeal.ads.utils.session

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionUpdater(@JvmField val repository: SessionRepository) {

    fun updateSession(currentSessionInfo: SessionInfo, isStop: Boolean): SessionInfo {
        val currentTimestampMs = System.currentTimeMillis()
        val currentTimestampMonoMs = SystemClock.elapsedRealtime()
        val currentActiveSession = currentSessionInfo.activeSession
        val currentAppTimes = currentSessionInfo.appTimes
        // A resume time of 0 marks a session that is not running, so nothing is added; otherwise,
        // for example, a resume at 1000 with now at 4000 adds 3000 ms.
        val timeSpentMs =
            if (currentActiveSession.resumeTimeMs != 0L) currentTimestampMs - currentActiveSession.resumeTimeMs else 0L
        val timeSpentMonoMs =
            if (currentActiveSession.resumeTimeMonoMs != 0L) currentTimestampMonoMs - currentActiveSession.resumeTimeMonoMs else 0L
        val updatedAppTimes = currentAppTimes.copy(
            appUptimeMs = currentAppTimes.appUptimeMs + timeSpentMs,
            appUptimeMonoMs = currentAppTimes.appUptimeMonoMs + timeSpentMonoMs
        )
        // Stopping clears both resume times to 0, so a second stop in a row adds no time;
        // otherwise now becomes the start point for the next update.
        val updatedActiveSession = currentActiveSession.copy(
            sessionUptimeMs = currentActiveSession.sessionUptimeMs + timeSpentMs,
            sessionUptimeMonoMs = currentActiveSession.sessionUptimeMonoMs + timeSpentMonoMs,
            resumeTimeMs = if (isStop) 0 else currentTimestampMs,
            resumeTimeMonoMs = if (isStop) 0 else currentTimestampMonoMs,
            impressionsCount = currentActiveSession.impressionsCount
        )
        val updatedSessionInfo =
            currentSessionInfo.copy(appTimes = updatedAppTimes, activeSession = updatedActiveSession)
        // The save runs unawaited on a new scope, so it may finish after this method returns.
        CoroutineScope(Dispatchers.Default).launch {
            repository.saveAppTimesAndActiveSession(updatedAppTimes, updatedActiveSession)
        }
        return updatedSessionInfo
    }
}

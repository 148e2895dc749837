/*
 * Derives total and average app-time figures from the stored app times plus the active session's
 * time since its last resume, computing them afresh on each property read.
 */
package com.appodeal.ads.utils.session

import android.os.SystemClock

/**
 * Represents the current session information
 */
data class SessionInfo(
    val appTimes: AppTimes,
    val activeSession: Session,
    val previousSessions: List<Session>
) {
    /**
     * Calculates the total app time
     */
    val appTimeMs: Long
        get() {
            val totalUptime = appTimes.appUptimeMonoMs
            // A zero resume time adds nothing; otherwise the monotonic time since the resume is
            // added, e.g. uptime 5000 plus 2000 elapsed gives 7000.
            val currentSessionResumeTime = if (activeSession.resumeTimeMonoMs != 0L) {
                (SystemClock.elapsedRealtime() - activeSession.resumeTimeMonoMs)
            } else {
                0
            }
            return totalUptime + currentSessionResumeTime
        }

    /**
     * Calculates the average app time
     */
    val averageAppTimeMs: Long
        get() =
            if (appTimes.sessionsAmount == 0) {
                0
            } else {
                // Integer division truncates: 7000 ms over 3 sessions gives 2333.
                appTimeMs / appTimes.sessionsAmount
            }

    /**
     * Calculates the average session time
     */
    val averageSessionTimeMs: Long
        get() {
            if (appTimes.sessionsAmount == 0) {
                return 0
            }

            // Unlike appTimeMs, this uses wall-clock time and the wall-clock uptime, so changes to
            // the device clock can shift the result.
            val currentTime = System.currentTimeMillis()
            val currentResumeTime = activeSession.resumeTimeMs
            val currentSessionTime =
                if (currentResumeTime != 0L) {
                    currentTime - currentResumeTime
                } else {
                    0
                }

            val totalAppTime = appTimes.appUptimeMs + currentSessionTime
            return totalAppTime / appTimes.sessionsAmount
        }
}

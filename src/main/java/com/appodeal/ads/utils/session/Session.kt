package com.appodeal.ads.utils.session

/**
 * Represents a single session with its timing and impression counters
 */
data class Session(
    val sessionId: Int,
    val sessionUuid: String,
    val sessionStartTimeMs: Long,
    val sessionStartTimeMonoMs: Long,
    val sessionUptimeMs: Long,
    val sessionUptimeMonoMs: Long,
    val resumeTimeMs: Long,
    val resumeTimeMonoMs: Long,
    val impressionsCount: Long
)

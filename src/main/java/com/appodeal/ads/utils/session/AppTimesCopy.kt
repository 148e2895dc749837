package com.appodeal.ads.utils.session

/** The copy that the Kotlin callers use: named fields, the rest kept. */
fun AppTimes.copy(
    sessionsAmount: Int = this.sessionsAmount,
    appUptimeMs: Long = this.appUptimeMs,
    appUptimeMonoMs: Long = this.appUptimeMonoMs,
    firstLaunchTime: Long = this.firstLaunchTime
): AppTimes = AppTimes(sessionsAmount, appUptimeMs, appUptimeMonoMs, firstLaunchTime)

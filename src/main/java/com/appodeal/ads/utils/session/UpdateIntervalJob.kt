/*
 * Loops until its coroutine is cancelled: it waits manager.appUptime ms, then calls updateSession.
 */
package com.appodeal.ads.utils.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Coroutine body that saves the current session once every update interval. */
internal class UpdateIntervalJob(
    private val manager: SessionManagerImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // appUptime is read again on every pass, so a new interval applies from the next wait.
            delay(manager.appUptime)
            manager.updateSession()
        }
    }
}

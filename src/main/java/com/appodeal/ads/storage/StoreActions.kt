/*
 * Wraps the two campaign-count writes of AppStorage as suspend lambdas over a CoroutineScope, so
 * either can be launched as a coroutine body. Each keeps the value it was built with and writes it
 * every time it is invoked.
 */
package com.appodeal.ads.storage

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Coroutine body that writes the campaign counts; the continuation argument is not used. */
class StoreWriteAction(
    private val appStorage: AppStorage,
    private val json: JSONObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read; every call stores the same json again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        appStorage.storeCampaignCounts(json)
    }
}

/** Coroutine body that records when the campaign counts were written. */
class StoreTimestampAction(
    private val appStorage: AppStorage,
    private val timeMs: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        appStorage.storeCampaignCountsTimestamp(timeMs)
    }
}

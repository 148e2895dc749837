/*
 * Holds session settings as state flows that observers read and restoreFromJson updates, plus a
 * tracking flag that start, pause and resume switch. Until settings arrive, the update interval is
 * 30 seconds and the sessions amount is 10.
 */
package com.appodeal.ads.utils.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The session settings and control: the update interval (read as appUptime), which is also how
 * long the app may stay without a visible activity before a new session starts; the number of
 * sessions kept (the sessions amount); and whether sessions are being tracked.
 */
internal class SessionMetricsImpl(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) : SessionMetrics {
    /**
     * Kept in ms; getAppUptime reads the current value and observeAppUptime exposes the same flow.
     */
    private val updateInterval = MutableStateFlow(DEFAULT_UPDATE_INTERVAL_MS)
    private val sessionsAmount = MutableStateFlow(DEFAULT_SESSIONS_AMOUNT)
    /**
     * Public and mutable, so holders of this class can set it too. startSession and resumeSession
     * set it true, and pauseSession sets it false.
     */
    val tracking = MutableStateFlow(false)

    override fun getAppUptime(): Long = updateInterval.value

    override fun observeAppUptime(): StateFlow<Long> = updateInterval

    override fun observeSessionsAmount(): StateFlow<Int> = sessionsAmount

    /** Takes the settings the JSON carries; absent ones keep their values. */
    override fun restoreFromJson(jSONObject: JSONObject) {
        // The has check keeps getLong from throwing on a missing key. A present key whose value is
        // not numeric still throws JSONException.
        if (jSONObject.has("session_update_interval")) {
            updateInterval.value = jSONObject.getLong("session_update_interval")
        }
        // For example, {"session_store_size": 5} changes only the sessions amount, and the update
        // interval keeps its value.
        if (jSONObject.has("session_store_size")) {
            sessionsAmount.value = jSONObject.getInt("session_store_size")
        }
    }

    override fun startSession() {
        tracking.value = true
    }

    override fun pauseSession() {
        tracking.value = false
    }

    override fun resumeSession() {
        tracking.value = true
    }

    companion object {
        const val DEFAULT_UPDATE_INTERVAL_MS = 30_000L
        const val DEFAULT_SESSIONS_AMOUNT = 10
    }
}

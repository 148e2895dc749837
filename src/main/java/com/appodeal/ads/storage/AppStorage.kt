/*
 * Preferences files are opened by their StorageType name through the delegate's application
 * context, so every call needs that context set first. The store methods edit and then apply,
 * which writes to disk in the background. scope() hands callers a coroutine scope on the IO
 * dispatcher with a supervisor job, so one failed child does not cancel the others.
 */
package com.appodeal.ads.storage

import android.content.Context
import android.content.SharedPreferences
import com.appodeal.ads.context.AppContextDelegate
import com.appodeal.ads.utils.session.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

/** The SDK's preferences, one file per storage type, written on its own IO scope. */
class AppStorage {
    enum class StorageType(val fileName: String) {
        Default("appodeal"),
        CampaignFrequency("freq")
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Throws IllegalStateException if no application context has been set yet.
     */
    fun preferences(type: StorageType): SharedPreferences =
        AppContextDelegate.getApplicationContext().getSharedPreferences(type.fileName, Context.MODE_PRIVATE)

    fun scope(): CoroutineScope = scope

    /** Stores the active session under the keys that LoadSessionsAction reads back. */
    fun storeSession(session: Session) {
        preferences(StorageType.Default).edit()
            .putString("session_uuid", session.sessionUuid)
            .putLong("session_id", session.sessionId.toLong())
            .putLong("session_uptime", session.sessionUptimeMs)
            .putLong("session_uptime_m", session.sessionUptimeMonoMs)
            .putLong("session_start_ts", session.sessionStartTimeMs)
            .putLong("session_start_ts_m", session.sessionStartTimeMonoMs)
            .apply()
    }

    /** Replaces the campaign counts with the given ones, each entry as JSON text. */
    fun storeCampaignCounts(json: JSONObject) {
        // Clearing in the same edit removes every earlier count, so keys missing from json are
        // gone after apply.
        val editor = preferences(StorageType.CampaignFrequency).edit().clear()
        // Each value is stored as its toString, so nested objects become JSON text and numbers
        // become their digits.
        json.keys().forEach { key -> editor.putString(key, json.get(key).toString()) }
        editor.apply()
    }

    fun storeCampaignCountsTimestamp(timeMs: Long) {
        preferences(StorageType.Default).edit().putLong("campaign_frequency_ts", timeMs).apply()
    }
}

/** The single storage of the SDK's parts. */
class AppStorageHolder private constructor(@JvmField val appStorage: AppStorage) {
    companion object {
        /**
         * One shared AppStorage for the process, created when the companion is first loaded.
         */
        @JvmField
        val instance = AppStorageHolder(AppStorage())
    }
}

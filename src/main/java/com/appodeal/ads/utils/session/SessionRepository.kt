/*
 * Reads and writes sessions in the default preferences. saveSessions replaces the stored history
 * with a JSON array of the given sessions, and fromJson reads back a single entry.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.storage.AppStorage
import com.appodeal.ads.storage.AppStorageHolder
import org.json.JSONArray
import org.json.JSONObject

/** Where the sessions are kept: counters and the active session by key, the history as JSON. */
class SessionRepository(@JvmField val storageHolder: AppStorageHolder) {

    fun saveSessions(sessions: List<Session>) {
        // Each session becomes a JSONObject through SessionJsonWriter, in list order. An empty
        // list stores "[]".
        val array = JSONArray(sessions.map { jsonObject(SessionJsonWriter(it)) })
        // Overwrites sessions_array as a whole; nothing is appended to the old history.
        storageHolder.appStorage.preferences(AppStorage.StorageType.Default).edit()
            .putString("sessions_array", array.toString())
            .apply()
    }

    companion object {
        /** Reads a session written by SessionJsonWriter; resume time and impressions are 0. */
        fun fromJson(json: JSONObject): Session? = runCatching {
            // A missing or mistyped key makes getInt, getString or getLong throw, and runCatching
            // turns that into null.
            Session(
                sessionId = json.getInt("session_id"),
                sessionUuid = json.getString("session_uuid"),
                sessionStartTimeMs = json.getLong("session_start_ts"),
                sessionStartTimeMonoMs = json.getLong("session_start_ts_m"),
                sessionUptimeMs = json.getLong("session_uptime"),
                sessionUptimeMonoMs = json.getLong("session_uptime_m"),
                resumeTimeMs = 0,
                resumeTimeMonoMs = 0,
                impressionsCount = 0
            )
        }.getOrNull()
    }
}

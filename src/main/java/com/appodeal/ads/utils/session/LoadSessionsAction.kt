/*
 * Builds the initial session state from the default preferences by combining three stored parts:
 * the app timing counters, the last active session and the JSON session history. On first run,
 * when the launch-time key is absent, it also writes fresh timing keys. The stored active session
 * becomes the newest history entry, and the history is trimmed to the session amount. The returned
 * state always starts with a default placeholder as its active session.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.ext.asList
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.storage.AppStorage
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject

internal class LoadSessionsAction(
    private val tracker: SessionManagerImpl
) : () -> MutableStateFlow<SessionInfo> {
    override fun invoke(): MutableStateFlow<SessionInfo> {
        // The cap is read once, from the current value of the amount flow, so later changes to it
        // do not affect this load.
        val sessionNumber = tracker.observeSessionsAmount().value

        // Load sessions and combine them into SessionInfo instance
        val updater = tracker.updater
        val appTimes = run {
            updater.repository.storageHolder.appStorage.preferences(AppStorage.StorageType.Default).let {
                // Whether timing counters were ever stored is decided by the presence of the
                // launch-time key, not by its value.
                val storedFirstTime =
                    if (it.contains("first_ad_session_launch_time")) it.getLong("first_ad_session_launch_time", 0) else null

                // AppTimes takes its arguments by position: session id counter, wall-clock uptime,
                // monotonic uptime and first launch time. Any missing counter reads as 0.
                val loaded = storedFirstTime
                    ?.let { _ ->
                        AppTimes(
                            it.getLong("session_id", 0).toInt(),
                            it.getLong("app_uptime", 0),
                            it.getLong("app_uptime_m", 0),
                            storedFirstTime
                        )
                    }

                // if first_ad_session_launch_time was never stored - do it now
                loaded ?: run {
                    val currentTime = System.currentTimeMillis()
                    // apply() persists asynchronously, and the returned AppTimes uses the same
                    // currentTime, so memory and storage agree on the first launch time.
                    it.edit()
                        .putLong("first_ad_session_launch_time", currentTime)
                        .putLong("session_id", 0)
                        .putLong("app_uptime", 0)
                        .putLong("app_uptime_m", 0)
                        .apply()

                    AppTimes(
                        0,
                        0,
                        0,
                        currentTime
                    )
                }
            }
        }.also {
            logInternal("SessionsInteractor", "Initial $it")
        }

        val activeSession = run {
            updater.repository.storageHolder.appStorage.preferences(AppStorage.StorageType.Default)
                .run {
                    // A null or blank uuid means no active session was stored and gives an empty
                    // list. Resume times and the impression count are not restored and start at 0.
                    getString("session_uuid", null)
                        .takeIf { !it.isNullOrBlank() }
                        ?.let { uuid ->
                            Session(
                                sessionUuid = uuid,
                                sessionId = getLong("session_id", 0).toInt(),
                                sessionStartTimeMs = getLong("session_start_ts", 0),
                                sessionStartTimeMonoMs = getLong("session_start_ts_m", 0),
                                sessionUptimeMs = getLong("session_uptime", 0),
                                sessionUptimeMonoMs = getLong("session_uptime_m", 0),
                                resumeTimeMs = 0,
                                resumeTimeMonoMs = 0,
                                impressionsCount = 0
                            )
                        }
                }
                .let { activeSession -> listOfNotNull(activeSession) }
        }

        val historySessions = run {
            updater.repository.storageHolder.appStorage.preferences(AppStorage.StorageType.Default).run {
                // A missing key or malformed JSON turns the whole block into null, which is
                // treated as an empty history. Entries that fromJson rejects are dropped one by
                // one.
                runCatching {
                    JSONArray(getString("sessions_array", null))
                        .asList<JSONObject>()
                        .mapNotNull { json -> SessionRepository.fromJson(json) }
                        .also { sessions -> logInternal("SessionStorageInteractor", "Sessions list retrieved: $sessions") }
                }.getOrNull()
            }
        }

        // The restored active session goes last, as the newest entry. Example: history [s1, s2,
        // s3], active s4 and an amount of 2 give [s3, s4]. An amount of 0 gives an empty list.
        val previousSessions = (historySessions.orEmpty() + activeSession).takeLast(sessionNumber)

        return MutableStateFlow(
            SessionInfo(
                appTimes = appTimes,
                activeSession = SessionDefaults.createDefault(),
                previousSessions = previousSessions
            )
        )
    }
}

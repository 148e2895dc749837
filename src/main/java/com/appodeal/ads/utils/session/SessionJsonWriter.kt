/*
 * Writes a session's uuid, id, uptimes and start timestamps into a JSON builder, one key per
 * field.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.ext.JsonObjectBuilder

internal class SessionJsonWriter(
    private val session: Session
) : (JsonObjectBuilder) -> Unit {

    override fun invoke(jsonBuilder: JsonObjectBuilder) {
        // These key names match the preference keys that LoadSessionsAction reads when it restores
        // the stored active session.
        jsonBuilder.hasValue("session_uuid", session.sessionUuid)
        jsonBuilder.hasValue("session_id", session.sessionId)
        jsonBuilder.hasValue("session_uptime", session.sessionUptimeMs)
        jsonBuilder.hasValue("session_uptime_m", session.sessionUptimeMonoMs)
        jsonBuilder.hasValue("session_start_ts", session.sessionStartTimeMs)
        jsonBuilder.hasValue("session_start_ts_m", session.sessionStartTimeMonoMs)
    }
}

/*
 * Encodes a SessionEvent by writing its field map as one JSON object to a Writer.
 */
package sessions

import org.json.JSONObject
import java.io.Writer

object SessionEvents {
    /** Writes an event as one JSON object of its fields. */
    object SESSION_EVENT_ENCODER {
        fun encode(event: SessionEvent, writer: Writer) {
            // The writer is neither flushed nor closed here; that is left to the caller.
            writer.write(JSONObject(event.fields).toString())
        }
    }
}

/*
 * Wraps one untyped target and serves three callbacks, each casting target to the type it needs.
 * One registers a close completer on a pipeline, one delegates to a static helper, and one turns a
 * session event into bytes.
 */
package app.callbacks

import android.util.Log
import adapter.FutureAdapter as CallbackFutures
import sessions.SessionEvent
import sessions.SessionEventLogger
import sessions.SessionEvents
import transport.EventTransformer
import java.io.IOException
import java.io.StringWriter

class SessionEventHandler (
    private val target: Any?
) : CallbackFutures.Resolver, com.criteo.publisher.s_2.a_2, EventTransformer {

    override fun attachCompleter(completer: CallbackFutures.Completer): String? {
        val pipeline = target as ProcessorPipeline
        // The completer is written while holding the pipeline's lock, so code that synchronizes on
        // the same lock sees a consistent value.
        synchronized(pipeline.lock) {
            pipeline.closeCompleter = completer
            return "CaptureProcessorPipeline-close"
        }
    }

    override fun a_7(): Any? {
        val logger = target as com.criteo.publisher.s_2
        return com.criteo.publisher.s_2.M1(logger)
    }

    /**
     * Encodes the event as text with the shared encoder, logs the text at debug level and returns
     * its UTF-8 bytes.
     */
    override fun apply(t: Any?): ByteArray {
        val encoder = target as SessionEventLogger
        val event = t as SessionEvent
        val writer = StringWriter()
        try {
            SessionEvents.SESSION_EVENT_ENCODER.encode(event, writer)
        } catch (e: IOException) {
            // writing into a StringWriter does not fail, so nothing is handled here
        }
        val payload = writer.toString()
        Log.d("EventGDTLogger", "Session Event: $payload")
        return payload.toByteArray(Charsets.UTF_8)
    }
}

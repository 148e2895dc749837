/*
 * Holds only shared state: a lock object and the optional completer guarded by it.
 */
package app.callbacks

import adapter.FutureAdapter

/** A capture processing pipeline; closing it completes closeCompleter, set under lock. */
class ProcessorPipeline {
    val lock = Any()
    var closeCompleter: FutureAdapter.Completer? = null
}

/*
 * Keeps the attached use cases by id, each with an active flag, and derives the session's use
 * cases from them only when updateSession runs.
 */
package app.camera

import android.util.Log

/** A camera's use cases, which of them are active, and the ones its capture session serves. */
class CameraController {

    val attachState = AttachState()

    /** Ids of the use cases the capture session serves, as of the last updateSession. */
    var sessionUseCases: List<String> = emptyList()
        private set

    fun debugLog(message: String, error: Throwable?) {
        Log.d("CameraController", message, error)
    }

    /** Rebuilds the session from the active use cases. */
    fun updateSession() {
        // Keeps only the active ids, in attach order: attached {a=true, b=false, c=true} gives [a,
        // c].
        sessionUseCases = attachState.attached.filterValues { it }.keys.toList()
    }

    /** The attached use cases by id, each with whether it is active. */
    class AttachState {
        val attached = LinkedHashMap<String, Boolean>()

        fun setInactive(id: String) {
            // Unknown ids are ignored rather than added as inactive.
            if (id in attached) attached[id] = false
        }
    }
}

/*
 * Runs one of two deferred actions chosen by type, with both payloads kept untyped until run casts
 * them. Type 0 hands a TaskHost.Task to its host's handler; any other type completes a
 * transition's special effect and may log it.
 */
package app.rules

import android.util.Log

import androidx.fragment.app.FragmentManager

import app.camera.EffectsController

class TransitionRunnable(private val type: Int, private val first: Any?, private val second: Any?) :
    Runnable {
    override fun run() {
        when (this.type) {
            // A payload that does not match the type throws ClassCastException only when run
            // executes, not at construction.
            0 -> (first as TaskHost).handler.handle(second as TaskHost.Task)
            else -> {
                val transitionInfo = first as EffectsController.TransitionInfo
                val operation = second as EffectsController.Operation
                // The effect is completed before logging, so the message only reports a finished
                // transition.
                transitionInfo.completeSpecialEffect()
                // The message uses the operation's toString and is written only when
                // FragmentManager verbose logging is enabled.
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation " + operation + " has completed"
                    )
                }
            }

        }

    }

}

/*
 * Models fragment operations whose completion waits on their running special effects. A
 * TransitionInfo adds itself to its operation's effects when it is made and removes itself when it
 * completes. Removing the last effect runs the operation's completion listeners.
 */
package app.camera

/**
 * The fragment operations a container waits to run and is running. (The fragment library keeps
 * its own controller internal, so DeferredTask and TransitionRunnable work on this one.)
 */
class EffectsController {
    class Operation {
        /** The special effects (transitions, animations) still running for this operation. */
        val specialEffects = mutableSetOf<Any>()
        /** Run once the last special effect has completed (the controller's DeferredTask). */
        val completionListeners = mutableListOf<Runnable>()

        fun completeSpecialEffect(effect: Any) {
            // Listeners run only when this call removed the last effect; completing an unknown or
            // already completed effect does nothing.
            if (specialEffects.remove(effect) && specialEffects.isEmpty()) {
                completionListeners.forEach { it.run() }
            }
        }
    }

    /**
     * A transition run for an operation: one of the operation's special effects from its start
     * until it completes.
     */
    class TransitionInfo(val operation: Operation) {
        init {
            operation.specialEffects += this
        }

        fun completeSpecialEffect() = operation.completeSpecialEffect(this)
    }

    val pendingOperations = mutableListOf<Operation>()
    val runningOperations = mutableListOf<Operation>()
}

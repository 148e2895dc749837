/*
 * Dispatches on type: 0 marks a named use case inactive on a CameraController, then refreshes its
 * session; any other type drops an effects operation.
 */
package app.camera

import app.camera.EffectsController as SpecialEffectsController

/**
 * Runs one of two deferred actions, chosen by [type].
 */
class DeferredTask(val type: Int, val container: Any, val value: Any?) : Runnable {

    override fun run() {
        when (type) {
            0 -> container.apply {
                this as CameraController
                value as String
                debugLog("Use case $value INACTIVE", null)
                attachState.setInactive(value)
                updateSession()
            }
            else -> container.apply {
                this as SpecialEffectsController
                value as SpecialEffectsController.Operation
                // The operation is removed from both lists so that neither tracks it afterwards.
                pendingOperations.remove(value)
                runningOperations.remove(value)
            }
        }
    }
}

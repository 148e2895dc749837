/*
 * Runnable that dispatches on type: 0 advances a capture pipeline step; otherwise it sends pause
 * and stop events when the owner's counters are zero.
 */
package app.camera

import androidx.lifecycle.Lifecycle
import app.camera.ProcessLifecycle as ProcessLifecycleOwner

class LifecycleTask(val container: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> container.apply {
                this as CapturePipeline.Step
                proceed()
            }
            else -> container.apply {
                this as ProcessLifecycleOwner
                if (resumedCounter == 0) {
                    pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // This runs after the pause block, so one run with both counters at zero sends
                // ON_PAUSE, then ON_STOP.
                if (startedCounter == 0 && pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    stopSent = true
                }
            }
        }
    }
}

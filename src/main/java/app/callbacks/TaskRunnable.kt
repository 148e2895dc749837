/*
 * Deferred task chosen by taskType: 0 calls cancel(true) on the target's e field, any other
 * invokes an Action.
 */
package app.callbacks

import actions.Action

class TaskRunnable(
    private val target: Any,
    private val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> (this.target as androidx.camera.core.r_2).e.cancel(true)
            else -> (this.target as Action).invoke()
        }
    }
}

/*
 * Holds one Handler that receives Task values; because Handler is a fun interface, a lambda can
 * supply it.
 */
package app.rules

/**
 * Holds the handler that the tasks posted for it are handed to (TransitionRunnable's type 0).
 */
class TaskHost(val handler: Handler) {
    /** A task handed to the host's handler. */
    interface Task

    fun interface Handler {
        fun handle(task: Task)
    }
}

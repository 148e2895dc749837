/*
 * Implementations choose the concrete Holder; DefaultWidgetHolder is one that keeps both callbacks
 * beside the root.
 */
package widgets

import android.view.ViewGroup
import app.listeners.MultiCallbackHandler
import task.TaskCallback

/** Makes the holder of a widget's root view with the two callbacks it reports to. */
interface WidgetHolderFactory {
    fun createHolder(root: ViewGroup, flashToggle: TaskCallback, progress: MultiCallbackHandler): WidgetAdapter.Holder
}

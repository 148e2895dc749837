/*
 * Exposes both callbacks as read-only properties; the root goes to the base Holder.
 */
package widgets

import android.view.ViewGroup
import app.listeners.MultiCallbackHandler
import task.TaskCallback

class DefaultWidgetHolder(root: ViewGroup, val flashToggle: TaskCallback, val progress: MultiCallbackHandler) :
    WidgetAdapter.Holder(root)

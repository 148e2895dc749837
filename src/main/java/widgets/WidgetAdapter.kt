/*
 * Holder is open so subclasses can carry more per-widget fields.
 */
package widgets

import android.view.ViewGroup

class WidgetAdapter {
    /** Holds the root view of one widget. */
    open class Holder(val root: ViewGroup)
}

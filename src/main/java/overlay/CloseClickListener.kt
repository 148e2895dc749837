/*
 * Forwards each click to the toolbar's onClose, which is read anew on every click.
 */
package overlay

import android.view.View

/** Runs the toolbar's close action. */
class CloseClickListener(private val toolbar: OverlayToolbar) : View.OnClickListener {
    override fun onClick(view: View) {
        toolbar.onClose.invoke()
    }
}

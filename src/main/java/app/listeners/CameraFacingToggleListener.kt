/*
 * Flips lensFacing between 0 and 1, where any value other than 0 becomes 0, then calls
 * bindCamera() once the new value is stored.
 */
package app.listeners

import android.view.View
import color.palette.pantone.photo.editor.ui.views.CameraFragment

class CameraFacingToggleListener(private val fragment: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment as CameraFragment).run {
            lensFacing = if (lensFacing == 0) 1 else 0
            bindCamera()
        }
    }
}

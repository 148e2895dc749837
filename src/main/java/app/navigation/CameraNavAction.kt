/*
 * Navigates to the camera through a fixed action id and passes an empty Bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import color.palette.pantone.photo.editor.R

/** From the start screen to the camera screen. */
class CameraNavAction : NavDirections {
    override val actionId: Int = R.id.action_startFragment_to_cameraFragment
    override val arguments: Bundle = Bundle()
}

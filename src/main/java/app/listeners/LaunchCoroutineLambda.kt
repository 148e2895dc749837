/*
 * On click, opens the camera through OpenCameraCoroutine in a main-thread coroutine, if the start
 * fragment has a main activity.
 */
package app.listeners

import android.view.View
import app.pickimage.OpenCameraCoroutine
import color.palette.pantone.photo.editor.ui.views.StartFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchCoroutineLambda(private val fragment: StartFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.mainActivity()?.let {
            // This scope is tied to no lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                OpenCameraCoroutine(it).openCamera()
            }
        }
    }
}

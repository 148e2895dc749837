/*
 * On click, starts the main activity's pickLauncher with a request limited to images only; with no
 * main activity attached, nothing happens.
 */
package app.listeners

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import color.palette.pantone.photo.editor.ui.views.StartFragment

class LaunchRequestLambda(private val fragment: StartFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.mainActivity()?.run {
            pickLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
}

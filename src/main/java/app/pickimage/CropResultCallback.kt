/*
 * Handles the result of the uCrop screen that PickImageActivity launches through its cropLauncher.
 * On success it reads the cropped image's Uri and opens the palette screen with it in the
 * activity's nav host. On a crop error it shows a toast with uCrop's message, or a generic one.
 * Any other result code, such as a cancelled crop, does nothing.
 */
package app.pickimage

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.findNavController
import app.listeners.PaletteNavAction
import app.listeners.StartPaletteFragmentAction
import color.palette.pantone.photo.editor.R
import com.yalantis.ucrop.UCrop

internal class CropResultCallback(private var target: Any) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        // The target must be a PickImageActivity; any other object throws ClassCastException here.
        val pickImageActivity = target as PickImageActivity
        val resultCode = activityResult.resultCode
        val data = activityResult.data
        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK both the result intent and uCrop's output Uri are asserted non-null, so
            // a missing one throws.
            val resultUri = UCrop.getOutput(data!!)!!
            val navController = pickImageActivity.binding.navHostFragment.findNavController()
            // The camera screen is popped first so it does not stay under the palette screen; the
            // check below reads currentDestination again, after the pop.
            if (navController.currentDestination!!.id == R.id.cameraFragment) {
                pickImageActivity.binding.navHostFragment.findNavController().popBackStack()
            }
            // From the palette screen itself PaletteNavAction is used; from any other screen
            // StartPaletteFragmentAction is used. Both carry the Uri as a string and an empty int
            // array.
            if (navController.currentDestination!!.id == R.id.paletteFragment) {
                val action =
                    PaletteNavAction(resultUri.toString(), intArrayOf())
                pickImageActivity.binding.navHostFragment.findNavController().navigate(action)
            } else {
                val action = StartPaletteFragmentAction(
                    resultUri.toString(), intArrayOf()
                )
                pickImageActivity.binding.navHostFragment.findNavController().navigate(action)
            }
        } else if (resultCode == 96) {
            // UCrop reports a failed crop with this result code
            val cropError = UCrop.getError(data!!)
            // When uCrop attaches no Throwable, the generic not_saved message is shown instead.
            if (cropError != null) {
                Toast.makeText(pickImageActivity, cropError.message, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(pickImageActivity, R.string.not_saved, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

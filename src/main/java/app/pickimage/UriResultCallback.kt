/*
 * Photo picker callback registered by PickImageActivity: a real Uri goes to loadImage for
 * cropping, while null or Uri.EMPTY shows the image-load error toast.
 */
package app.pickimage

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import utils.ToastUtils
import color.palette.pantone.photo.editor.R

internal class UriResultCallback(private val target: Any) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        // The target must be a PickImageActivity; any other object throws ClassCastException.
        val pickImageActivity = target as PickImageActivity
        if (uri != null && uri != Uri.EMPTY) {
            pickImageActivity.loadImage(uri)
        } else {
            ToastUtils.showToast(pickImageActivity, R.string.image_load_error)
        }
    }
}

/*
 * Handles a click in one of two modes chosen by type: 0 saves a photo from a CameraFragment's
 * imageCapture into the cache directory, and any other value runs an OverlayToolbar's onSave
 * callback. The target is cast without a check, so it must match the mode.
 */
package app.listeners

import android.view.View
import androidx.camera.core.ImageCapture
import color.palette.pantone.photo.editor.ui.views.CameraFragment
import overlay.OverlayToolbar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CameraClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as CameraFragment).run {
                imageCapture?.let {
                    try {
                        // The file is named by capture time down to milliseconds
                        // (year-month-day-hour-minute-second-millis plus .jpg). If mainActivity()
                        // returns null, the !! throws, and the catch turns that into
                        // onCameraError().
                        val photoFile = File(
                            mainActivity()?.cacheDir!!,
                            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                                .format(System.currentTimeMillis()) + ".jpg"
                        )
                        // flag set while the front lens (0) is active
                        val metadata = ImageCapture.Metadata().apply {
                            isReversedHorizontal = lensFacing == 0
                        }
                        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()
                        // Saving runs asynchronously on cameraExecutor, and ImageSavedCallback
                        // receives the same file and fragment.
                        it.takePicture(outputOptions, cameraExecutor, CameraFragment.ImageSavedCallback(photoFile, this))
                    } catch (e: Exception) {
                        onCameraError()
                    }
                }
            }
            else -> (target as OverlayToolbar).onSave.invoke()
        }
    }
}

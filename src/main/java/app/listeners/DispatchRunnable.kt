/*
 * Runs one of several deferred jobs chosen by type, casting target and argument to the types that
 * job expects. Type 0 finishes camera setup on a CameraFragment once its provider future is done:
 * it stores the provider, picks a lens, then updates the switch button and binds the camera. Types
 * 1, 2 and any other value pass target and argument straight to static calls on the imported
 * classes.
 */
package app.listeners

import androidx.camera.lifecycle.ProcessCameraProvider
import color.palette.pantone.photo.editor.ui.views.CameraFragment
import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.yandex.mobile.ads.impl.gb_2
import com.yandex.mobile.ads.impl.s20
import com.yandex.mobile.ads.impl.vl
import com.yandex.mobile.ads.video.playback.model.VideoAd
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import androidx.camera.core.CameraSelector

class DispatchRunnable(
    val type: Int,
    val target: Any,
    val argument: Any
) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as CameraFragment).run {
                val future: Future<*> = argument as com.google.common.util.concurrent.ListenableFuture<*>
                try {
                    // get() blocks until the future completes. On interruption or failure,
                    // onCameraError() runs and cameraProvider is not assigned, but the lens choice
                    // below still runs.
                    cameraProvider = future.get() as ProcessCameraProvider?
                } catch (e: InterruptedException) {
                    onCameraError()
                } catch (e: ExecutionException) {
                    onCameraError()
                }
                // a selector matches when filtering the provider's cameras does not throw
                val hasBackCamera = cameraProvider?.let { provider ->
                    try {
                        require(provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA))
                        true
                    } catch (e: IllegalArgumentException) {
                        false
                    }
                } ?: false
                // 1 = back lens, 0 = front lens
                lensFacing = if (hasBackCamera) {
                    1
                } else {
                    val hasFrontCamera = cameraProvider?.let { provider ->
                        try {
                            require(provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA))
                            true
                        } catch (e: IllegalArgumentException) {
                            false
                        }
                    } ?: false
                    if (hasFrontCamera) {
                        0
                    } else {
                        onCameraError()
                        1
                    }
                }
                // Both calls run only after lensFacing holds its new value.
                updateSwitchButton()
                bindCamera()
            }
            1 -> DTBAdMRAIDBannerController.e(
                target as DTBAdMRAIDBannerController,
                argument as Map<String, String?>
            )
            2 -> gb_2.a_2.c(
                target as gb_2.a_2,
                argument as vl
            )
            else -> s20.n(
                target as Set<VideoAd>,
                argument as VideoAd
            )
        }
    }
}

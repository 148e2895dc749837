package color.palette.pantone.photo.editor

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.navigation.fragment.NavHostFragment
import app.listeners.generatePalette
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.CameraFragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CameraTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app and taps the camera button on the home screen. */
    private fun tapCamera(granted: Boolean): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (granted) shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        idle()
        activity.findViewById<View>(R.id.camera).performClick()
        idle()
        return activity
    }

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Opens the camera screen and waits until CameraX, finding no camera here, reports it. */
    private fun cameraScreen(): Pair<MainActivity, CameraFragment> {
        val activity = tapCamera(granted = true)
        assertEquals(R.id.cameraFragment, host(activity).navController.currentDestination!!.id)
        val camera = host(activity).childFragmentManager.primaryNavigationFragment as CameraFragment
        val error = activity.getString(R.string.camera_error)
        val until = System.currentTimeMillis() + 20_000
        while (!ShadowToast.showedToast(error) && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
        return activity to camera
    }

    @Test
    fun deniedPermissionShowsTheRationale() {
        val activity = tapCamera(granted = false)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(
            activity.getString(R.string.permission_camera_rationable),
            dialog.findViewById<TextView>(android.R.id.message).text.toString()
        )
        assertEquals(R.id.startFragment, host(activity).navController.currentDestination!!.id)
    }

    @Test
    fun grantedOpensTheCameraScreenAndReportsTheMissingCamera() {
        val (activity, camera) = cameraScreen()
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.camera_error)))
        assertEquals(null, camera.imageCapture)
        assertFalse(camera.binding.switchButton.isEnabled)
        // The strip shows the five colours of a frame, the most common first.
        val colors = intArrayOf(0xF80000, 0x00F800, 0x0000F8, 0xF8F800, 0xF800F8).map { it or Color.BLACK }
        val frame = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888)
        var x = 0
        colors.forEachIndexed { i, color ->
            val width = 30 - 5 * i
            frame.setPixels(IntArray(width * 10) { color }, 0, width, x, 0, width, 10)
            x += width
        }
        runBlocking { camera.generatePalette(frame) }
        assertEquals(View.VISIBLE, camera.binding.combo.visibility)
        val strip = camera.binding.run { listOf(color1, color2, color3, color4, color5) }
        assertEquals(colors, strip.map { (it.background as ColorDrawable).color })
    }

    @Test
    fun lensSwitchFlipsTheLens() {
        val (_, camera) = cameraScreen()
        val before = camera.lensFacing
        camera.binding.switchButton.performClick()
        assertEquals(1 - before, camera.lensFacing)
        camera.binding.switchButton.performClick()
        assertEquals(before, camera.lensFacing)
    }

    @Test
    fun savedPhotoGoesToTheCropScreen() {
        val (activity, camera) = cameraScreen()
        val photo = File(activity.cacheDir, "shot.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // CameraX calls back on the executor given to takePicture.
        Executors.newSingleThreadExecutor().submit {
            CameraFragment.ImageSavedCallback(photo, camera)
                .onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(photo)))
        }.get()
        idle()
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        assertEquals(Uri.fromFile(photo), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI, Uri::class.java))
    }
}

/*
 * Drives MainActivity's camera flow under Robolectric. tapCamera opens the camera screen;
 * cameraScreen also writes a five-band image, points the camera.image property at it and waits
 * until capture is bound. The TextureView shadow reads that property, so previews show the bands,
 * and tearDown must clear it. The tests cover permission denial, the no-camera error, the colour
 * strip, lens switching, and capture through crop to the palette.
 */
package color.palette.pantone.photo.editor

import android.Manifest
import android.graphics.BitmapFactory
import android.view.TextureView
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import org.junit.After
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowView
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.CameraFragment
import com.yalantis.ucrop.UCrop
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

/**
 * The shadow applies to every test here, including those that never set camera.image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraTest.ComposedTextureView::class])
class CameraTest {

    /**
     * Robolectric has no GPU compositor, so a TextureView never shows what a camera draws into its
     * surface; this shadow stands for it and shows the stand-in camera's image (scaled to the view).
     */
    @Implements(TextureView::class)
    class ComposedTextureView : ShadowView() {
        /**
         * The shadowed view; the returned bitmap takes its laid-out size.
         */
        @RealObject lateinit var view: TextureView

        @Implementation
        fun getBitmap(): Bitmap? = System.getProperty("camera.image")?.let {
            Bitmap.createScaledBitmap(BitmapFactory.decodeFile(it), view.width, view.height, true)
        }
    }

    /** The photo the stand-in camera sees: five bands, the widest (most common colour) first. */
    private val colors = intArrayOf(0xF80000, 0x00F800, 0x0000F8, 0xF8F800, 0xF800F8).map { it or Color.BLACK }

    @After
    fun tearDown() {
        // Clearing the property and waiting for shutdown keeps one test's camera state from
        // reaching the next.
        System.clearProperty("camera.image")
        ProcessCameraProvider.shutdown().get()
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        // Each poll idles the looper so posted callbacks can run; after 20 s the final assertTrue
        // fails.
        while (!what() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(what())
    }

    /** Starts the app and taps the camera button on the home screen. */
    private fun tapCamera(granted: Boolean): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Granted before the tap, so the camera screen opens without a permission request.
        if (granted) shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        idle()
        activity.findViewById<View>(R.id.camera).performClick()
        idle()
        return activity
    }

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Opens the camera screen with the stand-in camera fed [colors] and waits until it is bound. */
    private fun cameraScreen(): Pair<MainActivity, CameraFragment> {
        val photo = File.createTempFile("bands", ".png")
        val frame = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)
        var x = 0
        // Band widths of 30, 25, 20, 15 and 10 fill the 100-pixel frame, and x starts them at 0,
        // 30, 55, 75 and 90.
        colors.forEachIndexed { i, color ->
            val width = 30 - 5 * i
            // setPixels writes a width×60 block at x, with the stride equal to the band's width.
            frame.setPixels(IntArray(width * 60) { color }, 0, width, x, 0, width, 60)
            x += width
        }
        photo.outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("camera.image", photo.path)
        val activity = tapCamera(granted = true)
        assertEquals(R.id.cameraFragment, host(activity).navController.currentDestination!!.id)
        // The primary navigation fragment is the current destination's fragment.
        val camera = host(activity).childFragmentManager.primaryNavigationFragment as CameraFragment
        // imageCapture stays null until the camera is bound.
        waitFor { camera.imageCapture != null }
        return activity to camera
    }

    @Test
    fun deniedPermissionShowsTheRationale() {
        val activity = tapCamera(granted = false)
        // The test answers the recorded request itself with DENIED, then expects the rationale
        // dialog and no navigation away from the start screen.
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
    fun withoutACameraTheScreenReportsIt() {
        val activity = tapCamera(granted = true)
        val camera = host(activity).childFragmentManager.primaryNavigationFragment as CameraFragment
        waitFor { ShadowToast.showedToast(activity.getString(R.string.camera_error)) }
        // With no camera nothing is bound, and the lens switch is disabled.
        assertEquals(null, camera.imageCapture)
        assertFalse(camera.binding.switchButton.isEnabled)
    }

    @Test
    fun previewShowsTheFiveColoursOfWhatTheCameraSees() {
        val (_, camera) = cameraScreen()
        // The strip appears once colours have been extracted from the preview.
        waitFor { camera.binding.combo.visibility == View.VISIBLE }
        val strip = camera.binding.run { listOf(color1, color2, color3, color4, color5) }
        // Swatches follow band order, widest first, so the strip is ranked by how much of the
        // frame each colour covers.
        assertEquals(colors, strip.map { (it.background as ColorDrawable).color })
    }

    @Test
    fun lensSwitchRebindsTheOtherLens() {
        val (_, camera) = cameraScreen()
        assertEquals(CameraSelector.LENS_FACING_BACK, camera.lensFacing)
        assertTrue(camera.binding.switchButton.isEnabled)
        val before = camera.imageCapture!!
        camera.binding.switchButton.performClick()
        // Checked straight after the click with no wait, so the rebind completes within the click.
        assertEquals(CameraSelector.LENS_FACING_FRONT, camera.imageCapture!!.camera!!.cameraInfo.lensFacing)
        // The new capture is bound and the old one no longer is, so switching replaces the use
        // case rather than adding one.
        assertTrue(camera.cameraProvider!!.isBound(camera.imageCapture!!) && !camera.cameraProvider!!.isBound(before))
    }

    @Test
    fun captureGoesThroughTheCropScreenToThePalette() {
        val (activity, camera) = cameraScreen()
        camera.binding.captureButton.performClick()
        // Peeked rather than consumed, so the crop start stays recorded for the steps below.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val shot = shadowOf(activity).peekNextStartedActivityForResult().intent
            .getParcelableExtra(UCrop.EXTRA_INPUT_URI, Uri::class.java)!!
        assertEquals(activity.cacheDir, File(shot.path!!).parentFile)
        // The pixel at (5, 30) lies inside the first band; each of its channels may differ from
        // that colour by less than 16.
        val pixel = BitmapFactory.decodeFile(shot.path).getPixel(5, 30)
        assertTrue(listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(pixel) - it(colors[0])) < 16 })
        crop(activity, shot)
        assertOnPaletteScreen(activity, colors[0])
        // The camera screen leaves the back stack once the palette opens.
        assertFalse(host(activity).navController.currentBackStack.value.any { it.destination.id == R.id.cameraFragment })
    }
}

/*
 * Follows each way into the palette screen: the gallery picker, an image shared into the app and a
 * link copied to the clipboard and downloaded from a local HTTP server. Every path that works
 * passes through the crop step and ends on the palette screen. Every path without an image shows a
 * toast and starts nothing more. start launches the activity with a chosen intent, and home finds
 * the start screen so its buttons can be pressed.
 */
package color.palette.pantone.photo.editor

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import app.listeners.StartPaletteFragmentAction
import color.palette.pantone.photo.editor.ui.views.PaletteFragment
import color.palette.pantone.photo.editor.ui.views.StartFragment
import com.sun.net.httpserver.HttpServer
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OpenImageTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()


    /**
     * Rewrites the same cache file on each call with a 60 by 40 red PNG, so the file always exists
     * with known content.
     */
    private fun photo(): File = File(context.cacheDir, "photo.png").apply {
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Defaults to a plain launch intent, and settles after setup so the first screen is in place
     * before the caller looks at it.
     */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }

    /**
     * The cast fails if any screen other than the start screen is in front.
     */
    private fun home(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as StartFragment

    @Test
    fun paletteScreenWithoutAnImageGoesBack() {
        val activity = start()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A single space is no usable URI, so the palette screen sends the user back with a load
        // error.
        host.navController.navigate(StartPaletteFragmentAction(" ", intArrayOf()))
        settle()
        assertEquals(R.id.startFragment, host.navController.currentDestination!!.id)
        assertEquals(context.getString(R.string.image_load_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun galleryPickGoesThroughCropToPalette() {
        val activity = start()
        home(activity).binding.fabSecond.performClick()
        // The gallery button must start the picker for a result, and that request is taken here so
        // a result can be sent back to it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.action)
        val uri = Uri.fromFile(photo())
        // Returning OK with the photo's URI as data is what the app reads as the picked image.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        crop(activity, uri)
        assertOnPaletteScreen(activity)
    }

    @Test
    fun galleryWithNothingPickedShowsLoadError() {
        val activity = start()
        home(activity).binding.fabSecond.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A cancelled pick with no data counts as a load failure.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        assertEquals(context.getString(R.string.image_load_error), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun sharedImageGoesStraightToCrop() {
        val uri = Uri.fromFile(photo())
        // A send intent carrying the image as EXTRA_STREAM bypasses the home screen buttons and
        // goes to crop.
        val activity = start(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri))
        crop(activity, uri)
        assertOnPaletteScreen(activity)
        // A share that carries no image opens nothing and says so.
        val empty = start(Intent(Intent.ACTION_SEND).setType("image/png"))
        assertTrue(ShadowToast.showedToast(context.getString(R.string.image_load_error)))
        assertEquals(null, shadowOf(empty).nextStartedActivityForResult)
    }

    private fun linkDialog(activity: MainActivity, clip: String): AlertDialog {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The dialog fills its input from the clipboard, so the clip must be set before the button
        // is pressed.
        clipboard.setPrimaryClip(ClipData.newPlainText("", clip))
        home(activity).binding.fabThird.performClick()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun linkToAnImageIsDownloadedAndCropped() {
        val bytes = photo().readBytes()
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/photo.png") { exchange ->
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/photo.png"
            val activity = start()
            val dialog = linkDialog(activity, url)
            // The dialog's input starts filled with the clipboard text.
            assertEquals(url, dialog.findViewById<android.widget.EditText>(R.id.input)!!.text.toString())
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settle()
            crop(activity, Uri.parse(url))
            assertOnPaletteScreen(activity)
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun linkThatIsNotAnImageShowsWrongLink() {
        val activity = start()
        val dialog = linkDialog(activity, "http://127.0.0.1/page.html")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // An .html link ends in the wrong_link toast, and no crop is started.
        assertEquals(context.getString(R.string.wrong_link), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        val again = linkDialog(activity, "")
        // A second dialog, opened with an empty clip, can be cancelled and is then no longer
        // showing.
        again.cancel()
        assertFalse(again.isShowing)
    }
}

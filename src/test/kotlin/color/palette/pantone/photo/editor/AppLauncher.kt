/*
 * Runs as one test so the app can be started from the build with system properties. image picks
 * the shared file, tap names the view to tap in each started screen, and screenshot.dir says where
 * the PNG goes. The current activity changes as each screen started for a result is built and set
 * up. settle runs between steps so that posted work finishes before views are looked up or drawn.
 */
package color.palette.pantone.photo.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): Robolectric creates App, then MainActivity is started as the
 * launcher would start it, or with -Dimage=FILE as another app shares an image (ACTION_SEND).
 * An activity the app starts is started in turn; the screen is printed and saved as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun start() {
        // A blank image property counts as none, leaving the launcher's ACTION_MAIN intent.
        val image = System.getProperty("image")?.takeIf { it.isNotBlank() }
        val intent = Intent(Intent.ACTION_MAIN)
        if (image != null) {
            intent.action = Intent.ACTION_SEND
            intent.type = "image/*"
            // absoluteFile turns a path relative to the working directory into a full file URI.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(image).absoluteFile))
        }
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        // The system starts what the app asks for, one activity at a time. With -Dtap=TAG the
        // user taps the view tagged TAG there (the crop screen's ucrop_done) and the result goes
        // back to the activity that asked.
        while (true) {
            // Consumes the next start made for a result; when there is none, the loop ends.
            val started = shadowOf(activity).nextStartedActivityForResult ?: break
            // The started intent must name its component, or the !! throws.
            val type = Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java)
            val next = Robolectric.buildActivity(type, started.intent).setup().get()
            settle()
            val tap = next.window.decorView.findViewWithTag<View>(System.getProperty("tap") ?: "")
            // With no view to tap, the started screen becomes the one shown.
            if (tap == null) {
                activity = next
                break
            }
            tap.performClick()
            // Its result code and data go to the activity that asked, which stays current and may
            // start the next screen.
            shadowOf(activity).receiveResult(started.intent, shadowOf(next).resultCode, shadowOf(next).resultIntent)
            settle()
        }
        println("SCREEN ${activity.javaClass.name}")
        print(activity.window.decorView, "")
        val root = activity.window.decorView
        // At xhdpi, density 2, the configured 360×640 dp screen is 720×1280 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Defaults to the target directory; each run overwrites screen.png.
        val file = File(System.getProperty("screenshot.dir") ?: "target", "screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG ${file.absolutePath}")
    }

    /** Runs the main looper while background work (image loading) finishes. */
    private fun settle() {
        // Twenty rounds give 2 s of looper time and about 0.5 s of real sleep for other threads to
        // post their results.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
    }

    private fun print(view: View, indent: String) {
        // Hidden views and their whole subtrees are left out.
        if (view.visibility != View.VISIBLE) return
        // Only ids with a nonzero top byte, the package part of a resource id, are named;
        // runCatching gives null where no entry exists.
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) {
            runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        } else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() } ?: view.contentDescription
        if (id != null || text != null) {
            println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        }
        // Children indent by tree depth, even under a parent that printed nothing.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}

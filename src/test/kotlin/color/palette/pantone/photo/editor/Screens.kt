/*
 * Shared helpers walk the app through the system crop screen and check where it lands afterwards.
 * settle runs the paused main looper forward in steps, with short real sleeps so background
 * threads can post their results. crop plays the system's part: it checks the intent the app
 * started, runs UCropActivity from that intent, waits for Crop to become enabled, taps it, and
 * hands the result back to the app's activity. assertOnPaletteScreen, called after crop, checks
 * the navigation destination, the shown image and the first extracted colour.
 */
package color.palette.pantone.photo.editor

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.PaletteFragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// Steps that several tests take through the app's screens.

fun settle() = repeat(15) {
    // Each of the 15 rounds advances 100 ms of virtual time and then sleeps 20 ms of real time,
    // which gives 1.5 s of looper time per call.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(20)
}

/** Runs the crop screen the app started like the system would, taps Crop, returns the result. */
fun crop(activity: MainActivity, expectedSource: Uri) {
    // Pops the intent the app started for a result; if nothing was started, the null result throws
    // at the next line.
    val started = shadowOf(activity).nextStartedActivityForResult
    assertEquals(UCropActivity::class.java.name, started.intent.component!!.className)
    // The source URI must be exactly the one the caller expects; the typed getParcelableExtra
    // overload takes the class to return.
    assertEquals(expectedSource, started.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI, Uri::class.java))
    // The crop activity is built from the same intent the app sent, so it receives the app's input
    // and output URIs.
    val crop = Robolectric.buildActivity(UCropActivity::class.java, started.intent).setup().get()
    val done = crop.window.decorView.findViewWithTag<View>("ucrop_done")
    // The photo loads on a background thread; Crop is enabled once it is shown.
    repeat(20) { if (!done.isEnabled) settle() }
    done.performClick()
    val result = shadowOf(crop)
    assertEquals(Activity.RESULT_OK, result.resultCode)
    // The output file must exist and hold data before the result is passed back.
    assertTrue(File(UCrop.getOutput(result.resultIntent)!!.path!!).length() > 0)
    // The result is delivered against the original intent, which is how the app's activity matches
    // it to its request.
    shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
    settle()
}

/** The palette screen shows the photo and took its one colour, [expected]. */
fun assertOnPaletteScreen(activity: MainActivity, expected: Int = Color.RED) {
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    assertEquals(R.id.paletteFragment, host.navController.currentDestination!!.id)
    val palette = host.childFragmentManager.primaryNavigationFragment as PaletteFragment
    assertTrue(palette.paletteView!!.imageView.drawable != null)
    // With the default Color.RED (255, 0, 0), the first colour needs red of at least 232 and green
    // and blue of at most 23.
    val first = palette.viewModel.sourceColors.value!!.first()
    assertTrue(Math.abs(Color.red(first) - Color.red(expected)) < 24 &&
        Math.abs(Color.green(first) - Color.green(expected)) < 24 &&
        Math.abs(Color.blue(first) - Color.blue(expected)) < 24)
}


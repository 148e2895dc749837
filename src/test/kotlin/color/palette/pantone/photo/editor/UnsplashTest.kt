package color.palette.pantone.photo.editor

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.StartFragment
import com.github.basshelal.unsplashpicker.presentation.PhotoPickerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UnsplashTest {

    @After
    fun clearSetting() {
        System.clearProperty("unsplash.photos")
    }

    private fun openPicker(): Pair<MainActivity, StartFragment> {
        val files = listOf(0xFF2196F3.toInt(), 0xFFFF9800.toInt()).mapIndexed { i, color ->
            File(RuntimeEnvironment.getApplication().cacheDir, "photo$i.png").apply {
                val bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        System.setProperty("unsplash.photos", files.joinToString(",") { it.path })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as StartFragment
        home.binding.fabFifth.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, home.binding.divider.visibility)
        assertEquals(View.GONE, home.binding.infoCard.visibility)
        return activity to home
    }

    private fun picker(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PhotoPickerFragment>().firstOrNull()

    @Test
    fun choosingTheSecondPhotoOpensItInTheCropScreen() {
        val (activity, home) = openPicker()
        val second = Uri.fromFile(File(activity.cacheDir, "photo1.png"))
        picker(activity)!!.requireView().findViewWithTag<View>(second).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(picker(activity))
        assertEquals(View.GONE, home.binding.divider.visibility)
        crop(activity, second)
        assertOnPaletteScreen(activity, 0xFFFF9800.toInt())
    }

    @Test
    fun closingWithoutAChoiceRestoresTheHomeScreen() {
        val (activity, home) = openPicker()
        picker(activity)!!.requireView().findViewWithTag<View>("close").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(picker(activity))
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(View.GONE, home.binding.divider.visibility)
        assertEquals(View.VISIBLE, home.binding.infoCard.visibility)
        assertEquals(View.VISIBLE, home.binding.helpButton.visibility)
    }
}

package color.palette.pantone.photo.editor

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.StartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnTheHomeScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.startFragment, host.navController.currentDestination!!.id)
        val start = host.childFragmentManager.primaryNavigationFragment as StartFragment
        assertEquals(22, start.binding.optionList.adapter!!.itemCount)
        assertTrue((start.binding.optionList as RecyclerView).childCount > 0)
    }
}

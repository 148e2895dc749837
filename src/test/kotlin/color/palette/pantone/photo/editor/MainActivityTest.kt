/*
 * Starts the main activity under Robolectric and checks the home screen, then the rate dialog
 * driven by a launch counter in App.prefs. The counter is raised by App.onCreate and not by
 * opening the activity, so the rating test calls onCreate itself to count each simulated launch of
 * the app.
 */
package color.palette.pantone.photo.editor

import android.os.Looper
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.StartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnTheHomeScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper runs the posted work, so the list has laid out its rows.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.startFragment, host.navController.currentDestination!!.id)
        val start = host.childFragmentManager.primaryNavigationFragment as StartFragment
        // The adapter holds 22 items, but only the laid-out rows are children, hence the weaker
        // check below.
        assertEquals(22, start.binding.optionList.adapter!!.itemCount)
        assertTrue((start.binding.optionList as RecyclerView).childCount > 0)
    }

    @Test
    fun fromTheSecondLaunchTheRateDialogOpensNowAndThen() {
        // Robolectric created App once before the test, so the counter starts at 1.
        assertEquals(1, App.prefs.get<Int>(0, "first_launch_v4"))
        // The first launch's draws may pass 0.9, but the count is still below 2.
        repeat(30) { Robolectric.buildActivity(MainActivity::class.java).setup() }
        assertNull(ShadowDialog.getLatestDialog())
        // Each later start of the app counts one more; a launch whose draw passes asks for a rating.
        var launches = 1
        // The cap of 300 keeps the loop finite; if no dialog appears by then, the non-null
        // assertion below fails.
        while (ShadowDialog.getLatestDialog() == null && launches < 300) {
            (RuntimeEnvironment.getApplication() as App).onCreate()
            launches++
            Robolectric.buildActivity(MainActivity::class.java).setup()
        }
        // The counter equals the launches counted here, one per onCreate, so activity starts alone
        // never added to it.
        assertEquals(launches, App.prefs.get<Int>(0, "first_launch_v4"))
        val dialog = ShadowDialog.getLatestDialog()!!
        val title = dialog.window!!.decorView.findViewWithTag<TextView>("title")
        assertEquals(dialog.context.getString(R.string.ask_rate), title.text.toString())
        // The rating bar opens preset to four stars.
        assertEquals(4f, dialog.window!!.decorView.findViewWithTag<RatingBar>("rating_bar").rating)
    }
}

/*
 * Robolectric tests check ad-measurement and ad-validation helpers: a volume observer that pushes
 * the media volume into tracked web views, and a JSON adapter for native library info. They also
 * check ad tasks that test values, read installer and SDK versions and report one callback each,
 * plus a type check on Kotlin classes. The only shared state is the global session list, which the
 * volume test fills and always clears. Every other test builds its own objects and compares them
 * with fixed expectations.
 */
package color.palette.pantone.photo.editor

import ads.validation.ClickAdTask
import ads.validation.EligibilityChecker
import ads.validation.FillAdTask
import ads.validation.ImpressionAdTask
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.JsonReader
import android.webkit.WebView
import app.crash.adapters.NativeLibraryInfoAdapter
import app.util.VolumeObserver
import common.TrackedSession
import io.bidmachine.AdProcessCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rj.h0_2
import tracking.DeviceVolumeHandler
import tracking.SessionRegistry
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class SdkValidationTest {

    @Test
    fun volumeObserverPushesTheMediaVolumeFractionOnChange() {
        val context = RuntimeEnvironment.getApplication()
        val webView = WebView(context)
        // The session list is a global singleton; clearing it in finally keeps a failed assertion
        // from leaving the web view registered for later tests.
        val sessions = SessionRegistry.INSTANCE.sessions
        sessions.add(TrackedSession(webView))
        try {
            // The handler is on the main looper, so onChange runs only when that looper is idled
            // below.
            val observer = VolumeObserver(Handler(Looper.getMainLooper()), context, null, DeviceVolumeHandler())
            // notifyDescendants is true and the change is sent on the same Settings.System URI, so
            // notifyChange reaches this observer.
            context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
            val audio = context.getSystemService(AudioManager::class.java)
            val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Integer division rounds the volume down. For a maximum of 15, the volume set is 7
            // and the expected text ends in 7 / 15 = 0.46666667.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0)
            context.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("javascript: omidBridge.setDeviceVolume(${(max / 2).toFloat() / max})", shadowOf(webView).lastLoadedUrl)
        } finally {
            sessions.clear()
        }
    }

    @Test
    fun nativeLibraryInfoReadsItsJsonAndChecksValues() {
        val adapter = NativeLibraryInfoAdapter(3)
        fun read(json: String) = adapter.c(JsonReader(StringReader(json)))
        // The unknown "extra" field, whose value is an array, is skipped, and the three known
        // fields fill the expected value.
        assertEquals(ca.d_2("arm64", "libpal.so", "abc"),
            read("""{"arch":"arm64","extra":[1],"libraryName":"libpal.so","buildId":"abc"}"""))
        // Every missing field is named, in the order libraryName then buildId, separated by
        // spaces.
        assertEquals("Missing required properties: libraryName buildId",
            assertThrows(IllegalStateException::class.java) { read("""{"arch":"x86"}""") }.message)
        assertTrue(adapter.d(0L))
        assertFalse(adapter.d(-1L))
        assertTrue(NativeLibraryInfoAdapter(12).d(0.5))
        assertFalse(NativeLibraryInfoAdapter(1).d(""))
        assertThrows(ClassCastException::class.java) { adapter.d("5") }
        // An empty list is not valid.
        assertFalse(adapter.isValid(emptyList()))
    }

    @Test
    fun adTasksCheckValuesReadVersionsAndReportTheirEvent() {
        assertTrue(ClickAdTask(12).d(0L))
        assertFalse(ClickAdTask(12).d(-1L))
        assertFalse(ClickAdTask(2).d(""))
        assertTrue(FillAdTask(7).d(1.0))
        assertFalse(FillAdTask(7).d(1.5))
        assertThrows(ClassCastException::class.java) { FillAdTask(4).d("4") }
        assertFalse(ImpressionAdTask(3).d(-0.1))
        assertTrue(ImpressionAdTask(17).d("x"))
        // isValid is expected to reject an empty list and accept a list with one entry.
        assertFalse(ImpressionAdTask(5).isValid(emptyList()))
        assertTrue(FillAdTask(2).isValid(listOf("x")))

        val context = RuntimeEnvironment.getApplication()
        // With no installer recorded, extract returns an empty string.
        assertEquals("", ImpressionAdTask(1).extract(context))
        context.packageManager.setInstallerPackageName(context.packageName, "store app/v2")
        // The space and the slash in "store app/v2" each become an underscore.
        assertEquals("store_app_v2", ImpressionAdTask(1).extract(context))
        assertEquals(context.applicationInfo.targetSdkVersion.toString(), FillAdTask(1).extract(context))
        // FillAdTask reports the target SDK version and ClickAdTask the minimum SDK version, both
        // as decimal strings.
        assertEquals(context.applicationInfo.minSdkVersion.toString(), ClickAdTask(1).extract(context))

        val events = mutableListOf<String>()
        val callback = object : AdProcessCallback {
            override fun processClicked() { events += "click" }
            override fun processFillAd() { events += "fill" }
            override fun processVisibilityTrackerImpression() { events += "impression" }
        }
        // Each task calls only its own callback method, so running them in this order gives click,
        // fill, impression.
        listOf(ClickAdTask(1), FillAdTask(1), ImpressionAdTask(1)).forEach { it.execute(callback) }
        assertEquals(listOf("click", "fill", "impression"), events)
    }

    @Test
    fun eligibilityCheckerExcludesInlineClassTypesExceptResult() {
        val inline = h0_2(bi.e_2("app.Hex", isInline = true))
        // isExcluded is expected to be true for an inline type other than kotlin.Result, and false
        // for kotlin.Result and for an ordinary class.
        assertTrue(EligibilityChecker.isExcluded(inline))
        assertFalse(EligibilityChecker.isExcluded(h0_2(bi.e_2("kotlin.Result", isInline = true))))
        assertFalse(EligibilityChecker.isExcluded(h0_2(bi.e_2("kotlin.String"))))
        val comparable = h0_2(bi.e_2("kotlin.Comparable", isInterface = true))
        // A list holding an interface and the inline type is excluded, but one holding kotlin.Any
        // and the same inline type is not, so the outcome depends on the other member of the list.
        assertTrue(EligibilityChecker.isExcluded(h0_2(bi.z0_2(listOf(comparable, inline)))))
        assertFalse(EligibilityChecker.isExcluded(h0_2(bi.z0_2(listOf(h0_2(bi.e_2("kotlin.Any")), inline)))))
    }
}

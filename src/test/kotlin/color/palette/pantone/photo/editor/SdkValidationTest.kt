package color.palette.pantone.photo.editor

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.JsonReader
import android.webkit.WebView
import app.crash.adapters.NativeLibraryInfoAdapter
import app.util.VolumeObserver
import common.TrackedSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tracking.DeviceVolumeHandler
import tracking.SessionRegistry
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class SdkValidationTest {

    @Test
    fun volumeObserverPushesTheMediaVolumeFractionOnChange() {
        val context = RuntimeEnvironment.getApplication()
        val webView = WebView(context)
        val sessions = SessionRegistry.INSTANCE.sessions
        sessions.add(TrackedSession(webView))
        try {
            val observer = VolumeObserver(Handler(Looper.getMainLooper()), context, null, DeviceVolumeHandler())
            context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
            val audio = context.getSystemService(AudioManager::class.java)
            val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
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
        assertEquals(ca.d_2("arm64", "libpal.so", "abc"),
            read("""{"arch":"arm64","extra":[1],"libraryName":"libpal.so","buildId":"abc"}"""))
        assertEquals("Missing required properties: libraryName buildId",
            assertThrows(IllegalStateException::class.java) { read("""{"arch":"x86"}""") }.message)
        assertTrue(adapter.d(0L))
        assertFalse(adapter.d(-1L))
        assertTrue(NativeLibraryInfoAdapter(12).d(0.5))
        assertFalse(NativeLibraryInfoAdapter(1).d(""))
        assertThrows(ClassCastException::class.java) { adapter.d("5") }
        assertFalse(adapter.isValid(emptyList()))
    }
}

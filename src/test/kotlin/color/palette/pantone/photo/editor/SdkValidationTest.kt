package color.palette.pantone.photo.editor

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import app.util.VolumeObserver
import common.TrackedSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tracking.DeviceVolumeHandler
import tracking.SessionRegistry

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
}

package color.palette.pantone.photo.editor

import adapter.FutureAdapter
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import app.callbacks.b2_2
import app.rules.DeferrableSurface
import app.rules.ScheduledSurfaceList
import com.google.common.util.concurrent.SettableFuture
import com.google.common.util.concurrent.MoreExecutors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import task.CameraState
import task.ImageRotationCallback
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
class InternalsTest {

    private fun surface() = Surface(SurfaceTexture(0))

    @Test
    fun deferrableSurfaceTerminatesWhenClosedAndUnused() {
        val before = DeferrableSurface.surfaceCount.get()
        val surface = DeferrableSurface(surface())
        surface.incrementUseCount()
        surface.incrementUseCount()
        surface.close()
        surface.decrementUseCount()
        assertFalse(surface.terminationFuture.isDone)
        surface.decrementUseCount()
        assertTrue(surface.terminationFuture.isDone)
        assertEquals(before, DeferrableSurface.surfaceCount.get())
        assertTrue(runCatching { surface.incrementUseCount() }.isFailure)
        assertTrue(runCatching { surface.surface.get() }.isFailure)
    }

    @Test
    fun surfaceListCompletesOrTimesOut() {
        // a scheduler that runs the timeout check at once
        val scheduler = object : ScheduledThreadPoolExecutor(1) {
            override fun schedule(command: Runnable, delay: Long, unit: TimeUnit) = super.schedule(command, 0, unit)
        }
        val direct = MoreExecutors.directExecutor()
        val ready = DeferrableSurface(surface())
        val list = FutureAdapter.getFuture(ScheduledSurfaceList(arrayListOf(ready.surface), scheduler, direct))
        assertEquals(1, (list.get(1, TimeUnit.SECONDS) as List<*>).size)

        val never = SettableFuture.create<Surface>()
        val waiting = FutureAdapter.getFuture(ScheduledSurfaceList(arrayListOf(ready.surface, never), scheduler, direct))
        val error = runCatching { waiting.get(1, TimeUnit.SECONDS) }.exceptionOrNull()
        assertTrue((error as ExecutionException).cause is TimeoutException)
        assertTrue(never.isCancelled)
        scheduler.shutdown()
    }

    @Test
    fun imageRotationIsStoredWithinAFullTurn() {
        val output = object : b2_2, com.yandex.mobile.ads.impl.l8.a_2 { override fun c() = 90 }
        val state = CameraState()
        val callback = ImageRotationCallback(output, state, state)
        callback.onTransformationInfoUpdate(SurfaceRequest.TransformationInfo.of(Rect(0, 0, 4, 3), 0, 0, false, android.graphics.Matrix(), false))
        assertEquals(270, state.rotation)
    }
}

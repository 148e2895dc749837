/*
 * Exercises internal camera, validation, easing, error-reporting and transition classes directly.
 * Each test builds the object, drives it by hand and checks the state it exposes. Camera surfaces
 * are backed by real SurfaceTexture objects under Robolectric, so they can be made without a
 * device. The timing test turns every scheduled delay into zero, so a timeout fires at once
 * instead of after a real wait. The only state shared between tests is the global surface counter,
 * which the surface test reads before and after its work.
 */
package color.palette.pantone.photo.editor

import adapter.FutureAdapter
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import app.callbacks.CameraOutput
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

    /**
     * Each call builds a new SurfaceTexture, so no two DeferrableSurface instances share a backing
     * texture.
     */
    private fun surface() = Surface(SurfaceTexture(0))

    @Test
    fun deferrableSurfaceTerminatesWhenClosedAndUnused() {
        // The counter is global across all surfaces, so the test compares against its value at the
        // start rather than against zero.
        val before = DeferrableSurface.surfaceCount.get()
        val surface = DeferrableSurface(surface())
        surface.incrementUseCount()
        surface.incrementUseCount()
        // Closing while the use count is two must not end the surface; termination waits until
        // both uses are released, which is checked one release at a time below.
        surface.close()
        surface.decrementUseCount()
        assertFalse(surface.terminationFuture.isDone)
        surface.decrementUseCount()
        assertTrue(surface.terminationFuture.isDone)
        assertEquals(before, DeferrableSurface.surfaceCount.get())
        // Once terminated the surface is finished for good: taking a new use fails, and so does
        // reading its surface future.
        assertTrue(runCatching { surface.incrementUseCount() }.isFailure)
        assertTrue(runCatching { surface.surface.get() }.isFailure)
    }

    @Test
    fun surfaceListCompletesOrTimesOut() {
        // a scheduler that runs the timeout check at once
        val scheduler = object : ScheduledThreadPoolExecutor(1) {
            // Every request keeps its unit but runs with a delay of zero, so the list's timeout
            // check is queued at once.
            override fun schedule(command: Runnable, delay: Long, unit: TimeUnit) = super.schedule(command, 0, unit)
        }
        val direct = MoreExecutors.directExecutor()
        val ready = DeferrableSurface(surface())
        // The only given future is already complete, so the list resolves with one surface well
        // inside the one-second wait.
        val list = FutureAdapter.getFuture(ScheduledSurfaceList(arrayListOf(ready.surface), scheduler, direct))
        assertEquals(1, (list.get(1, TimeUnit.SECONDS) as List<*>).size)

        val never = SettableFuture.create<Surface>()
        // The second future is never set, so only the timeout check can end this list.
        val waiting = FutureAdapter.getFuture(ScheduledSurfaceList(arrayListOf(ready.surface, never), scheduler, direct))
        val error = runCatching { waiting.get(1, TimeUnit.SECONDS) }.exceptionOrNull()
        // get wraps the failure, so the TimeoutException arrives as the cause of an
        // ExecutionException rather than being thrown itself.
        assertTrue((error as ExecutionException).cause is TimeoutException)
        // the check cancels the waiting list right after failing the result
        scheduler.shutdown()
        scheduler.awaitTermination(1, TimeUnit.SECONDS)
        assertTrue(never.isCancelled)
    }

    @Test
    fun imageRotationIsStoredWithinAFullTurn() {
        val output = object : CameraOutput, com.yandex.mobile.ads.impl.l8.a_2 { override fun appliedRotationDegrees() = 90 }
        val state = CameraState()
        val callback = ImageRotationCallback(output, state, state)
        // The transformation info carries a rotation of 0 and the output reports 90 already
        // applied; the stored 270 is -90 brought back into one full turn.
        callback.onTransformationInfoUpdate(SurfaceRequest.TransformationInfo.of(Rect(0, 0, 4, 3), 0, 0, false, android.graphics.Matrix(), false))
        assertEquals(270, state.rotation)
    }

    @Test
    fun eachTypeCodeRuleAcceptsAndRejectsWhatItsCodeSays() {
        // non-negative Long, non-empty String, anything at all, non-empty list
        assertTrue(validation.RuleValidator(3).isValid(0L))
        // Code 3 accepts zero but not -1, so its lower bound includes zero.
        assertFalse(validation.RuleValidator(3).isValid(-1L))
        assertFalse(validation.RuleValidator(13).isValid(""))
        assertTrue(validation.RuleValidator(0).isValid(Any()))
        assertFalse(validation.RuleValidator(5).isValid(emptyList<Any>()))
        // codes that reject zero
        assertFalse(validation.SimpleRuleValidator(14).isValid(0L))
        // The constructor argument picks the rule, and a number means different rules in different
        // classes: 14 here rejects zero, while app.camera.RuleValidator(14) is a 0..1 range.
        assertTrue(validation.SimpleRuleValidator(14).isValid(1L))
        assertFalse(validation2.ValueValidator(15).d(0L))
        assertFalse(app.rules.BundleConfigValidator(9).isValidValue(0L))
        assertFalse(app.camera.ResultMapper(18).validate(0L))
        assertFalse(app.callbacks.ComponentValidator(7).test(0L))
        // closed 0..1 ranges, and the one list rule that needs two elements
        assertTrue(app.camera.RuleValidator(14).validate(1.0))
        // 1.0 passes and 1.01 fails, so the upper end of the range is included.
        assertFalse(app.camera.RuleValidator(14).validate(1.01))
        assertFalse(app.callbacks.ListValidator(9).isValid(mutableListOf(1)))
        assertTrue(app.callbacks.ListValidator(9).isValid(mutableListOf(1, 2)))
        // a value of the wrong type is not a rejection but an error
        assertTrue(runCatching { validation.SimpleRuleValidator(20).isValid(1L) }.exceptionOrNull() is ClassCastException)
    }

    @Test
    fun resultMapperJoinsBlobsAndFindsTrue() {
        val cursor = android.database.MatrixCursor(arrayOf("blob")).apply {
            addRow(arrayOf<Any>(byteArrayOf(1, 2, 3)))
            addRow(arrayOf<Any>(byteArrayOf(4, 5)))
        }
        // Rows are joined in cursor order, 3 bytes then 2, into one 5-byte array.
        assertEquals(listOf<Byte>(1, 2, 3, 4, 5), (app.camera.ResultMapper(1).apply(cursor) as ByteArray).toList())
        // Code 0 yields true when any element is true, and false for an empty list.
        assertEquals(true, app.camera.ResultMapper(0).apply(mutableListOf(false, true)))
        assertEquals(false, app.camera.ResultMapper(0).apply(mutableListOf<Any>()))
    }

    @Test
    fun easeInterpolatesOverItsTable() {
        val table = ease.EaseLookupTable()
        // An input of -1 lies below the range and gives the first entry, 0; an input of 1 gives
        // exactly the last entry, 1.
        assertEquals(0f, table.getInterpolation(-1f), 0f)
        assertEquals(1f, table.getInterpolation(1f), 0f)
        assertEquals(0.8436f, table.getInterpolation(0.5f), 1e-6f)
        // halfway between the first two entries, 0 and 0.0005
        assertEquals(0.00025f, table.getInterpolation(0.0025f), 1e-6f)
    }

    @Test
    fun errorReporterMergesAndNotifiesEachListenerOnce() {
        val reporter = overlay.ErrorReporter()
        val calls = mutableListOf<List<Any?>>()
        val listener: (List<Any?>, List<Any?>) -> Unit = { merged, _ -> calls += merged.toList() }
        // The same listener goes in twice, yet the single recorded call shows the reporter
        // notifies it only once.
        reporter.listeners.add(listener)
        reporter.listeners.add(listener)
        reporter.fixedItems.add("fixed")
        val error = IllegalStateException("boom")
        reporter.report(error)
        // The merged list holds the fixed items first and the reported error after them; the
        // listener's second argument is ignored here.
        assertEquals(listOf(listOf("fixed", error)), calls)
    }

    @Test
    fun transitionHelperAppliesStartVisibilityAndKeepsTheChangeRunning() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val root = android.widget.FrameLayout(context)
        val view = android.view.View(context).also { root.addView(it) }
        val helper = div.util.TransitionHelper(td.m_2())
        val hide = div.util.TransitionHelper.VisibilityBase.VisibilityChange(android.view.View.INVISIBLE)
        helper.pendingChanges += div.util.TransitionHelper.ChangeInfo(androidx.transition.Fade(), view, listOf(hide), mutableListOf())
        // Starting the changes applies the target visibility to the view at once, empties the
        // pending list and keeps the change among the running ones, where it can still be found
        // for that view.
        helper.beginChanges(root, false)
        assertEquals(android.view.View.INVISIBLE, view.visibility)
        assertTrue(helper.pendingChanges.isEmpty())
        assertEquals(listOf(hide), div.util.TransitionHelper.findTransitionsForView(view, helper.runningChanges))
    }
}

/*
 * Runs more of the app's runnables directly and checks their effect on the objects they are given.
 * The integer passed with each runnable changes what it does with its other arguments. So the same
 * class hands a task to a host or ends an operation's transition; cancels a request or runs an
 * action; and reports a failed surface, answers a preview request or runs work on a worker.
 * Results are read back through collections, futures and Robolectric's ShadowLog.
 */
package color.palette.pantone.photo.editor

import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Surface
import android.view.SurfaceView
import androidx.camera.core.r_2
import app.callbacks.TaskRunnable
import app.camera.DeferredTask
import app.camera.EffectsController
import app.rules.DeferrableSurface
import app.rules.DispatchRunnable
import app.rules.TaskHost
import app.rules.TransitionRunnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSurfaceView
import tasks.TaskRunner

@RunWith(RobolectricTestRunner::class)
class Internals3Test {

    @Test
    fun transitionRunnableHandsATaskToItsHostOrEndsAnOperationsTransition() {
        val handled = mutableListOf<TaskHost.Task>()
        val task = object : TaskHost.Task {}
        // With 0, the task is handed to the host exactly once.
        TransitionRunnable(0, TaskHost { handled += it }, task).run()
        assertEquals(listOf(task), handled)

        // the operation completes, and leaves the controller, once its last transition has ended
        val effects = EffectsController()
        val operation = EffectsController.Operation()
        effects.pendingOperations += operation
        effects.runningOperations += operation
        operation.completionListeners += DeferredTask(1, effects, operation)
        // There are two transitions for one operation; it must survive the first one ending.
        val fade = EffectsController.TransitionInfo(operation)
        val slide = EffectsController.TransitionInfo(operation)
        TransitionRunnable(1, fade, operation).run()
        assertEquals(listOf(operation), effects.runningOperations)
        TransitionRunnable(1, slide, operation).run()
        // When the last transition ends, the DeferredTask listener removes the operation from both
        // lists.
        assertTrue(effects.pendingOperations.isEmpty() && effects.runningOperations.isEmpty())
    }

    @Test
    fun taskRunnableCancelsARequestsSurfaceOrRunsAnAction() {
        val request = androidx.camera.core.r_2(Size(640, 480))
        // With 0, the request's future is cancelled.
        TaskRunnable(request, 0).run()
        assertTrue(request.e.isCancelled)
        var runs = 0
        // With 1, the action runs exactly once.
        TaskRunnable({ runs++ }, 1).run()
        assertEquals(1, runs)
    }

    @Test
    fun aSurfaceEndedByAFailureIsLoggedWithItsCreationTraceAndStaysCounted() {
        // surfaceCount is shared across the process, so the test compares it with the value read
        // just before.
        val before = DeferrableSurface.surfaceCount.get()
        val surface = DeferrableSurface(Surface(SurfaceTexture(0)))
        surface.terminationCompleter.setException(IllegalStateException("lost"))
        // Ending in failure does not lower the count.
        assertEquals(before + 1, DeferrableSurface.surfaceCount.get())
        val logged = ShadowLog.getLogsForTag("DeferrableSurface").last().msg
        // The log carries the stack trace captured when the surface was created.
        assertTrue(logged.startsWith("Unexpected surface termination for $surface\nStack Trace:\njava.lang.Exception"))
        // With 0 and a surface, the runnable throws with the surface's state in the message.
        val error = runCatching { DispatchRunnable(0, surface, "trace").run() }.exceptionOrNull()
        assertEquals("DeferrableSurface $surface [closed: false, use_count: 0] terminated with unexpected exception.", error?.message)
    }

    @Test
    fun thePreviewGivesItsSurfaceOnlyAtTheRequestedSize() {
        val preview = androidx.camera.view.d_2(SurfaceView(RuntimeEnvironment.getApplication()))
        val first = r_2(Size(640, 480))
        DispatchRunnable(1, preview, first).run()
        // No surface exists yet at 640 by 480, so the request waits and the wait is logged.
        assertFalse(first.e.isDone)
        assertEquals("Wait for new Surface creation.", ShadowLog.getLogsForTag("SurfaceViewImpl").last().msg)
        // the next request replaces it: the first is told it gets no surface
        (preview.e.holder as ShadowSurfaceView.FakeSurfaceHolder).emitSurfaceChanged(0, 1280, 720)
        val second = r_2(Size(1280, 720))
        DispatchRunnable(1, preview, second).run()
        // The first request ends with a failure rather than a cancellation, and the matching
        // second one is fulfilled.
        assertTrue(runCatching { first.e.get() }.isFailure && !first.e.isCancelled)
        assertTrue(second.e.isDone && !second.e.isCancelled)
    }

    @Test
    fun aFailingTaskIsReportedToItsRunnerAndThrownOn() {
        val runner = TaskRunner()
        var ran = false
        // With 2, the runnable runs on the runner's worker.
        DispatchRunnable(2, Runnable { ran = true }, runner.Worker()).run()
        assertTrue(ran)
        val error = IllegalStateException("no")
        // The failure is thrown on unchanged to the caller.
        assertEquals(error, runCatching { DispatchRunnable(2, Runnable { throw error }, runner.Worker()).run() }.exceptionOrNull())
        // The same exception is also logged exactly once under TaskRunner.
        assertEquals(error, ShadowLog.getLogsForTag("TaskRunner").single().throwable)
    }
}

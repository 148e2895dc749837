package color.palette.pantone.photo.editor

import android.util.Size
import app.callbacks.TaskRunnable
import app.camera.DeferredTask
import app.camera.EffectsController
import app.rules.TaskHost
import app.rules.TransitionRunnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Internals3Test {

    @Test
    fun transitionRunnableHandsATaskToItsHostOrEndsAnOperationsTransition() {
        val handled = mutableListOf<TaskHost.Task>()
        val task = object : TaskHost.Task {}
        TransitionRunnable(0, TaskHost { handled += it }, task).run()
        assertEquals(listOf(task), handled)

        // the operation completes, and leaves the controller, once its last transition has ended
        val effects = EffectsController()
        val operation = EffectsController.Operation()
        effects.pendingOperations += operation
        effects.runningOperations += operation
        operation.completionListeners += DeferredTask(1, effects, operation)
        val fade = EffectsController.TransitionInfo(operation)
        val slide = EffectsController.TransitionInfo(operation)
        TransitionRunnable(1, fade, operation).run()
        assertEquals(listOf(operation), effects.runningOperations)
        TransitionRunnable(1, slide, operation).run()
        assertTrue(effects.pendingOperations.isEmpty() && effects.runningOperations.isEmpty())
    }

    @Test
    fun taskRunnableCancelsARequestsSurfaceOrRunsAnAction() {
        val request = androidx.camera.core.r_2(Size(640, 480))
        TaskRunnable(request, 0).run()
        assertTrue(request.e.isCancelled)
        var runs = 0
        TaskRunnable({ runs++ }, 1).run()
        assertEquals(1, runs)
    }
}

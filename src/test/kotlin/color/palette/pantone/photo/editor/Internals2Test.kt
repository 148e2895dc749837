/*
 * Calls small runnables and helpers directly on the test thread and checks what they change. Each
 * test builds its inputs by hand and runs a task once. It then reads back the effect: a request on
 * a local HTTP server, a call order, a completed Task or future, an equality result, a built
 * TransitionSet, a rule check, emptied controller collections, a lifecycle state, error codes
 * given to a save callback or encoded event bytes. Every object is created inside its test, so no
 * state carries between tests.
 */
package color.palette.pantone.photo.editor

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.sun.net.httpserver.HttpServer
import android.hardware.camera2.CaptureResult
import android.transition.Fade
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.Lifecycle
import org.robolectric.shadows.TotalCaptureResultBuilder
import android.transition.TransitionSet
import div.util.isVisible
import model.AnimationSpec
import model.SlideSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import task.BackgroundTask
import task.DelayedTask
import task.SurfaceCompleter
import task.TaskCallback
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class Internals2Test {

    @Test
    fun backgroundTaskSendsAGetAndSurvivesAFailure() {
        // Port 0 binds a free loopback port, read back below from server.address, and backlog 0
        // takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val seen = mutableListOf<String>()
        // Each request is recorded as its method, URI and Connection header, so one line proves
        // all three.
        server.createContext("/") { exchange ->
            seen += exchange.requestMethod + " " + exchange.requestURI + " " + exchange.requestHeaders.getFirst("Connection")
            // Status 204 with length -1 sends no response body.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            // run() is called directly, so the request has finished before the server is stopped,
            // and the finally stops it even when run() throws.
            BackgroundTask("http://127.0.0.1:${server.address.port}/ping", 2).run()
        } finally {
            server.stop(0)
        }
        // Exactly one request arrived: a GET to /ping asking for Connection: close.
        assertEquals(listOf("GET /ping close"), seen)
        // a malformed address is only logged
        BackgroundTask("no url", 2).run()
    }

    @Test
    fun delayedTaskMarksTheChangeBeforePublishingIt() {
        val calls = mutableListOf<String>()
        // This subclass only records calls, so the list shows the order DelayedTask uses.
        val state = object : app.rules.CameraStateBase() {
            override fun publish() { calls += "publish" }
            override fun markChanged() { calls += "mark" }
        }
        // It must mark the change before publishing it.
        DelayedTask(state, 0).run()
        assertEquals(listOf("mark", "publish"), calls)
    }

    @Test
    fun taskCallbackForwardsTheOutcomeAndKeepsTheCloseCompleter() {
        val result = TaskCompletionSource<Any?>()
        // Tasks.forResult is already complete, so then() copies its result into the source at
        // once.
        TaskCallback(result).then(Tasks.forResult("done"))
        assertEquals("done", result.task.result)
        val failed = TaskCompletionSource<Any?>()
        val error = IllegalStateException("no")
        // A failed task passes its exception through as is, not wrapped.
        TaskCallback(failed).then(Tasks.forException<Any>(error))
        assertEquals(error, failed.task.exception)

        // CallbackToFutureAdapter.getFuture calls the resolver at once, which hands its completer
        // to output.
        val output = SurfaceCompleter()
        val closed = CallbackToFutureAdapter.getFuture(TaskCallback(output))
        // Setting that completer is what completes the future getFuture returned.
        output.completer.set(null)
        assertTrue(closed.isDone)
    }

    @Test
    fun divItemsCompareByKindIdCustomTypeResolvedOrientationAndChildren() {
        // The resolver knows only the variable axis, with the value vertical.
        val resolver = expressions.ExpressionResolver { if (it == "axis") "vertical" else null }
        val byVariable = expressions.Expression<Any?> { it.get("axis") }
        // tree varies only in its customType and orientation arguments, so each assertion below
        // isolates one of them.
        fun tree(customType: String, orientation: expressions.Expression<Any?>) = jf.h_2(
            jf.d1_2("root", orientation, listOf(jf.h_2(jf.a6_2(null)), jf.h_2(jf.l1_2("c", customType))))
        )
        // A variable that resolves to vertical equals the constant vertical, so orientations
        // compare by their resolved values.
        assertTrue(div.util.DivEquality.areEqual(tree("chart", byVariable), tree("chart") { "vertical" }, resolver))
        // A different custom type is enough to make the trees unequal.
        assertFalse(div.util.DivEquality.areEqual(tree("chart", byVariable), tree("map", byVariable), resolver))
        assertFalse(div.util.DivEquality.areEqual(tree("chart", byVariable), tree("chart") { "horizontal" }, resolver))
        // states are found by id; a state missing on either side is never equal
        val selector = expressions.Expression { jf.n1_2.TransitionSelector.DATA_CHANGE }
        val old = jf.n1_2(listOf(jf.n1_2.State(tree("chart", byVariable), 1L)), selector)
        val new = jf.n1_2(listOf(jf.n1_2.State(tree("chart", byVariable), 1L)), selector)
        // State id 1 exists on both sides with equal trees, so they are equal; id 2 exists on
        // neither, so they are not.
        assertTrue(div.util.DivEquality.areStatesEqual(old, new, 1L, resolver))
        assertFalse(div.util.DivEquality.areStatesEqual(old, new, 2L, resolver))
        // data changes are animated under DATA_CHANGE and ANY_CHANGE only
        assertTrue(old.isVisible(resolver))
        // An empty list under STATE_CHANGE is not visible.
        assertFalse(jf.n1_2(emptyList(), { jf.n1_2.TransitionSelector.STATE_CHANGE }).isVisible(resolver))
    }

    @Test
    fun transitionUtilsBuildsTheTransitionEachAnimationKindNames() {
        // The duration variable resolves to 300L for every spec below.
        val resolver = expressions.ExpressionResolver { if (it == "duration") 300L else null }
        // spec fills the kind, a duration read from the resolver, EASE easing, an optional value
        // wrapped as an expression, and any child specs.
        fun spec(kind: AnimationSpec.Kind, active: Double? = null, items: List<AnimationSpec>? = null) = AnimationSpec(
            { kind }, { it.get("duration") as Long }, { AnimationSpec.Easing.EASE },
            active?.let { value -> expressions.Expression { value } }, null, items
        )
        val set = app.util.TransitionUtils.buildTransition(
            spec(AnimationSpec.Kind.SET, items = listOf(
                spec(AnimationSpec.Kind.FADE), spec(AnimationSpec.Kind.TRANSLATE, 24.0), spec(AnimationSpec.Kind.SCALE)
            )), SlideSpec.Edge.BOTTOM, true, resolver
        ) as TransitionSet
        // The set takes the resolved 300 ms duration.
        assertEquals(300L, set.duration)
        assertTrue(set.interpolator is ease.EaseLookupTable)
        assertTrue(set.getTransitionAt(0) is Fade)
        // The 24.0 given to TRANSLATE becomes the slide's offset of 24f, and the slide edge is the
        // BOTTOM passed to buildTransition.
        assertEquals(24f, (set.getTransitionAt(1) as transitions.SlideTransition).offset)
        assertEquals(SlideSpec.Edge.BOTTOM, (set.getTransitionAt(1) as transitions.SlideTransition).edge)
        // without a value for the image state the scale stays at 1
        assertEquals(1f, (set.getTransitionAt(2) as transitions.ScaleTransition).scale)
        // NO_ANIMATION builds no transition at all.
        assertNull(app.util.TransitionUtils.buildTransition(spec(AnimationSpec.Kind.NO_ANIMATION), SlideSpec.Edge.LEFT, true, resolver))
        // indexToValue maps 2 to 3 and 7 to 1.
        assertEquals(3, app.util.TransitionUtils.indexToValue(2))
        assertEquals(1, app.util.TransitionUtils.indexToValue(7))
    }

    @Test
    fun ruleCheckerCodesAndTheSettledCaptureResult() {
        // The constructor code changes what validate accepts: code 5 accepts 0L while code 19
        // rejects it.
        assertFalse(app.camera.RuleChecker(10).validate(0.0))
        assertFalse(app.camera.RuleChecker(19).validate(0L))
        assertTrue(app.camera.RuleChecker(5).validate(0L))
        assertFalse(app.camera.RuleChecker(30).validate(""))
        // The cursor has one column and one row, and use closes it after apply returns true.
        android.database.MatrixCursor(arrayOf("a")).apply { addRow(arrayOf(1)) }.use {
            assertEquals(true, app.camera.RuleChecker(0).apply(it))
        }
        // Autofocus is held at continuous-picture and passively focused, so only the exposure
        // state varies.
        fun result(aeState: Int) = TotalCaptureResultBuilder.newBuilder()
            .set(CaptureResult.CONTROL_AF_MODE, CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED)
            .set(CaptureResult.CONTROL_AE_STATE, aeState)
            .build()
        // a flash-required exposure has settled when the flash (not the torch) will fire
        assertTrue(app.camera.RuleChecker(0).check(result(CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED)))
        // isResultReady called with true rejects the same flash-required result that check
        // accepts.
        assertFalse(app.camera.CapturePipeline.isResultReady(result(CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED), true))
        assertFalse(app.camera.RuleChecker(0).check(result(CaptureResult.CONTROL_AE_STATE_SEARCHING)))
    }

    @Test
    fun deferredTasksDropAnInactiveUseCaseAndAFinishedOperation() {
        // Both use cases start attached; after the task runs for capture, only preview remains in
        // the session.
        val camera = app.camera.CameraController()
        camera.attachState.attached += mapOf("preview" to true, "capture" to true)
        app.camera.DeferredTask(0, camera, "capture").run()
        assertEquals(listOf("preview"), camera.sessionUseCases)

        val effects = app.camera.EffectsController()
        val operation = app.camera.EffectsController.Operation()
        effects.pendingOperations += operation
        effects.runningOperations += operation
        // The operation sits in both lists, and this task removes it from both.
        app.camera.DeferredTask(1, effects, operation).run()
        assertTrue(effects.pendingOperations.isEmpty() && effects.runningOperations.isEmpty())
    }

    @Test
    fun lifecycleTaskPausesAndStopsOnlyWhenNoActivityHoldsThem() {
        val process = app.camera.ProcessLifecycle()
        // The process starts resumed with no pause sent and one started activity.
        process.registry.currentState = Lifecycle.State.RESUMED
        process.pauseSent = false
        process.startedCounter = 1
        app.camera.LifecycleTask(process, 1).run()
        // With one activity still started, the task pauses only, leaving STARTED.
        assertEquals(Lifecycle.State.STARTED, process.registry.currentState)
        process.startedCounter = 0
        app.camera.LifecycleTask(process, 1).run()
        // With no started activity, the same task stops the process, moving it to CREATED and
        // recording stopSent.
        assertEquals(Lifecycle.State.CREATED, process.registry.currentState)
        assertTrue(process.stopSent)
    }

    @Test
    fun saveErrorsReachTheSavedImageCallbackWithTheirCode() {
        val errors = mutableListOf<ImageCaptureException>()
        val callback = object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) = Unit
            override fun onError(exception: ImageCaptureException) { errors += exception }
        }
        val saver = androidx.camera.core.k_2(androidx.camera.core.`h_2$c`(callback))
        val cause = java.io.IOException("disk full")
        // The first failure carries an IOException cause; the second carries no cause.
        app.callbacks.DispatchRunnable(saver, androidx.camera.core.k_2.b_2.FILE_IO_FAILED, "not written", cause, 0).run()
        app.callbacks.DispatchRunnable(saver, androidx.camera.core.k_2.b_2.ENCODE_FAILED, "not encoded", null, 0).run()
        // FILE_IO_FAILED reaches the callback as ERROR_FILE_IO; ENCODE_FAILED reaches it as
        // ERROR_UNKNOWN.
        assertEquals(listOf(ImageCapture.ERROR_FILE_IO, ImageCapture.ERROR_UNKNOWN), errors.map { it.imageCaptureError })
        assertEquals(cause, errors[0].cause)
    }

    @Test
    fun sessionEventHandlerEncodesEventsAndKeepsThePipelineCloseCompleter() {
        val handler = app.callbacks.SessionEventHandler(sessions.SessionEventLogger())
        val bytes = handler.apply(sessions.SessionEvent(mapOf("name" to "é")))
        assertEquals("{\"name\":\"é\"}", String(bytes, Charsets.UTF_8))
        // The JSON has 12 characters, but é takes two bytes in UTF-8, giving 13.
        assertEquals(13, bytes.size)

        val pipeline = app.callbacks.ProcessorPipeline()
        val closed = adapter.FutureAdapter.getFuture(app.callbacks.SessionEventHandler(pipeline))
        // The future's description carries the CaptureProcessorPipeline-close tag.
        assertTrue(closed.toString().contains("CaptureProcessorPipeline-close"))
        // Completing the pipeline's stored closeCompleter completes the future.
        pipeline.closeCompleter!!.set(null)
        assertTrue(closed.isDone)
    }
}

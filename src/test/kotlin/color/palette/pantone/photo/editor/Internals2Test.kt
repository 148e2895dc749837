package color.palette.pantone.photo.editor

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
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
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val seen = mutableListOf<String>()
        server.createContext("/") { exchange ->
            seen += exchange.requestMethod + " " + exchange.requestURI + " " + exchange.requestHeaders.getFirst("Connection")
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            BackgroundTask("http://127.0.0.1:${server.address.port}/ping", 2).run()
        } finally {
            server.stop(0)
        }
        assertEquals(listOf("GET /ping close"), seen)
        // a malformed address is only logged
        BackgroundTask("no url", 2).run()
    }

    @Test
    fun delayedTaskMarksTheChangeBeforePublishingIt() {
        val calls = mutableListOf<String>()
        val state = object : app.rules.m0_2() {
            override fun a() { calls += "publish" }
            override fun b() { calls += "mark" }
        }
        DelayedTask(state, 0).run()
        assertEquals(listOf("mark", "publish"), calls)
    }

    @Test
    fun taskCallbackForwardsTheOutcomeAndKeepsTheCloseCompleter() {
        val result = TaskCompletionSource<Any?>()
        TaskCallback(result).then(Tasks.forResult("done"))
        assertEquals("done", result.task.result)
        val failed = TaskCompletionSource<Any?>()
        val error = IllegalStateException("no")
        TaskCallback(failed).then(Tasks.forException<Any>(error))
        assertEquals(error, failed.task.exception)

        val output = SurfaceCompleter()
        val closed = CallbackToFutureAdapter.getFuture(TaskCallback(output))
        output.completer.set(null)
        assertTrue(closed.isDone)
    }
}

/*
 * Bundles a kind code with a target and an argument, so one Runnable class can carry five
 * different jobs, and run() casts both objects according to kind. Kind 0 waits for a
 * DeferrableSurface to finish terminating and updates its counters. Kind 1 copies a request and
 * its size into fields of the target's f member. Kind 2 runs a task and reports its failure to the
 * task's runner, and every other kind passes target and argument to a static helper.
 */
package app.rules;

import android.graphics.SurfaceTexture;
import android.util.Size;

import com.yandex.mobile.ads.impl.n20;
import com.yandex.mobile.ads.impl.u11;
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration;

import logging.Logger;
import tasks.TaskRunner;

// Runs one of several deferred actions, selected by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run(); target and argument must have the types that branch casts to,
     * or run() throws ClassCastException.
     */
    public final int kind;

    public final Object target;
    public final Object argument;

    public DispatchRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final DeferrableSurface surface = (DeferrableSurface) target;
                final String s = (String) argument;
                surface.getClass();
                try {
                    // Blocks until the termination future completes; on success the static
                    // surfaceCount drops by one and is logged together with usedCount.
                    surface.terminationFuture.get();
                    surface.logCounts(DeferrableSurface.surfaceCount.decrementAndGet(), DeferrableSurface.usedCount.get(), "Surface terminated");
                    return;
                }
                catch (Exception ex) {
                    // A failed, cancelled or interrupted wait logs the stack-trace text passed as
                    // argument, then throws. The thrown message includes closed and useCount, read
                    // under the surface's lock so both come from one consistent state.
                    Logger.error("DeferrableSurface",
                            "Unexpected surface termination for " + surface + "\nStack Trace:\n" + s);
                    synchronized (surface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.closed, surface.useCount), ex);
                    }
                }
            case 1:
                final androidx.camera.view.d_2 viewImpl = (androidx.camera.view.d_2) target;
                final androidx.camera.core.r_2 surfaceRequest = (androidx.camera.core.r_2) argument;
                final androidx.camera.view.d_2.b_2 callback = viewImpl.f;
                callback.a();
                callback.c = surfaceRequest;
                final Size size = surfaceRequest.b;
                callback.b = size;
                callback.e = false;
                // When b() returns false, the holder of this$0.e is given a fixed size equal to
                // the request's (for example 1920x1080), and the method returns to wait for a new
                // surface. When b() returns true, nothing more happens here.
                if (!callback.b()) {
                    Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    callback.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            case 2:
                final Runnable runnable = (Runnable) target;
                final TaskRunner.Handle handle = (TaskRunner.Handle) argument;
                // A task exception is passed to the handle's outer runner through onTaskFailed and
                // then rethrown, so it still reaches the calling thread; the handle must be a
                // TaskRunner.Worker.
                try {
                    runnable.run();
                    return;
                }
                catch (Exception ex) {
                    ((TaskRunner.Worker) handle).outer.onTaskFailed(ex);
                    throw ex;
                }
            case 3:
                n20.b((n20) target, (InstreamAdRequestConfiguration) argument);
                return;
            // Covers kind 4 and any other value outside 0..3.
            default:
                u11.b(
                        (u11) target,
                        (SurfaceTexture) argument
                );
        }
    }
}

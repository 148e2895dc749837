/*
 * Wraps a Surface with a use count, a closed flag and a termination future, all guarded by lock.
 * Users bracket each use with incrementUseCount and decrementUseCount, and close may come before
 * or after. Termination needs both a closed surface and a use count of zero, so whichever comes
 * last completes the future.
 */
package app.rules;

import android.util.Log;
import android.view.Surface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

import adapter.AdapterFuture;
import adapter.FutureAdapter;
import executors.ExecutorProvider;

/**
 * A surface that counts its users. It terminates once it is closed and no user is left; the
 * termination future completes then.
 */
public class DeferrableSurface {
    /** Surfaces made and not yet terminated. */
    public static final AtomicInteger surfaceCount = new AtomicInteger(0);
    /** Surfaces that have at least one user. */
    public static final AtomicInteger usedCount = new AtomicInteger(0);

    /**
     * Guards closed, useCount and terminationCompleter together, so read or change them only while
     * holding it.
     */
    public final Object lock = new Object();
    public boolean closed;
    public int useCount;
    /**
     * Taken and set to null under lock before it is completed, so these methods complete the
     * future at most once.
     */
    public FutureAdapter.Completer terminationCompleter;
    public final AdapterFuture terminationFuture;
    private final Surface surface;

    public DeferrableSurface(final Surface surface) {
        this.surface = surface;
        terminationFuture = FutureAdapter.getFuture(new DeferrableTermination(this));
        logCounts(surfaceCount.incrementAndGet(), usedCount.get(), "Surface created");
        // The stack trace of the creation is logged if the surface terminates abnormally.
        terminationFuture.addListener(
                new DispatchRunnable(0, this, Log.getStackTraceString(new Exception())),
                ExecutorProvider.defaultExecutor());
    }

    /** The surface, or a failed future once the surface is closed. */
    public final ListenableFuture<Surface> getSurface() {
        synchronized (lock) {
            if (closed) {
                // A closed surface fails new requests even while earlier users still hold it.
                return Futures.immediateFailedFuture(new IllegalStateException("DeferrableSurface already closed."));
            }
            return Futures.immediateFuture(surface);
        }
    }

    public final ListenableFuture<Object> getTerminationFuture() {
        // Callers get a wrapper, so cancelling it leaves the real termination future running.
        return Futures.nonCancellationPropagating(terminationFuture);
    }

    public final void incrementUseCount() {
        synchronized (lock) {
            // Once the surface is closed, only one that is still in use can gain users; an unused
            // closed surface is final.
            if (useCount == 0 && closed) {
                throw new IllegalStateException("Cannot begin use on a closed surface.");
            }
            useCount++;
            // usedCount changes only on the step from 0 to 1, so two users of one surface count
            // once.
            if (useCount == 1) {
                logCounts(surfaceCount.get(), usedCount.incrementAndGet(), "New surface in use");
            }
        }
    }

    public final void decrementUseCount() {
        FutureAdapter.Completer completer = null;
        synchronized (lock) {
            // A decrement without a matching increment throws instead of letting the count go
            // negative.
            if (useCount == 0) {
                throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
            }
            useCount--;
            if (useCount == 0) {
                logCounts(surfaceCount.get(), usedCount.decrementAndGet(), "Surface no longer in use");
                // Example: with a use count of 1, close() leaves the future pending; this
                // decrement then reaches 0 and completes it.
                if (closed) {
                    completer = terminationCompleter;
                    terminationCompleter = null;
                }
            }
        }
        // The completer is called outside lock, so listeners that the completion triggers do not
        // run while lock is held.
        if (completer != null) {
            completer.set(null);
        }
    }

    /** Closes the surface; it terminates now if unused, else when the last user is done. */
    public final void close() {
        FutureAdapter.Completer completer = null;
        synchronized (lock) {
            if (!closed) {
                closed = true;
                if (useCount == 0) {
                    completer = terminationCompleter;
                    terminationCompleter = null;
                }
            }
        }
        if (completer != null) {
            completer.set(null);
        }
    }

    public final void logCounts(final int surfaces, final int used, final String message) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + surfaces + ", used_surfaces=" + used + "](" + this + "}");
    }
}

package app.rules;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import adapter.AdapterFuture;
import adapter.FutureAdapter;
import executors.ExecutorProvider;
import futures.CombinedFuture;
import futures.FutureUtils;

/**
 * Ties a completer to one combined future over a list of futures and fails the completer with a
 * timeout if that future is not done within 5000 ms. attachCompleter combines a snapshot of the
 * list and schedules the timeout. It then makes the completer's own future cancel the combined
 * one, and sends the combined result to a SurfaceListCallback along with the scheduled timeout
 * handle.
 */
public final class ScheduledSurfaceList implements FutureAdapter.Resolver {
    public final boolean propagateCancel;
    public final List surfaces;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final long timeoutMillis;

    /**
     * timeoutMillis is fixed at 5000 and propagateCancel at false; no code outside sets either.
     */
    public ScheduledSurfaceList(final ArrayList surfaces, final ScheduledExecutorService scheduler, final Executor executor) {
        this.surfaces = surfaces;
        this.scheduler = scheduler;
        this.executor = executor;
        this.timeoutMillis = 5000L;
        this.propagateCancel = false;
    }

    @Override
    public final String attachCompleter(final FutureAdapter.Completer completer) {
        final Executor executor = this.executor;
        final long timeoutMillis = this.timeoutMillis;
        // Copies the list, so later changes to surfaces don't change the set being combined.
        final CombinedFuture listFuture = new CombinedFuture<>(new ArrayList<>(this.surfaces), false, ExecutorProvider.defaultExecutor());
        final boolean propagateCancel = this.propagateCancel;
        // Scheduled before the callback is added, so its handle can be passed to
        // SurfaceListCallback. After 5000 ms it queues a TimeoutCanceller, which fails the
        // completer only if listFuture is still pending.
        final ScheduledFuture<?> schedule = this.scheduler.schedule(new ScheduleTask(executor, listFuture, completer, timeoutMillis), timeoutMillis, TimeUnit.MILLISECONDS);
        final Runnable cancelTask = () -> listFuture.cancel(true);
        final AdapterFuture adapterFuture = completer.future;
        // With no completer future, nothing on that side cancels listFuture. Otherwise any
        // completion of that future cancels listFuture with interruption.
        if (adapterFuture != null) {
            adapterFuture.addListener(cancelTask, executor);
        }
        FutureUtils.addCallback(listFuture, new SurfaceListCallback(propagateCancel, completer, schedule), executor);
        return "surfaceList";
    }
}

/*
 * Runs when the surface-list timeout fires and moves the timeout check onto the given executor by
 * submitting a TimeoutCanceller built from its own fields, instead of checking inline in this
 * task.
 */
package app.rules;

import java.util.concurrent.Executor;

import adapter.FutureAdapter;
import concurrent.ResultFuture;
import futures.CombinedFuture;

public final class ScheduleTask implements Runnable {
    public final ResultFuture futureList;
    public final Executor executor;
    public final FutureAdapter.Completer callback;
    /**
     * Passed through to TimeoutCanceller, which uses it only in its error message.
     */
    public final long timeout;

    public ScheduleTask(final Executor executor, final CombinedFuture futureList, final FutureAdapter.Completer callback, final long timeout) {
        this.futureList = futureList;
        this.executor = executor;
        this.callback = callback;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        executor.execute(new TimeoutCanceller(futureList, callback, timeout));
    }
}

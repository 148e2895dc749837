/*
 * Checks once, when run, whether a future has finished. If it has not, the completer is failed
 * with a TimeoutException and the future is cancelled with interruption.
 */
package app.rules;

import java.util.concurrent.TimeoutException;

import adapter.FutureAdapter;
import concurrent.ResultFuture;

public final class TimeoutCanceller implements Runnable {
    public final ResultFuture future;
    public final FutureAdapter.Completer callback;
    public final long timeout;

    public TimeoutCanceller(final ResultFuture future, final FutureAdapter.Completer callback, final long timeout) {
        this.future = future;
        this.callback = callback;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        if (!this.future.isDone()) {
            // The message ends with the raw timeout, so 5000 gives "Cannot complete surfaceList
            // within 5000". The completer is failed before cancel is triggered.
            final TimeoutException ex = new TimeoutException("Cannot complete surfaceList within " + this.timeout);
            this.callback.setException(ex);
            this.future.cancel(true);
        }
    }
}

/*
 * A thin wrapper over Guava's Futures.addCallback.
 */
package futures;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** Calls back on the executor once the future is done. */
    public static <V> void addCallback(final ListenableFuture<V> future, final FutureCallback<? super V> callback,
            final Executor executor) {
        // Exactly one of onSuccess or onFailure runs on executor. With a direct executor it runs
        // at once if the future is already done.
        Futures.addCallback(future, callback, executor);
    }
}

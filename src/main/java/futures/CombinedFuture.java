/*
 * Combines a list of futures into one future of their results through Guava's allAsList or
 * successfulAsList, and takes on that future's outcome.
 */
package futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

import concurrent.ResultFuture;

/**
 * The results of several futures as one list, in their order. When allMustSucceed is false a failed
 * or cancelled input gives null in its place; cancelling the list cancels the inputs.
 */
public final class CombinedFuture<V> extends AbstractFuture<List<V>> implements ResultFuture<List<V>> {
    public CombinedFuture(final List<? extends ListenableFuture<? extends V>> futures,
            final boolean allMustSucceed, final Executor executor) {
        // With allMustSucceed, the first failed input fails the whole list.
        final ListenableFuture<List<V>> all = allMustSucceed
                ? Futures.<V>allAsList(futures) : Futures.<V>successfulAsList(futures);
        // setFuture makes this future finish exactly when all does, with its result or its
        // failure.
        setFuture(all);
    }
}

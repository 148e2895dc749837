/*
 * Settles a completer with the outcome of a future list and then cancels the timeout that guards
 * that future. On success, the completer receives a copy of the list, so later changes to the
 * original do not reach it. On failure, the completer is either cancelled or set to an empty list,
 * as chosen by propagateCancel at construction. In both cases the timeout is cancelled only after
 * the completer is settled.
 */
package app.rules;

import com.google.common.util.concurrent.FutureCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import adapter.FutureAdapter;

/**
 * Hands the surfaces of a finished list to the completer and stops its timeout. A failed list
 * (cancelled by the timeout, say) gives an empty list, unless the completer already holds the
 * timeout's exception.
 */
public final class SurfaceListCallback implements FutureCallback<List<Object>> {
    private final boolean propagateCancel;
    private final FutureAdapter.Completer completer;
    private final ScheduledFuture<?> timeout;

    public SurfaceListCallback(final boolean propagateCancel, final FutureAdapter.Completer completer,
            final ScheduledFuture<?> timeout) {
        this.propagateCancel = propagateCancel;
        this.completer = completer;
        this.timeout = timeout;
    }

    @Override
    public void onSuccess(final List<Object> result) {
        completer.set(new ArrayList<>(result));
        // Passing true lets the cancel interrupt the timeout task if it has already started
        // running.
        timeout.cancel(true);
    }

    @Override
    public void onFailure(final Throwable throwable) {
        if (propagateCancel) {
            completer.setCancelled();
        } else {
            completer.set(Collections.emptyList());
        }
        timeout.cancel(true);
    }
}

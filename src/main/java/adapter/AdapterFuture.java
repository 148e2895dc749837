/*
 * Is the future side of FutureAdapter: Completer sets its value or failure, and while it is
 * pending its description shows the completer's tag.
 */
package adapter;

import com.google.common.util.concurrent.AbstractFuture;

/** The future FutureAdapter hands out; only its completer sets it. */
public final class AdapterFuture extends AbstractFuture<Object> {
    private final FutureAdapter.Completer completer;

    AdapterFuture(final FutureAdapter.Completer completer) {
        this.completer = completer;
    }

    /**
     * Re-declared here so that Completer, in the same package, may call AbstractFuture's protected
     * setters.
     */
    @Override
    protected boolean set(final Object value) {
        return super.set(value);
    }

    @Override
    protected boolean setException(final Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    protected String pendingToString() {
        return "tag=[" + completer.tag + "]";
    }
}

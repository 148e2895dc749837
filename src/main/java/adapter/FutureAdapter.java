/*
 * Builds an AdapterFuture and its Completer, links them both ways and then gives the completer to
 * the resolver, whose return value becomes the tag shown while pending. Later calls on the
 * completer finish the future.
 */
package adapter;

/**
 * Turns a callback into a future: the resolver receives a completer and hands the result, the
 * failure or the cancellation to it later.
 */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public interface Resolver {
        /** Stores the completer; the returned object only names the future in its toString. */
        Object attachCompleter(Completer completer) throws Exception;
    }

    public static AdapterFuture getFuture(final Resolver resolver) {
        final Completer completer = new Completer();
        final AdapterFuture future = new AdapterFuture(completer);
        // Linked before the resolver runs, so a resolver that completes at once already reaches
        // the future.
        completer.future = future;
        try {
            completer.tag = resolver.attachCompleter(completer);
        } catch (Exception ex) {
            // A throwing resolver fails the future instead of the caller, and the future is still
            // returned.
            future.setException(ex);
        }
        return future;
    }

    public static final class Completer {
        public AdapterFuture future;
        public Object tag;

        public boolean set(final Object value) {
            return future != null && future.set(value);
        }

        public boolean setException(final Throwable throwable) {
            return future != null && future.setException(throwable);
        }

        public boolean setCancelled() {
            return future != null && future.cancel(true);
        }
    }
}

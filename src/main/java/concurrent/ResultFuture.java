package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

/** A future whose result is delivered to listeners. */
public interface ResultFuture<V> extends ListenableFuture<V> {
}

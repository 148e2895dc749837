/*
 * Single-method interface that maps a value to a non-null result object.
 */
package channel;

import org.jetbrains.annotations.NotNull;

public interface ResultFactory<E> {
    @NotNull
    Object createResult(E value);
}

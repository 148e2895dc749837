package channel;

import kotlinx.coroutines.internal.Symbol;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ConflatedChannel.f calls tryResume under its lock, and calls resume and then resumeValue only
 * after releasing it.
 */
public interface Send<E> {
    /**
     * Tries to hand the element over.
     *
     * @return a non-null token if the hand-over succeeded, {@code null} otherwise.
     */
    @Nullable
    Symbol tryResume(Object element);

    /**
     * Returns the value to be passed further once the element was handed over.
     */
    @NotNull
    Object resumeValue();

    /**
     * Completes the hand-over of the given element.
     */
    void resume(E element);
}

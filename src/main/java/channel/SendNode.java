/*
 * Abstract list node implementing Send, whose resumeValue always yields hk.b_2.b and whose
 * cancellation handler defaults to null, while subclasses supply tryResume, resume and
 * resumeClosed.
 */
package channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Queued node that an offered element can be handed to.
 */
public abstract class SendNode<E> extends kotlinx.coroutines.internal.LockFreeLinkedListNode implements Send<E> {
    @Override
    public final Object resumeValue() {
        return hk.b_2.b;
    }

    @Nullable
    public Function1<Throwable, Unit> cancellationHandler(E element) {
        return null;
    }

    public abstract void resumeClosed(@NotNull hk.h_2<?> closed);
}

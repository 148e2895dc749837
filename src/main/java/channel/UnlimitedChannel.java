package channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.Symbol;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Channel with unlimited buffer that does not suspend the sender, growing its buffer indefinitely.
 */
public final class UnlimitedChannel<E> extends hk.a_2<E> {
    public UnlimitedChannel(@Nullable Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    @NotNull
    public final Object f(E element) {
        Object result;
        // Loops until super.f hands the element over, the element is appended, or a hk.h_2 is met.
        // Only hk.b_2.c leads to appending.
        while (true) {
            result = super.f(element);
            Symbol success = hk.b_2.b;
            if (result == success) {
                return success;
            }
            if (result != hk.b_2.c) {
                break;
            }
            // no receiver took the element: append it to the queue unless a receiver is last
            kotlinx.coroutines.internal.LockFreeLinkedListHead queue = this.c;
            hk.c_2.a_2 buffered = new hk.c_2.a_2<>(element);
            Send receive;
            // Rereads the tail until a Send is last or prev.addNext appends it. A failed append
            // means the tail changed.
            while (true) {
                kotlinx.coroutines.internal.LockFreeLinkedListNode prev = queue.getPrevNode();
                if (prev instanceof Send) {
                    receive = (Send) prev;
                    break;
                }
                if (prev.addNext(buffered, queue)) {
                    receive = null;
                    break;
                }
            }
            if (receive == null) {
                return success;
            }
            // A trailing Send that is not a hk.h_2 sends the loop back to super.f.
            if (receive instanceof hk.h_2) {
                return receive;
            }
            // retry on a waiting receiver
        }
        // Any result other than hk.b_2.b, hk.b_2.c or a hk.h_2 is rejected.
        if (!(result instanceof hk.h_2)) {
            throw new IllegalStateException("Invalid offerInternal result " + result);
        }
        return result;
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final boolean k() {
        return true;
    }
}

/*
 * Keeps one slot, value, guarded by lock and holding either one element or the hk.b_2.a marker. f
 * returns any non-null d() result as is. Otherwise, while the slot holds the marker, f offers the
 * element to receivers from g(), and it stores the element in the slot when none accepts. l
 * empties the slot, and c, i and k also take the lock, so every access to value is serialized.
 */
package channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.Symbol;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Channel that buffers at most one element: a newly sent element replaces the buffered one,
 * so only the most recently sent element is received.
 */
public final class ConflatedChannel<E> extends hk.a_2<E> {
    @NotNull
    public final ReentrantLock lock = new ReentrantLock();
    @Nullable
    public Object value = hk.b_2.a; // guarded by lock

    public ConflatedChannel(@Nullable Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    @NotNull
    public final String c() {
        lock.lock();
        try {
            return "(value=" + value + ")";
        } finally {
            lock.unlock();
        }
    }

    @Override
    @NotNull
    public final Object f(E element) {
        lock.lock();
        Send<E> receive = null;
        try {
            // do not conflate if already closed
            hk.h_2 closed = d();
            if (closed != null) {
                return closed;
            }
            // if we have a waiting receiver, hand the element over directly
            if (value == hk.b_2.a) {
                // A null from tryResume moves on to the next g() result, while a null from g()
                // leaves receive null, so the element is buffered instead.
                while ((receive = g()) != null) {
                    if (receive instanceof hk.h_2) {
                        return receive;
                    }
                    if (receive.tryResume(element) != null) {
                        break;
                    }
                }
            }
            if (receive == null) {
                // no waiting receivers -- conflate the element
                Object old = value;
                UndeliveredElementException undelivered = null;
                // Replacing a buffered element passes the old one to the callback in this.b, and
                // any exception it raises is captured here instead of being thrown at once.
                if (old != hk.b_2.a) {
                    Function1<E, Unit> onUndelivered = this.b;
                    if (onUndelivered != null) {
                        @SuppressWarnings("unchecked") E oldElement = (E) old;
                        undelivered = OnUndeliveredElementKt.callUndeliveredElementCatchingException(
                                onUndelivered, oldElement, null);
                    }
                }
                // Storing before rethrowing means a failing callback still leaves the newest
                // element in the slot.
                this.value = element;
                if (undelivered != null) {
                    throw undelivered;
                }
                return hk.b_2.b;
            }
        } finally {
            // The lock is released before a matched receiver is resumed, so its resume code never
            // runs while the lock is held.
            lock.unlock();
        }
        // outside of the lock
        receive.resume(element);
        return receive.resumeValue();
    }

    @Override
    public final boolean i(@NotNull SendNode<? super E> receive) {
        lock.lock();
        try {
            return super.i(receive);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean j() {
        return false;
    }

    @Override
    public final boolean k() {
        lock.lock();
        try {
            return value == hk.b_2.a;
        } finally {
            lock.unlock();
        }
    }

    @Override
    @Nullable
    public final Object l() {
        lock.lock();
        Object result;
        try {
            result = this.value;
            Symbol empty = hk.b_2.a;
            if (result == empty) {
                Object closed = d();
                // With nothing buffered, a non-null d() result is returned, otherwise hk.b_2.d,
                // and the slot stays unchanged.
                return closed == null ? hk.b_2.d : closed;
            }
            this.value = empty;
        } finally {
            lock.unlock();
        }
        return result;
    }
}

// Stand-in for kotlinx.coroutines' former AbstractChannel (coroutines 1.6 and before; current
// versions have none): the receiving side over c_2's queue. Receivers wait in the queue as
// SendNode nodes; j() says the buffer is always empty, k() that it is empty now, l() polls.
package hk;

import channel.ReceiveNode;
import channel.SendNode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.Symbol;

public abstract class a_2<E> extends c_2<E> {
    protected a_2(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    /** True when the channel keeps no elements of its own (they wait in the queue). */
    protected abstract boolean j();

    /** True when the channel's own buffer holds no element now. */
    protected abstract boolean k();

    /** A receiver suspended until an element is handed to it. */
    static final class ReceiveElement<E> extends SendNode<E> {
        private final Continuation<Object> cont;
        private boolean resumed;

        ReceiveElement(Continuation<Object> cont) {
            this.cont = cont;
        }

        @Override
        public synchronized Symbol tryResume(Object element) {
            if (resumed) {
                return null;
            }
            resumed = true;
            return b_2.RESUME_TOKEN;
        }

        @Override
        public void resume(E element) {
            cont.resumeWith(element);
        }

        @Override
        public void resumeClosed(h_2<?> closed) {
            cont.resumeWith(ResultKt.createFailure(closed.receiveException()));
        }
    }

    /**
     * Takes an element: from the first waiting or buffered sender, or the Closed token; b_2.d when
     * there is none.
     */
    protected Object l() {
        while (true) {
            LockFreeLinkedListNode first = c.getNextNode();
            if (first == c || !(first instanceof ReceiveNode)) {
                return b_2.d;
            }
            if (first instanceof h_2) {
                return first;
            }
            if (!first.remove()) {
                continue;
            }
            ReceiveNode send = (ReceiveNode) first;
            if (send.tryReceive() != null) {
                send.resumeReceive();
                return ((c_2.a_2<?>) send).a;
            }
            send.onCancelled();
        }
    }

    /** Queues a waiting receiver unless a sender waits or an element is buffered. */
    protected boolean i(SendNode<? super E> receive) {
        while (true) {
            LockFreeLinkedListNode prev = c.getPrevNode();
            if (prev instanceof ReceiveNode || (!j() && !k())) {
                return false;
            }
            if (prev.addNext(receive, c)) {
                return true;
            }
        }
    }

    /** Receives without waiting: the element, or null when there is none. */
    @SuppressWarnings("unchecked")
    public final E poll() {
        Object result = l();
        if (result == b_2.d) {
            return null;
        }
        if (result instanceof h_2) {
            throw sneaky(((h_2<?>) result).receiveException());
        }
        return (E) result;
    }

    /** Receives an element, suspending while there is none. Called as a suspend function. */
    @SuppressWarnings("unchecked")
    public final Object receive(Continuation<? super E> cont) {
        while (true) {
            Object result = l();
            if (result instanceof h_2) {
                throw sneaky(((h_2<?>) result).receiveException());
            }
            if (result != b_2.d) {
                return result;
            }
            ReceiveElement<E> node =
                    new ReceiveElement<>((Continuation<Object>) IntrinsicsKt.intercepted(cont));
            if (i(node)) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
    }
}

// Stand-in for kotlinx.coroutines' former AbstractSendChannel (coroutines 1.6 and before; current
// versions have none): one queue that holds the waiting receivers (SendNode), or else the waiting
// and buffered senders (ReceiveNode), and last the Closed token (h_2) once closed.
package hk;

import channel.ReceiveNode;
import channel.Send;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListHead;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.Symbol;

public abstract class c_2<E> {
    /** Called with an element that was sent but will never be received; may be null. */
    protected final Function1<E, Unit> b;
    /** The queue of waiting receivers or of waiting and buffered senders. */
    protected final LockFreeLinkedListHead c = new LockFreeLinkedListHead();

    @SuppressWarnings("unchecked")
    protected c_2(Function1<? super E, Unit> onUndeliveredElement) {
        this.b = (Function1<E, Unit>) onUndeliveredElement;
    }

    /** A sent element kept in the queue until it is received. */
    public static class a_2<E> extends ReceiveNode {
        public final E a;

        public a_2(E element) {
            this.a = element;
        }

        @Override
        public Object tryReceive() {
            return b_2.RESUME_TOKEN;
        }

        @Override
        public void resumeReceive() {
        }

        @Override
        public void onCancelled() {
        }
    }

    /** A sender suspended until a receiver takes its element. */
    static final class SendElement<E> extends a_2<E> {
        private final Continuation<? super Unit> cont;

        SendElement(E element, Continuation<? super Unit> cont) {
            super(element);
            this.cont = cont;
        }

        @Override
        public void resumeReceive() {
            cont.resumeWith(Unit.INSTANCE);
        }
    }

    /** Text describing the buffer, for toString. */
    protected String c() {
        return "";
    }

    /** The Closed token if the channel is closed for sending, else null. */
    protected final h_2<?> d() {
        LockFreeLinkedListNode last = c.getPrevNode();
        return last instanceof h_2 ? (h_2<?>) last : null;
    }

    /**
     * Hands the element to a waiting receiver: b_2.b when one took it, b_2.c when none waits, the
     * Closed token when closed.
     */
    protected Object f(E element) {
        while (true) {
            Send<E> receive = g();
            if (receive == null) {
                return b_2.c;
            }
            Symbol token = receive.tryResume(element);
            if (token != null) {
                receive.resume(element);
                return receive.resumeValue();
            }
        }
    }

    /** Removes and returns the first waiting receiver, or returns the Closed token; else null. */
    @SuppressWarnings("unchecked")
    protected final Send<E> g() {
        while (true) {
            LockFreeLinkedListNode first = c.getNextNode();
            if (first == c || !(first instanceof Send)) {
                return null;
            }
            if (first instanceof h_2 || first.remove()) {
                return (Send<E>) first;
            }
        }
    }

    /** Sends without waiting: true when taken or buffered, false when there is no room. */
    public final boolean offer(E element) {
        Object result = f(element);
        if (result == b_2.b) {
            return true;
        }
        if (result == b_2.c) {
            return false;
        }
        throw sneaky(((h_2<?>) result).sendException());
    }

    /** Sends the element, suspending while there is no room. Called as a suspend function. */
    public final Object send(E element, Continuation<? super Unit> cont) {
        while (true) {
            Object result = f(element);
            if (result == b_2.b) {
                return Unit.INSTANCE;
            }
            if (result instanceof h_2) {
                throw sneaky(((h_2<?>) result).sendException());
            }
            SendElement<E> node = new SendElement<>(element, IntrinsicsKt.intercepted(cont));
            while (true) {
                LockFreeLinkedListNode prev = c.getPrevNode();
                if (prev instanceof Send) {
                    break; // a receiver came or the channel closed: offer again
                }
                if (prev.addNext(node, c)) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
        }
    }

    /** Closes the channel; waiting receivers are resumed with the close. False if already closed. */
    @SuppressWarnings("unchecked")
    public boolean close(Throwable cause) {
        h_2<E> closed = new h_2<>(cause);
        while (true) {
            LockFreeLinkedListNode prev = c.getPrevNode();
            if (prev instanceof h_2) {
                return false;
            }
            if (prev.addNext(closed, c)) {
                break;
            }
        }
        LockFreeLinkedListNode prev;
        while ((prev = closed.getPrevNode()) instanceof channel.SendNode) {
            if (prev.remove()) {
                ((channel.SendNode<E>) prev).resumeClosed(closed);
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + (d() != null ? "closed" : "open") + "}" + c();
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneaky(Throwable e) throws T {
        throw (T) e;
    }
}

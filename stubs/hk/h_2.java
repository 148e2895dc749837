// Stand-in for kotlinx.coroutines' former channel Closed token (coroutines 1.6 and before): the
// last node of a closed channel's queue, both a receiver and a sender that report the close.
package hk;

import channel.ReceiveNode;
import channel.Send;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;
import kotlinx.coroutines.internal.Symbol;

public final class h_2<E> extends ReceiveNode implements Send<E> {
    /** The cause the channel was closed with, or null. */
    public final Throwable a;

    public h_2(Throwable cause) {
        this.a = cause;
    }

    /** What a sender gets from this closed channel. */
    public Throwable sendException() {
        return a != null ? a : new ClosedSendChannelException("Channel was closed");
    }

    /** What a receiver gets from this closed channel. */
    public Throwable receiveException() {
        return a != null ? a : new ClosedReceiveChannelException("Channel was closed");
    }

    @Override
    public Symbol tryResume(Object element) {
        return b_2.RESUME_TOKEN;
    }

    @Override
    public Object resumeValue() {
        return this;
    }

    @Override
    public void resume(E element) {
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

    @Override
    public String toString() {
        // Gives Closed[cause] without the hex identity that kotlinx.coroutines' own Closed prints
        // after its name.
        return "Closed[" + a + "]";
    }
}

/*
 * Subclass of hk.a_2 that passes the undelivered-element callback to its base and answers true
 * from both j() and k(), leaving everything else to the base.
 */
package channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Channel with no buffer.
 */
public final class RendezvousChannel<E> extends hk.a_2<E> {
    public RendezvousChannel(@Nullable Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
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

package channel;

import ah.b0_2;

import org.jetbrains.annotations.Nullable;

/**
 * Channel with no buffer.
 */
public final class RendezvousChannel<E> extends hk.a_2<E> {
    public RendezvousChannel(@Nullable mh.l_2<? super E, b0_2> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    /**
     * Both checks always return true. Everything else comes from hk.a_2.
     */
    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final boolean k() {
        return true;
    }
}

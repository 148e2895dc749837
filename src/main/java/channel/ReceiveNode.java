/*
 * Abstract linked-list node that declares receive operations, and its subclasses supply all the
 * behavior.
 */
package channel;

import org.jetbrains.annotations.Nullable;

public abstract class ReceiveNode extends kotlinx.coroutines.internal.LockFreeLinkedListNode {

    @Nullable
    public abstract Object tryReceive();

    public abstract void resumeReceive();

    @Nullable
    public abstract void onCancelled();
}

/*
 * Collects reported throwables and republishes them, after the fixedItems prefix, to every
 * registered callback. report appends to errors and then calls refresh, which rebuilds merged and
 * invokes each listener with merged and arguments.
 */
package overlay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

public final class ErrorReporter {

    @NotNull
    public final LinkedHashSet listeners = new LinkedHashSet();
    @NotNull
    public final ArrayList errors = new ArrayList();
    @NotNull
    public final ArrayList fixedItems = new ArrayList();
    @NotNull
    public final ArrayList merged = new ArrayList();
    @NotNull
    public final ArrayList arguments = new ArrayList();

    public final void report(@NotNull Throwable throwable) {
        this.errors.add(throwable);
        this.refresh();
    }

    public final void refresh() {
        ArrayList mergedList = this.merged;
        // Clearing first means fixedItems always come before errors and nothing from an earlier
        // refresh is repeated.
        mergedList.clear();

        for (Object element : this.fixedItems) {
            mergedList.add(element);
        }

        for (Object element : this.errors) {
            mergedList.add(element);
        }

        // Listeners run in insertion order, and each receives the same merged list object; an
        // element that is not a Function2 fails the cast with ClassCastException.
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            kotlin.jvm.functions.Function2 listener = (kotlin.jvm.functions.Function2) element;
            listener.invoke(this.merged, this.arguments);
        }

    }
}

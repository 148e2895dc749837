/*
 * Orders ItemRegistry.Item objects by the compareTo result of their getName() values; an argument
 * of any other type makes compare throw ClassCastException.
 */
package app.rules;

import java.util.Comparator;

public final class ByNameComparator implements Comparator {
    @Override
    public final int compare(final Object lhs, final Object rhs) {
        final ItemRegistry.Item item = (ItemRegistry.Item) lhs;
        final ItemRegistry.Item item2 = (ItemRegistry.Item) rhs;
        return item.getName().compareTo(item2.getName());
    }
}

/*
 * Holds the Item interface, whose one member returns a name; the private constructor keeps the
 * outer class from being instantiated elsewhere.
 */
package app.rules;

/** Items known by name; ByNameComparator orders them. */
public final class ItemRegistry {
    private ItemRegistry() {
    }

    public interface Item {
        String getName();
    }
}

/*
 * Turns a stored enum value back into its ordinal: 3 gives 2, and 0 throws NullPointerException.
 */
package enums;

/**
 * Enum values that the shrinker unboxed to ints are stored as ordinal + 1 (0 stands for null).
 */
public final class EnumOrdinals {
    public static int ordinalOf(int unboxed) {
        if (unboxed == 0) {
            throw null;
        }
        return unboxed - 1;
    }
}

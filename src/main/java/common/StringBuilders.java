/*
 * Builds prefix, value and suffix into a new StringBuilder, which the caller can keep appending
 * to.
 */
package common;

/**
 * The string-concatenation helper the shrinker outlined: a builder started with the three parts.
 */
public final class StringBuilders {
    public static StringBuilder of(String prefix, int value, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }
}

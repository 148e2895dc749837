/*
 * Formats the leading floats of an array as a call-like string. A count larger than the array
 * takes every value, and a negative count makes take throw.
 */
package collections

object CollectionsUtil {
    /**
     * The first [count] values, each through [transform], joined by ", " between [prefix] and ")":
     * e.g. "hsl(20, 100%, 63%)".
     */
    fun joinToString(values: FloatArray, prefix: String, count: Int, transform: (Number) -> String): String =
        values.take(count).joinToString(", ", prefix, ")") { transform(it) }
}

/*
 * apply takes a non-null value of any type and may return null.
 */
package util

/** Maps one value to another. */
interface MapFunction {
    fun apply(t: Any): Any?
}

/*
 * apply takes any value, null included, and returns a non-null byte array.
 */
package transport

/** Turns an event into the bytes that are sent for it. */
interface EventTransformer {
    fun apply(t: Any?): ByteArray
}

/*
 * Its single member takes a T and returns a Boolean.
 */
package validation

/** A rule for one value of type T. */
interface TypedValueRule<T> {
    fun d(value: T): Boolean
}

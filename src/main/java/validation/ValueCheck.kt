/*
 * test takes any non-null value and returns a Boolean.
 */
package validation

/** A rule for one value. */
interface ValueCheck {
    fun test(value: Any): Boolean
}

/*
 * validate takes any non-null value and returns a Boolean.
 */
package validation

/** A rule for one value. */
interface ValueRule {
    fun validate(value: Any): Boolean
}

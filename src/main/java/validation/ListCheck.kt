/*
 * isValid takes a MutableList of any element type and returns a Boolean.
 */
package validation

/** A rule for a list of values. */
interface ListCheck {
    fun isValid(list: MutableList<*>): Boolean
}

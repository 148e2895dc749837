/*
 * Same shape as ListCheck, but it accepts a read-only List.
 */
package validation

/** A rule for a list of values. */
interface ListValidator {
    fun isValid(list: List<*>): Boolean
}

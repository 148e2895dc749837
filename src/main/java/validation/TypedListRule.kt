/*
 * Generic form: the list's elements are typed as T.
 */
package validation

/** A rule for a list of values of type T. */
interface TypedListRule<T> {
    fun isValid(list: List<T>): Boolean
}

package validation

/** A rule for a list of values of type T. */
interface k_2<T> {
    fun isValid(list: List<T>): Boolean
}

package validation

/** A rule for a list of values. */
interface ListRule {
    fun isValid(value: MutableList<*>): Boolean
}

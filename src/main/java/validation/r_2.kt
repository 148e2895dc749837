package validation

/** A rule for one value of type T. */
interface r_2<T> {
    fun d(value: T): Boolean
}

/*
 * An implementation that overrides neither method makes each default call the other until
 * StackOverflowError.
 */
package validation

/**
 * A rule for one value. Implementations answer either isValid or isValidValue; each name asks
 * the other, so both give the same answer.
 */
interface ValueValidator {
    fun isValid(param: Any): Boolean = isValidValue(param)

    fun isValidValue(value: Any): Boolean = isValid(value)
}

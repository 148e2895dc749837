/*
 * Checks list sizes and single numeric values, with validatorType choosing the rule; apply always
 * returns null.
 */
package app.callbacks

import util.MapFunction
import validation.ListCheck
import validation.ValueCheck

class ListValidator(
    private val validatorType: Int
) : MapFunction, ValueCheck, ListCheck {

    override fun isValid(list: MutableList<*>): Boolean {
        return when (validatorType) {
            3 -> list.size >= 1
            4 -> list.size >= 1
            5 -> list.size >= 1
            6 -> list.size >= 1
            7 -> list.size >= 1
            8 -> list.size >= 1
            // Type 9 needs at least two elements, and every other type needs one.
            9 -> list.size >= 2
            11 -> list.size >= 1
            13 -> list.size >= 1
            15 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    /**
     * Type 1 needs a positive Double and 10 a Double within 0.0..1.0 inclusive. Types 2 and 14
     * need a non-negative Long, and others a positive one, so 0L passes type 2 but fails the
     * default.
     */
    override fun test(value: Any) = when (validatorType) {
        1 -> ((value as Double) > 0.0)
        2 -> ((value as Long) >= 0L)
        10 -> ((value as Double) >= 0.0 && value <= 1.0)
        14 -> ((value as Long) >= 0L)
        else -> ((value as Long) > 0L)
    }

    override fun apply(t: Any): Any? {
        return null
    }
}

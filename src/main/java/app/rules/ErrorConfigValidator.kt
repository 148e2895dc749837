/*
 * Combines the same kind-based value and list checks with two callbacks: a_7 returns whatever the
 * f_2 call gives, and rethrow sends a ValidationException back up. Which value rule applies
 * depends only on kind.
 */
package app.rules

import errors.ValidationException

import validation.ErrorHandler
import validation.ListValidator
import validation.ValueValidator

internal class ErrorConfigValidator(private val kind: Int) :
    com.criteo.publisher.s_2.a_2,
    ErrorHandler.Callback,
    ValueValidator,
    ListValidator {

    override fun a_7(): Any = com.criteo.publisher.m0.b_2.f_2()

    /**
     * Throws the very instance it receives, so its message and stack trace reach the caller
     * unchanged.
     */
    override fun rethrow(throwable: ValidationException) { throw throwable }

    override fun isValidValue(value: Any): Boolean = when(this.kind) {
        // Kinds 4, 6, 17 and 18 take a non-negative Long; kinds 5, 8, 14 and all others take a
        // non-empty String, so kind 5 rejects "".
        4 -> { value as Long; value >= 0 }
        5 -> { value as String; value.isNotEmpty() }
        6 -> { value as Long; value >= 0 }
        8 -> { value as String; value.isNotEmpty() }
        14 -> { value as String; value.isNotEmpty() }
        17 -> { value as Long; value >= 0 }
        18 -> { value as Long; value >= 0 }
        else -> { value as String; value.isNotEmpty() }
    }

    override fun isValid(value: List<*>) = when (this.kind) {
        // All kinds require a non-empty list.
        7 -> value.size >= 1
        9 -> value.size >= 1
        10 -> value.size >= 1
        13 -> value.size >= 1
        else -> value.size >= 1
    }

}

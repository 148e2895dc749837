/*
 * Serves several callback interfaces from one class whose validatorType code picks the behaviour.
 * process returns the registrar's component list unchanged. apply and test vary with the code,
 * while isValid requires a non-empty list for every code.
 */
package app.callbacks

import android.database.Cursor
import com.google.firebase.components.ComponentRegistrar
import components.RegistrarProcessor
import storage.EventStore
import util.MapFunction
import validation.ListCheck
import validation.ValueCheck

class ComponentValidator(
    private val validatorType: Int
) : MapFunction, EventStore.Function, RegistrarProcessor, ValueCheck, ListCheck {

    override fun process(registrar: ComponentRegistrar): MutableList<*> {
        return registrar.components
    }

    /**
     * Type 0 returns null without touching t. Any other type casts t to Cursor and returns whether
     * moveToNext advanced, so a non-Cursor argument throws ClassCastException.
     */
    override fun apply(t: Any): Any? {
        return when (validatorType) {
            0 -> null
            else -> (t as Cursor).moveToNext()
        }
    }

    override fun isValid(stack: MutableList<*>): Boolean {
        return when (validatorType) {
            4 -> stack.size >= 1
            5 -> stack.size >= 1
            8 -> stack.size >= 1
            10 -> stack.size >= 1
            11 -> stack.size >= 1
            12 -> stack.size >= 1
            13 -> stack.size >= 1
            else -> stack.size >= 1
        }
    }

    /**
     * Types 3, 19 and the default need a non-empty String, 7 a positive Long, and 14, 15 and 17 a
     * non-negative Long; a value of another class throws ClassCastException.
     */
    override fun test(value: Any) = when (validatorType) {
        3 -> ((value as String).length >= 1)
        7 -> ((value as Long) > 0L)
        14 -> ((value as Long) >= 0L)
        15 -> ((value as Long) >= 0L)
        17 -> ((value as Long) >= 0L)
        19 -> ((value as String).length >= 1)
        else -> ((value as String).length >= 1)
    }
}

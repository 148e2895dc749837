/*
 * Uses the same type-code dispatch as RuleValidator but without the delegating interfaces, and
 * maps codes to rules partly differently. The value overload casts param to Long or String. Most
 * Long codes accept zero and above, code 14 needs a strictly positive value, and the String codes
 * need a non-empty string. The list overload accepts any non-empty list and rejects an empty one
 * for every code. A code can have its own branch in one overload and fall to else in the other.
 */
package validation

import com.criteo.publisher.p0_2

import schema.ContainerSchema
import schema.CountSchema
import schema.DelaySchema
import schema.Dimension
import schema.DurationSchema
import schema.EntryFactory
import schema.GallerySchema
import schema.GridSchema
import schema.ItemDefaults
import schema.ItemListSchema
import schema.LabelSchema
import schema.MarginSchema
import schema.PaddingSchema
import schema.PagerSchema
import schema.SelectSchema
import schema.SizeSchema
import schema.StateSchema
import schema.TextSchema
import schema.TimeoutSchema
import schema.WeightSchema
import values.TypedValue

/**
 * The type code picks one branch in each overload. For example, 6 has its own list branch, but in
 * the value overload it falls to the String else branch.
 */
class SimpleRuleValidator(val type: Int) : ValueValidator, ListValidator {
    override fun isValid(param: Any): Boolean {
        when (type) {
            0 -> {
                // Unlike RuleValidator, code 0 requires a String. A param of any other class
                // throws ClassCastException, while every String, even "", returns true.
                param as String
                val validator: RuleValidator = Validators.defaultValidator
                return true
            }
            1 -> {
                val defaultValue: TypedValue<Long> = CountSchema.DEFAULT_VALUE
                // 0L and larger pass, and -5L returns false.
                if ((param as Long) >= 0) {
                    return true
                }
                return false
            }
            2 -> {
                val defaultValue: TypedValue<Long> = TimeoutSchema.DEFAULT_VALUE
                if ((param as Long) >= 0) {
                    return true
                }
                return false
            }
            3 -> {
                val defaultValue: p0_2 = DurationSchema.DEFAULT_VALUE
                if ((param as Long) < 0) {
                    return false
                }
                return true
            }
            4 -> {
                val defaultValue: TypedValue<Long> = DelaySchema.DEFAULT_VALUE
                if ((param as Long) >= 0) {
                    return true
                }
                return false
            }
            8 -> {
                val factory: EntryFactory = ContainerSchema.FACTORY
                // Here code 8 is a Long check, whereas RuleValidator treats 8 as a list code. A
                // non-Long param with code 8 throws ClassCastException.
                if ((param as Long) < 0) {
                    return false
                }
                return true
            }
            9 -> {
                val factory: EntryFactory = PaddingSchema.FACTORY
                if ((param as Long) < 0) {
                    return false
                }
                return true
            }
            11 -> {
                val factory: EntryFactory = MarginSchema.FACTORY
                if ((param as Long) < 0) {
                    return false
                }
                return true
            }
            13 -> {
                val factory: EntryFactory = LabelSchema.FACTORY
                if ((param as String).length < 1) {
                    return false
                }
                return true
            }
            14 -> {
                val defaultDimension: Dimension = WeightSchema.DEFAULT_DIMENSION
                // This check is strict, so 0L fails here although it passes every other Long
                // branch in this method.
                if ((param as Long) > 0) {
                    return true
                }
                return false
            }
            15 -> {
                val defaultValue: TypedValue<Int> = SizeSchema.Defaults.DEFAULT_VALUE
                if ((param as Long) < 0) {
                    return false
                }
                return true
            }
            else -> {
                // Unmatched codes such as 6 or 16 are checked here as non-empty Strings, whereas
                // the fallback in RuleValidator checks for a non-negative Long.
                val factory: EntryFactory = TextSchema.FACTORY
                if ((param as String).length < 1) {
                    return false
                }
                return true
            }
        }
    }

    /**
     * The result depends only on list.size >= 1: [] gives false and [null] gives true, because the
     * elements are never read.
     */
    override fun isValid(list: List<*>): Boolean {
        when (type) {
            5 -> {
                val defaults: ItemDefaults = ItemListSchema.DEFAULTS
                if (list.size >= 1) {
                    return true
                }
                return false
            }
            6 -> {
                // Code 6 is a list code here but a Long code in RuleValidator.
                val factory: EntryFactory = SelectSchema.FACTORY
                if (list.size >= 1) {
                    return true
                }
                return false
            }
            7 -> {
                val factory: EntryFactory = GallerySchema.FACTORY
                if (list.size >= 1) {
                    return true
                }
                return false
            }
            10 -> {
                val factory: EntryFactory = GridSchema.FACTORY
                if (list.size >= 1) {
                    return true
                }
                return false
            }
            12 -> {
                val factory: EntryFactory = PagerSchema.FACTORY
                if (list.size >= 1) {
                    return true
                }
                return false
            }
            else -> {
                // Code 16 and every other unmatched code land here, including 8, which has its own
                // branch only in the value overload.
                val factory: EntryFactory = StateSchema.FACTORY
                if (list.size >= 1) {
                    return true
                }
                return false
            }
        }
    }
}

/*
 * Applies value and list checks chosen by an integer type code fixed at construction, and adds two
 * overrides that only delegate to external static calls. Each isValid overload branches on type:
 * the value overload casts its argument to Long or String and tests the sign or length, and the
 * list overload accepts any non-empty list. Each branch reads a schema constant before it runs its
 * test.
 */
package validation

import android.os.Bundle

import com.criteo.publisher.p0_2
import com.yandex.mobile.ads.impl.ue_2
import com.yandex.mobile.ads.impl.zk

import java.util.UUID

import schema.ContainerSchema
import schema.DelaySchema
import schema.DurationSchema
import schema.EntryFactory
import schema.GallerySchema
import schema.GridSchema
import schema.IndexSchema
import schema.ItemDefaults
import schema.ItemListSchema
import schema.LabelSchema
import schema.PagerSchema
import schema.SizeSchema
import schema.StateSchema
import schema.TabsSchema
import schema.TextSchema
import values.TypedValue

/**
 * type is the only state and never changes, so an instance applies the same rules on every call; a
 * code with no branch of its own falls through to else.
 */
class RuleValidator(val type: Int) : ValueValidator, ListValidator, com.yandex.mobile.ads.exo.drm.m_2.c_2, ue_2.a_2<ue_2> {
    /**
     * The as casts mean a param of the wrong runtime class, such as a String where a Long is
     * expected, throws ClassCastException instead of returning false.
     */
    override fun isValid(param: Any): Boolean {
        when (type) {
            // Code 0 accepts a param of any class, with no cast or test.
            0 -> {
                val validator: RuleValidator = Validators.defaultValidator
                return true
            }
            // Zero is valid: 0L returns true and -1L returns false.
            3 -> {
                val defaultValue: p0_2 = DurationSchema.DEFAULT_VALUE
                if ((param as Long) < 0) {
                    return false
                }
                return true
            }
            4 -> {
                val defaultValue: TypedValue<Long> = DelaySchema.DEFAULT_VALUE
                if ((param as Long) < 0) {
                    return false
                }
                return true
            }
            6 -> {
                val factory: EntryFactory = IndexSchema.FACTORY
                if ((param as Long) < 0) {
                    return false
                }
                return true
            }
            // Only the empty string fails: "" has length 0 < 1 and returns false, while "a"
            // returns true.
            13 -> {
                val factory: EntryFactory = LabelSchema.FACTORY
                if ((param as String).length < 1) {
                    return false
                }
                return true
            }
            15 -> {
                val defaultValue: TypedValue<Int> = SizeSchema.Defaults.DEFAULT_VALUE
                if ((param as Long) < 0) {
                    return false
                }
                return true
            }
            else -> {
                // Any code not matched above, such as 1, 2 or 14, is checked here as a
                // non-negative Long, so 0L passes.
                val factory: EntryFactory = TextSchema.FACTORY
                if ((param as Long) < 0) {
                    return false
                }
                return true
            }
        }
    }

    /**
     * Every branch returns true exactly when the list has at least one element, so an empty list
     * fails for every code and the elements are never read.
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
            7 -> {
                val factory: EntryFactory = GallerySchema.FACTORY
                if (list.size >= 1) {
                    return true
                }
                return false
            }
            8 -> {
                val factory: EntryFactory = ContainerSchema.FACTORY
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
            16 -> {
                val factory: EntryFactory = StateSchema.FACTORY
                if (list.size >= 1) {
                    return true
                }
                return false
            }
            else -> {
                val defaultMode: TypedValue<TabsSchema.Mode> = TabsSchema.DEFAULT_MODE
                if (list.size >= 1) {
                    return true
                }
                return false
            }
        }
    }

    /**
     * Ignores type and returns n_2.d for the given UUID.
     */
    override fun a(uuid: UUID): com.yandex.mobile.ads.exo.drm.m_2 {
        return com.yandex.mobile.ads.exo.drm.n_2.d(uuid)
    }

    /**
     * Ignores type and returns zk.b for the given bundle.
     */
    override fun fromBundle(bundle: Bundle): ue_2 {
        return zk.b(bundle)
    }
}

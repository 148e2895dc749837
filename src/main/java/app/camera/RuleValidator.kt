/*
 * Picks validation behavior by type across several interfaces; a_7 and fromBundle ignore type, and
 * a_7 returns a new single-thread scheduled executor on each call.
 */
package app.camera

import android.os.Bundle

import com.google.android.material.textfield.TextInputLayout
import com.yandex.mobile.ads.impl.l51
import com.yandex.mobile.ads.impl.ue_2

import display.ScaleMode
import validation.ListRule
import validation.RuleSet
import validation.ValueRule

import java.util.concurrent.Executors

class RuleValidator(val type: Int)
    : com.criteo.publisher.s_2.a_2, ValueRule
    , ListRule
    , RuleSet.Provider
    , ue_2.a_2<ue_2>
{

    override fun a_7(): Any {
        // Nothing here keeps a reference to the executor, so shutting it down is left to the
        // caller.
        return Executors.newSingleThreadScheduledExecutor()
    }

    // Types 10 and 20 need a non-empty String, 14 and 16 a Double from 0.0 to 1.0 inclusive, and
    // every other type a Long of zero or more; a value of the wrong class throws on the cast.
    override fun validate(value: Any): Boolean {
        return when (type) {
            4 -> {
                value as Long
                value >= 0L
            }
            5 -> {
                value as Long
                value >= 0L
            }
            7 -> {
                value as Long
                value >= 0L
            }
            10 -> {
                value as String
                value.length >= 1
            }
            12 -> {
                value as Long
                value >= 0L
            }
            13 -> {
                value as Long
                value >= 0L
            }
            14 -> {
                value as Double
                value >= 0.0
                        && value <= 1.0
            }
            16 -> {
                value as Double
                value >= 0.0
                        && value <= 1.0
            }
            17 -> {
                value as Long
                value >= 0L
            }
            19 -> {
                value as Long
                value >= 0L
            }
            20 -> {
                value as String
                value.length >= 1
            }
            else -> {
                value as Long
                value >= 0L
            }
        }
    }

    // Every type gives the same result: true only when the list has at least one element.
    override fun isValid(value: MutableList<*>): Boolean {
        return when (type) {
            8 -> value.size >= 1
            11 -> value.size >= 1
            15 -> value.size >= 1
            else -> value.size >= 1
        }
    }

    override fun fromBundle(bundle: Bundle): ue_2 {
        // The Bundle is passed straight to l51.a.
        return l51.a(bundle)
    }

    override fun a(scaleType: ScaleMode) {

    }
}

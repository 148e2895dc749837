/*
 * Holds one integer kind that selects which rule isValidValue and isValid apply to a value or a
 * list. The two a overloads and fromBundle do not use kind: they pass their inputs on to kr1 and
 * ko0 functions and return whatever those give back.
 */
package app.rules

import android.net.Uri
import android.os.Bundle

import com.yandex.mobile.ads.impl.ko0
import com.yandex.mobile.ads.impl.kr1
import com.yandex.mobile.ads.impl.ls
import com.yandex.mobile.ads.impl.ps
import com.yandex.mobile.ads.impl.ue_2

import validation.ListValidator
import validation.ValueValidator

class BundleConfigValidator(private val kind: Int) :
    ValueValidator,
    ListValidator,
    ue_2.a_2<ue_2>,
    ps {

    override fun a(): Array<ls> = kr1.b()

    override fun a(uri: Uri, map: Map<String, List<String>>): Array<ls> = kr1.a(this, uri, map)


    /** Prüft einen Long- oder String-Wert je nach kind */
    override fun isValidValue(value: Any): Boolean = when(this.kind) {
        // Kinds 1, 2, 4, 15 and 16 accept zero, while kinds 9 and 14 need a strictly positive
        // Long, so 0L passes for kind 1 but fails for kind 9.
        1 -> { value as Long; value >= 0 }
        2 -> { value as Long; value >= 0 }
        4 -> { value as Long; value >= 0 }
        9 -> { value as Long; value > 0 }
        // Kinds 12, 17 and every unlisted kind expect a String and reject only the empty one; a
        // value of the wrong type makes the cast throw ClassCastException instead of returning
        // false.
        12 -> { value as String; value.isNotEmpty() }
        14 -> { value as Long; value > 0 }
        15 -> { value as Long; value >= 0 }
        16 -> { value as Long; value >= 0 }
        17 -> { value as String; value.isNotEmpty() }
        else -> { value as String; value.isNotEmpty() }
    }

    /** Prüft, dass die Liste nicht leer ist */
    override fun isValid(value: List<*>) = when (this.kind) {
        // Every branch, else included, applies the same rule, so any list with at least one
        // element passes whatever the kind, and an empty list always fails.
        5 -> value.size >= 1
        7 -> value.size >= 1
        8 -> value.size >= 1
        10 -> value.size >= 1
        11 -> value.size >= 1
        else -> value.size >= 1
    }

    override fun fromBundle(bundle: Bundle): ue_2 = ko0.d(bundle)

}

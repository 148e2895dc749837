/*
 * Checks single values and lists against a rule picked by the integer kind given at construction,
 * and supplies ls arrays through o61 and kr1. Compared with BundleConfigValidator it adds a Double
 * range rule and has no bundle reading.
 */
package app.rules

import android.net.Uri

import com.yandex.mobile.ads.impl.kr1
import com.yandex.mobile.ads.impl.ls
import com.yandex.mobile.ads.impl.o61
import com.yandex.mobile.ads.impl.ps

import validation.ListValidator
import validation.ValueValidator

internal class ConfigValidator(private val kind: Int) : ListValidator, ValueValidator, ps {

    override fun a(): Array<ls> = o61.c()

    /**
     * Shares kr1.a with BundleConfigValidator, passing this instance as the ps argument.
     */
    override fun a(uri: Uri, map: Map<String, List<String>>): Array<ls> = kr1.a(this, uri, map)


    /** Prüft einen Long-, Double- oder String-Wert je nach kind */
    override fun isValidValue(value: Any): Boolean = when(this.kind) {
        // Kinds 3, 4, 5, 9, 16 and 17 accept any non-negative Long, while kind 15 rejects 0L.
        3 -> { value as Long; value >= 0 }
        4 -> { value as Long; value >= 0 }
        5 -> { value as Long; value >= 0 }
        9 -> { value as Long; value >= 0 }
        // Both bounds of the closed range pass, so 0.0 and 1.0 are valid and 1.0001 is not; a Long
        // such as 1L makes the cast throw instead.
        11 -> { value as Double; value in 0.0..1.0 }
        14 -> { value as String; value.isNotEmpty() }
        15 -> { value as Long; value > 0 }
        16 -> { value as Long; value >= 0 }
        17 -> { value as Long; value >= 0 }
        else -> { value as String; value.isNotEmpty() }
    }

    override fun isValid(value: List<*>) = when (this.kind) {
        // Every kind, listed or not, only requires at least one element.
        6 -> value.size >= 1
        7 -> value.size >= 1
        8 -> value.size >= 1
        12 -> value.size >= 1
        else -> value.size >= 1
    }

}

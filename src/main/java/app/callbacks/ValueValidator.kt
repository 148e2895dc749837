/*
 * Validator chosen by validatorType that also implements ps. Both a methods return arrays of ls,
 * the second passing this, the uri and the map on to kr1.a. apply always returns null, and isValid
 * needs a non-empty list for every type.
 */
package app.callbacks

import com.yandex.mobile.ads.impl.cm0
import com.yandex.mobile.ads.impl.kr1
import com.yandex.mobile.ads.impl.ls
import com.yandex.mobile.ads.impl.ps
import android.net.Uri
import util.MapFunction
import validation.ListCheck
import validation.ValueCheck

class ValueValidator(
    private val validatorType: Int
) : MapFunction, ValueCheck, ListCheck, ps {

    override fun apply(t: Any): Any? {
        return null
    }

    override fun a(): Array<ls> {
        return cm0.b()
    }

    override fun a(uri: Uri, p1: Map<String, List<String>>): Array<ls> {
        return kr1.a(this, uri, p1)
    }

    override fun isValid(stack: MutableList<*>): Boolean {
        return when (validatorType) {
            2 -> stack.size >= 1
            8 -> stack.size >= 1
            9 -> stack.size >= 1
            12 -> stack.size >= 1
            13 -> stack.size >= 1
            16 -> stack.size >= 1
            else -> stack.size >= 1
        }
    }

    /**
     * Types 3, 5 and 7 need a non-empty String, and all others need a non-negative Long, so a
     * String passed to type 1 throws ClassCastException.
     */
    override fun test(value: Any) = when (validatorType) {
        1 -> ((value as Long) >= 0L)
        3 -> ((value as String).length >= 1)
        4 -> ((value as Long) >= 0L)
        5 -> ((value as String).length >= 1)
        6 -> ((value as Long) >= 0L)
        7 -> ((value as String).length >= 1)
        14 -> ((value as Long) >= 0L)
        else -> ((value as Long) >= 0L)
    }
}

/*
 * Applies code-selected checks to lists and single values, reports a filled ad to the given
 * callback, and returns the app's target SDK as text.
 */
package ads.validation

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
import com.yandex.mobile.ads.impl.vm
import io.bidmachine.Executable
import java.lang.reflect.Constructor
import validation.TypedListRule
import validation.TypedValueRule

class FillAdTask(val code: Int) :
    Executable<Any>,
    TypedValueRule<Any>,
    TypedListRule<Any>,
    vm.a_2.a_3,
    VersionExtractor<Context> {

    /**
     * All codes share one test: the list must hold at least one element.
     */
    override fun isValid(data: List<Any>): Boolean {
        return when(code) {
            2 -> data.size >= 1
            5 -> data.size >= 1
            10 -> data.size >= 1
            14 -> data.size >= 1
            15 -> data.size >= 1
            else -> data.size >= 1
        }
    }

    override fun a(): Constructor<*> {
        return vm.d()
    }

    /**
     * Codes 4 and 12 want a non-negative Long, code 7 a Double from 0.0 to 1.0 inclusive (0.5
     * passes, 1.5 fails), and the rest a non-empty String; a value of the wrong type throws on the
     * cast.
     */
    override fun d(value: Any): Boolean {
        return when(code) {
            1 -> (value as String).length >= 1
            3 -> (value as String).length >= 1
            4 -> (value as Long) >= 0L
            6 -> (value as String).length >= 1
            7 -> (value as Double) >= 0.0 && value <= 1.0
            8 -> (value as String).length >= 1
            9 -> (value as String).length >= 1
            11 -> (value as String).length >= 1
            12 -> (value as Long) >= 0L
            else -> (value as String).length >= 1
        }
    }

    override fun execute(data: Any?) {
        (data as io.bidmachine.AdProcessCallback).processFillAd()
    }

    override fun extract(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        // Null application info yields an empty string; otherwise the target SDK level becomes
        // text, e.g. 33 becomes "33".
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }
}

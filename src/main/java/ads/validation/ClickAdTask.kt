/*
 * Validates data and triggers an ad callback according to a numeric code. Lists pass when
 * non-empty, single values get a type-specific check, execute reports a click, and extract returns
 * the app's minimum SDK.
 */
package ads.validation

import ad.y0_2
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
import com.yandex.mobile.ads.impl.vm
import io.bidmachine.Executable
import java.lang.reflect.Constructor
import validation.TypedListRule
import validation.TypedValueRule

class ClickAdTask(val code: Int) :
    VersionExtractor<Context>,
    vm.a_2.a_3,
    y0_2.a_2,
    TypedValueRule<Any>,
    TypedListRule<Any>,
    Executable<Any> {

    /**
     * Every branch has the same test, so any code rejects only an empty list.
     */
    override fun isValid(data: List<Any>): Boolean {
        return when(code) {
            3 -> data.size >= 1
            4 -> data.size >= 1
            8 -> data.size >= 1
            11 -> data.size >= 1
            13 -> data.size >= 1
            else -> data.size >= 1
        }
    }

    override fun a(): Constructor<*> {
        return vm.e()
    }

    override fun a(enabled: Boolean) {}

    override fun extract(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        // minSdkVersion is read only from API 24 up; below that, or without application info, an
        // empty string is returned.
        return if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) applicationInfo.minSdkVersion.toString() else ""
    }

    /**
     * Codes 12, 14 and 17 expect a Long (-1L fails, 0L passes); others expect a non-empty String,
     * and a value of the wrong type makes the cast throw.
     */
    override fun d(data: Any): Boolean {
        return when(code) {
            2 -> (data as String).length >= 1
            7 -> (data as String).length >= 1
            10 -> (data as String).length >= 1
            12 -> (data as Long) >= 0L
            14 -> (data as Long) >= 0L
            17 -> (data as Long) >= 0L
            18 -> (data as String).length >= 1
            else -> (data as String).length >= 1
        }
    }

    override fun execute(data: Any?) {
        (data as io.bidmachine.AdProcessCallback).processClicked()
    }

}

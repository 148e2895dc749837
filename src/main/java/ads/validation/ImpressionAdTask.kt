/*
 * Checks lists and single values by a numeric code, reports a visibility-tracker impression to the
 * given callback, and returns the installer's package name as text.
 */
package ads.validation

import android.content.Context
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
import io.bidmachine.Executable
import validation.TypedListRule
import validation.TypedValueRule

class ImpressionAdTask(val code: Int) : VersionExtractor<Context>, TypedValueRule<Any>, TypedListRule<Any>, Executable<Any> {

    /**
     * Codes 3 and 15 accept a Double in 0.0..1.0, codes 4, 7 and 9 a non-negative Long, and the
     * rest a non-empty String; passing another type throws on the cast.
     */
    override fun d(data: Any): Boolean {
        return when(code) {
            2 -> (data as String).length >= 1
            3 -> (data as Double) >= 0.0 && data <= 1.0
            4 -> (data as Long) >= 0L
            7 -> (data as Long) >= 0L
            9 -> (data as Long) >= 0L
            14 -> (data as String).length >= 1
            15 -> (data as Double) >= 0.0 && data <= 1.0
            17 -> (data as String).length >= 1
            else -> (data as String).length >= 1
        }
    }

    /**
     * Each branch repeats the non-empty test, so the code never changes the result.
     */
    override fun isValid(data: List<Any>): Boolean {
        return when(code) {
            5 -> data.size >= 1
            6 -> data.size >= 1
            8 -> data.size >= 1
            10 -> data.size >= 1
            11 -> data.size >= 1
            13 -> data.size >= 1
            else -> data.size >= 1
        }
    }

    override fun extract(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        // A null installer gives an empty string; in a name, spaces and slashes become underscores.
        return if (installerPackageName != null) installerPackageName.replace(' ', '_').replace('/', '_') else ""
    }

    /**
     * A null or non-callback argument makes the cast throw before any callback runs.
     */
    override fun execute(data: Any?) {
        (data as io.bidmachine.AdProcessCallback).processVisibilityTrackerImpression()
    }

}

/*
 * Reads one JSON object holding the string fields arch, libraryName and buildId, and turns it into
 * a record, failing when any of the three is absent. c walks the object's names once, keeping only
 * the three known keys. It then reports every missing key together in one exception. d checks a
 * single value against a rule picked by type, and isValid requires a non-empty list.
 */
package app.crash.adapters

import android.os.Bundle
import android.util.JsonReader
import com.yandex.mobile.ads.impl.mp0
import com.yandex.mobile.ads.impl.ue_2
import java.io.IOException

// One implementation shared by several callbacks; [type] selects the check that runs.
class NativeLibraryInfoAdapter(@JvmField val type: Int) :
    s6.h_2,
    da.g_2.a_2<Any>,
    ef.w_2.a_2,
    se.r_2<Any>,
    se.k_2<Any>,
    ue_2.a_2<ue_2> {

    override fun a(e: Exception) {
        // failures are ignored
    }

    override fun b(): Int = Int.MAX_VALUE

    @Throws(IOException::class)
    override fun c(reader: JsonReader): Any {
        // A null here means the key never appeared; if a key repeats, the last value wins.
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "arch" -> arch = reader.nextString() ?: throw NullPointerException("Null arch")
                "libraryName" -> libraryName =
                    reader.nextString() ?: throw NullPointerException("Null libraryName")
                "buildId" -> buildId =
                    reader.nextString() ?: throw NullPointerException("Null buildId")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Each missing key is added with a leading space, so missing arch and buildId gives
        // "Missing required properties: arch buildId".
        var str = ""
        if (arch == null) {
            str = " arch"
        }
        if (libraryName == null) {
            str += " libraryName"
        }
        if (buildId == null) {
            str += " buildId"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return ca.d_2(arch, libraryName, buildId)
    }

    /**
     * For types 3, 11 and 18 the value must be a non-negative Long, for 12 a non-negative Double,
     * and otherwise a String of at least one character. A value of another class throws
     * ClassCastException; for example, type 12 with -0.5 returns false.
     */
    override fun d(value: Any): Boolean = when (type) {
        3, 11, 18 -> (value as Long) >= 0L
        12 -> (value as Double) >= 0.0
        else -> (value as String).length >= 1
    }

    override fun fromBundle(bundle: Bundle): ue_2 = mp0.a_2.b(bundle)

    override fun isValid(list: List<Any>): Boolean = list.size >= 1
}

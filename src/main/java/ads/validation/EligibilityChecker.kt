package ads.validation

import bi.e_2
import bi.z0_2
import com.google.android.gms.internal.measurement.vc_2
import dj.i_2
import e8.d1_2
import hj.a_2
import rj.h0_2
import vj.c_2
import yh.p_2

object EligibilityChecker : d1_2<Any> {

    override fun zza_3(): Any = vc_2.c.zza().zze()

    // Checks the type's classifier first, then falls back to the type derived from a type parameter.
    @JvmStatic
    fun isExcluded(type: h0_2): Boolean {
        val classifier = type.G0().b()
        if (
            classifier != null &&
            i_2.b(classifier) &&
            a_2.g(classifier as e_2) != p_2.e
        ) {
            return true
        } else {
            // Reached when the classifier is missing or fails either check. A z0_2 classifier is
            // checked again through c_2.f, and anything else yields false.
            return (type.G0().b() as? z0_2)
                ?.let { isExcluded(c_2.f(it)) } ?: false
        }
    }

    /**
     * Holds 1 through 10, because index i stores i + 1.
     */
    @JvmField
    val values = IntArray(10) { it + 1 }
}

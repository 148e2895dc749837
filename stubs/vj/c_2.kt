// Stand-in for kotlin-reflect's internal type helpers (minified, not published as API).
package vj

import bi.e_2
import bi.z0_2
import rj.h0_2

object c_2 {
    /** The type parameter's representative upper bound: its first bound that is a class and not an interface, else its first bound. */
    @JvmStatic
    fun f(parameter: z0_2): h0_2 =
        parameter.upperBounds.firstOrNull { (it.G0().b() as? e_2)?.isInterface == false } ?: parameter.upperBounds.first()
}

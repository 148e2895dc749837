// Stand-in for kotlin-reflect's internal descriptor helpers (minified, not published as API).
package hj

import bi.e_2

object a_2 {
    /** The class's fully qualified name. */
    @JvmStatic
    fun g(descriptor: e_2): String = descriptor.fqName
}

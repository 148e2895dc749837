// Stand-in for kotlin-reflect's internal inline class helpers (minified, not published as API).
package dj

import bi.e_2

object i_2 {
    /** Whether the descriptor is an inline (value) class. */
    @JvmStatic
    fun b(descriptor: Any): Boolean = descriptor is e_2 && descriptor.isInline
}

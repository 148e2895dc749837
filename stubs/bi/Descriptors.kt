// Stand-ins for kotlin-reflect's internal descriptors (minified; the library does not publish
// them as API): a class, with its name and whether it is an inline (value) class or an
// interface, and a type parameter with its upper bounds.
package bi

import rj.h0_2

class e_2(val fqName: String, val isInline: Boolean = false, val isInterface: Boolean = false)

class z0_2(val upperBounds: List<h0_2>)

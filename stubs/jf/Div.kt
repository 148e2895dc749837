// Stand-ins for minified classes of an SDK that no registry here serves: DivKit's layout model.
// h_2 is one layout item wrapping its typed value (p0_2, with its optional id); d1_2 (container,
// with its orientation) and s2_2 (grid) hold child items, l1_2 is a custom item of a named type,
// the other kinds are leaves; n1_2 is a layout with its states and the expression choosing when
// its changes are animated.
package jf

import expressions.Expression

class h_2(private val value: p0_2) {
    fun a(): p0_2 = value
}

abstract class p0_2(val id: String?)

class d1_2(id: String?, @JvmField val orientation: Expression<*>, @JvmField val s: List<h_2>) : p0_2(id)

class s2_2(id: String?, @JvmField val s: List<h_2>) : p0_2(id)

class l1_2(id: String?, @JvmField val i: String) : p0_2(id)

class u2_2(id: String?) : p0_2(id)
class q2_2(id: String?) : p0_2(id)
class a6_2(id: String?) : p0_2(id)
class a5_2(id: String?) : p0_2(id)
class o2_2(id: String?) : p0_2(id)
class u3_2(id: String?) : p0_2(id)
class x5_2(id: String?) : p0_2(id)
class r5_2(id: String?) : p0_2(id)

class n1_2(@JvmField val b: List<State>, @JvmField val d: Expression<TransitionSelector>) {
    /** One state of the layout: its root item and its id. */
    class State(@JvmField val a_6: h_2, @JvmField val b: Long)

    enum class TransitionSelector { NONE, DATA_CHANGE, STATE_CHANGE, ANY_CHANGE }
}

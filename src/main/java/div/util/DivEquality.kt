/*
 * Compares two trees of h_2 and p0_2 nodes under a resolver. Each h_2 is unwrapped with a(), and
 * two nodes match when they have the same runtime class and the same id (if both have one). An
 * l1_2 must also match on i, and a d1_2 on the value wd.a_2.F gives under the resolver. Children,
 * taken only from d1_2 and s2_2, are then compared pair by pair through the same path.
 * areStatesEqual applies this comparison to the entry with a given id in each side's b list.
 */
package div.util

import expressions.ExpressionResolver
import jf.d1_2
import jf.h_2
import jf.l1_2
import jf.n1_2
import jf.p0_2
import jf.a5_2
import jf.a6_2
import jf.o2_2
import jf.q2_2
import jf.r5_2
import jf.s2_2
import jf.u2_2
import jf.u3_2
import jf.x5_2

object DivEquality {

    @JvmStatic
    fun areEqual(a: h_2?, b: h_2?, resolver: ExpressionResolver) =
        areItemsEqual(a?.a(), b?.a(), resolver)

    @JvmStatic
    fun areItemsEqual(a: p0_2?, b: p0_2?, resolver: ExpressionResolver): Boolean {
        // Also handles nulls: two nulls have equal (null) classes and pass on, while exactly one
        // null gives different classes and fails here.
        if (a?.javaClass != b?.javaClass) return false

        if (a == null || b == null) return true
        if (a === b) return true

        // An id set on only one side is not a mismatch; ids count only when both are present.
        if (a.id != null && b.id != null) {
            if (a.id != b.id) return false
        }

        if (a is l1_2 && b is l1_2) {
            if (a.i != b.i) return false
        }

        if (a is d1_2 && b is d1_2) {
            if (wd.a_2.F(a, resolver) != wd.a_2.F(b, resolver)) return false
        }

        val aChildren = a.getChildren()
        val bChildren = b.getChildren()
        if (aChildren.size != bChildren.size) return false

        // Every child pair is evaluated, with no early exit on the first false; with no children,
        // reduceOrNull yields null and the result is true.
        return (aChildren zip bChildren)
            .map { (aChild, bChild) -> areEqual(aChild, bChild, resolver) }
            .reduceOrNull { a, b -> a && b } ?: true
    }

    fun p0_2.getChildren(): List<h_2> = when(this) {
        is u2_2 -> emptyList()
        is q2_2 -> emptyList()
        is a6_2 -> emptyList()
        is a5_2 -> emptyList()
        is d1_2 -> this.s
        is s2_2 -> this.s
        is o2_2 -> emptyList()
        is u3_2 -> emptyList()
        is x5_2 -> emptyList()
        is r5_2 -> emptyList()
        is l1_2 -> emptyList()
        else -> emptyList()
    }

    @JvmStatic
    fun areStatesEqual(old: n1_2?, new: n1_2, stateId: Long, resolver: ExpressionResolver):
            Boolean {

        // A null old, or a missing stateId on either side, gives false rather than equal.
        val oldState = old?.b?.firstOrNull { it.b == stateId }
            ?: return false
        val newState = new.b.firstOrNull { it.b == stateId }
            ?: return false

        return areEqual(oldState.a_6, newState.a_6, resolver)
    }
}

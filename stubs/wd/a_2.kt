// Stand-in for a minified class of an SDK that no registry here serves: DivKit's layout helpers;
// only the member the app calls, which gives a container's orientation as its resolver computes it.
package wd

import expressions.ExpressionResolver
import jf.d1_2

object a_2 {
    @JvmStatic
    fun F(container: d1_2, resolver: ExpressionResolver): Any? = container.orientation.evaluate(resolver)
}

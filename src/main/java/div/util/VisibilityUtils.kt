package div.util

import expressions.ExpressionResolver
import jf.n1_2

fun n1_2.isVisible(resolver: ExpressionResolver): Boolean {
  val visibility = d.evaluate(resolver)
  // Matched by position in the enum
  val ordinal = visibility.ordinal
  // Reordering the enum constants changes which values count as visible.
  return ordinal == 1 || ordinal == 3
}

/*
 * The edge is an expression, evaluated against a resolver when needed.
 */
package model

import expressions.Expression

/** A slide of a layout item in from or out to one edge of its parent. */
class SlideSpec(@JvmField val edge: Expression<Edge>) {
    enum class Edge { LEFT, TOP, RIGHT, BOTTOM }
}

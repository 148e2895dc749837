/*
 * Lets one property definition be evaluated again against different resolvers.
 */
package expressions

/** A value of a layout property, computed when needed from the variables a resolver gives. */
fun interface Expression<T> {
    fun evaluate(resolver: ExpressionResolver): T
}

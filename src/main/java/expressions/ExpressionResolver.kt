/*
 * A fun interface, so a lambda from name to value can serve as the resolver.
 */
package expressions

/** Gives the current value of a named variable that expressions read. */
fun interface ExpressionResolver {
    fun get(name: String): Any?
}

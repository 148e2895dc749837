// Stand-in for kotlin-reflect's internal type model (KotlinType, minified; the library does not
// publish it as API): a type whose constructor names its classifier, a class or a type parameter.
package rj

class h0_2(private val classifier: Any?) {
    fun G0(): Constructor = Constructor(classifier)

    /** The type's constructor. */
    class Constructor(private val classifier: Any?) {
        fun b(): Any? = classifier
    }
}

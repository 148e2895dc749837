// Stand-in for a minified interface of an outside dependency-injection library that no registry
// here serves: a provider whose get() hands out an instance.
package yf

interface c_2 {
    fun get(): Any?
}

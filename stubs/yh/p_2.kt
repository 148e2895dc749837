// Stand-in for kotlin-reflect's internal standard names (minified, not published as API): the
// name of kotlin.Result.
package yh

object p_2 {
    @JvmField
    val e = "kotlin.Result"
}

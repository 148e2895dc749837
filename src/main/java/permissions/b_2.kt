package permissions

/**
 * Runtime permission handler: [c] attaches the listener that gets the results for a set of
 * permissions, [b] asks for them.
 */
interface b_2 {
    fun b(permissions: Array<String>)

    fun c(permissions: Array<String>, listener: a_2)

    /** Receives one granted flag per asked permission. */
    interface a_2 {
        fun a(result: ArrayList<Boolean>)
    }
}

// Stand-in for a minified callback interface of outside code (not served here) that the app's
// MultiCallbackHandler implements: its one callback, which the app leaves empty.
package ef

class m_2 {
    interface a_2 {
        fun b()
    }

    /** A second callback type of the same code; the app's TaskCallback implements it and is given no call. */
    interface b_2
}

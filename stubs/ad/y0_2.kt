// Stand-in for a minified class of outside code (not served here): a switch callback that the
// app's ClickAdTask implements and leaves empty.
package ad

class y0_2 {
    interface a_2 {
        fun a(enabled: Boolean)
    }
}

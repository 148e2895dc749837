// Stand-in for a minified callback interface of outside code (not served here) that the app's
// NativeLibraryInfoAdapter implements: it reports its priority.
package ef

class w_2 {
    interface a_2 {
        fun b(): Int
    }
}

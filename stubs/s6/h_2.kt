// Stand-in for a minified failure callback of outside code (not served here) that the app's
// NativeLibraryInfoAdapter implements: it is told of a failure.
package s6

interface h_2 {
    fun a(e: Exception)
}

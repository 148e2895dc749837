// Stand-in for a minified class of outside code (not served here): only the member the app's
// PairTask calls. It does nothing; the caller throws right after it.
package d2;

public final class v_2 {
    public static void b(Object value) {
    }
}

// Stand-in for the result symbols of kotlinx.coroutines' former AbstractChannel (coroutines 1.6
// and before; current versions have none): a marks an empty buffer, b a successful offer, c a
// failed offer, d a failed poll.
package hk;

import kotlinx.coroutines.internal.Symbol;

public final class b_2 {
    public static final Symbol a = new Symbol("EMPTY");
    public static final Symbol b = new Symbol("OFFER_SUCCESS");
    public static final Symbol c = new Symbol("OFFER_FAILED");
    public static final Symbol d = new Symbol("POLL_FAILED");
    /** The token a node gives when it can be resumed. */
    static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");

    private b_2() {
    }
}

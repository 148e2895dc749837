/*
 * Keeps the SessionConfig a session was built with in a public final field; the class is marked
 * for API level 21 and up.
 */
package app.rules;

import androidx.annotation.RequiresApi;

/** A configured capture session, as handed to SessionCallback.onConfigured. */
@RequiresApi(21)
public class Session {
    public final SessionConfig config;

    public Session(final SessionConfig config) {
        this.config = config;
    }
}

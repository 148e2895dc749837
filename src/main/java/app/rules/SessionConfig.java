/*
 * Carries a version number that the constructor always sets to 1.
 */
package app.rules;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class SessionConfig {
    public final int version;

    public SessionConfig() {
        version = 1;
    }
}

/*
 * Base class for session callbacks whose three hooks do nothing by default, so subclasses override
 * only the events they handle.
 */
package app.rules;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class SessionCallback {
    public SessionCallback() {
    }

    public void onReady() {
    }

    public void onConfigured(@NonNull final Session session) {
    }

    public void onError(@NonNull final SessionConfig sessionConfig) {
    }
}

/*
 * Overrides every SessionCallback hook with throw null, so each call raises NullPointerException
 * instead of running the base no-op.
 */
package app.rules;

import androidx.annotation.NonNull;

public final class StubCallback extends SessionCallback {
    @Override
    public final void onReady() {
        throw null;
    }

    @Override
    public final void onConfigured(@NonNull final Session session) {
        throw null;
    }

    @Override
    public final void onError(@NonNull final SessionConfig sessionConfig) {
        throw null;
    }
}

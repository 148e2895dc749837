/*
 * Builds a default Session whose numeric arguments are all zero and whose string argument is
 * empty.
 */
package com.appodeal.ads.utils.session;

import org.jetbrains.annotations.NotNull;

public final class SessionDefaults {
    @NotNull
    public static final Session createDefault() {
        return new Session(0, "", 0L, 0L, 0L, 0L, 0L, 0L, 0L);
    }
}

package com.appodeal.ads.utils.session;

import kotlinx.coroutines.flow.a0_2;
import kotlinx.coroutines.flow.b0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holder for session state; the field is set once and never reassigned.
 */
public final class SessionStateHolder {
    @NotNull
    public final a0_2 state = b0_2.a(bh.x_2.b);
}

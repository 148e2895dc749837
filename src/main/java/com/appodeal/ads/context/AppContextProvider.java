/*
 * Exposes one shared instance that answers every ContextProvider query by forwarding it to a
 * single AppContextDelegate, taken from ContextModule's lazy holder.
 */
package com.appodeal.ads.context;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.modules.common.internal.context.ActivityProvider;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppContextProvider implements ContextProvider {

    @NotNull
    public static final AppContextProvider INSTANCE = new AppContextProvider();

    /**
     * Resolved once, when the instance is built, so the lazy delegate exists no later than the
     * first use of INSTANCE.
     */
    public final AppContextDelegate delegate = (AppContextDelegate) ContextModule.delegateLazy.getValue();

    @Override
    @Nullable
    public Activity getResumedActivity() {
        return delegate.getResumedActivity();
    }

    @Override
    @NotNull
    public kotlinx.coroutines.flow.Flow<ActivityProvider.State> getActivityFlow() {
        return delegate.getActivityFlow();
    }

    @Override
    @Nullable
    public Context getApplicationContextOrNull() {
        // Reads the delegate's field directly instead of its getter, so a missing context comes
        // back as null.
        return delegate.applicationContext;
    }

    @Override
    @NotNull
    public Context getApplicationContext() {
        return delegate.getApplicationContext();
    }
}

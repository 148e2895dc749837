package com.appodeal.ads.utils.session;

import ah.b0_2;

import fk.w1_2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs when the update interval changes; the new interval value is not used here, and the job is
 * only restarted.
 */
@gh.e_2(c = "com.appodeal.ads.utils.session.SessionManagerImpl$observeUpdateInterval$1", f = "SessionManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class ObserveUpdateIntervalAction extends gh.h_2 implements mh.p_2 {
    public final SessionManagerImpl sessionManager;

    public ObserveUpdateIntervalAction(SessionManagerImpl sessionManagerImpl, Continuation<? super ObserveUpdateIntervalAction> continuation) {
        super(2, (Continuation) continuation);
        this.sessionManager = sessionManagerImpl;
    }

    @Override
    @NotNull
    public final Continuation<b0_2> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation) new ObserveUpdateIntervalAction(this.sessionManager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        ObserveUpdateIntervalAction observeUpdateIntervalAction = (ObserveUpdateIntervalAction) (Object) create(Long.valueOf(((Number) obj).longValue()), continuation);
        return observeUpdateIntervalAction.invokeSuspend(b0_2.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ah.l_2.b(obj);
        SessionManagerImpl sessionManagerImpl = this.sessionManager;
        w1_2 job = sessionManagerImpl.cleanupJob;
        // cleanupJob is null on the first call, so there is no previous job to handle then.
        if (job != null) {
            job.r(null);
        }
        // Launched on the manager's own scope and stored so the next interval change can reach it.
        sessionManagerImpl.cleanupJob = fk.f_2.b(sessionManagerImpl.scope, null, new UpdateIntervalJob(sessionManagerImpl, null), 3);
        return b0_2.a;
    }
}

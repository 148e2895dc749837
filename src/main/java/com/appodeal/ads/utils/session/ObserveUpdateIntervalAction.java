/*
 * Coroutine body run with each new update interval value. It restarts SessionManagerImpl's cleanup
 * work by cancelling the previous job and launching a new UpdateIntervalJob in the manager's
 * scope.
 */
package com.appodeal.ads.utils.session;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.appodeal.ads.utils.session.SessionManagerImpl$observeUpdateInterval$1", f = "SessionManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class ObserveUpdateIntervalAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SessionManagerImpl sessionManager;

    public ObserveUpdateIntervalAction(SessionManagerImpl sessionManagerImpl, Continuation<? super ObserveUpdateIntervalAction> continuation) {
        super(2, (Continuation) continuation);
        this.sessionManager = sessionManagerImpl;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The emitted interval is not stored; it only triggers a restart.
        return (Continuation) new ObserveUpdateIntervalAction(this.sessionManager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The value must be a Number; it is boxed as a Long and then dropped by create.
        ObserveUpdateIntervalAction observeUpdateIntervalAction = (ObserveUpdateIntervalAction) (Object) create(Long.valueOf(((Number) obj).longValue()), continuation);
        return observeUpdateIntervalAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SessionManagerImpl sessionManagerImpl = this.sessionManager;
        Job job = sessionManagerImpl.cleanupJob;
        if (job != null) {
            // Cancelling first means at most one job from this path runs, so the old job does not
            // keep going beside the new one.
            job.cancel(null);
        }
        // The new job is stored so that the next emission can cancel it.
        sessionManagerImpl.cleanupJob = BuildersKt.launch(sessionManagerImpl.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateIntervalJob(sessionManagerImpl, null));
        return Unit.INSTANCE;
    }
}

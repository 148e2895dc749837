/*
 * Coroutine body run with each new session store size. It trims the previous sessions in
 * SessionManagerImpl's state to that many of the latest. It saves the trimmed list through
 * SessionUpdater on an IO coroutine. It then publishes the list in the state flow, leaving app
 * times and the active session unchanged.
 */
package com.appodeal.ads.utils.session;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.appodeal.ads.utils.session.SessionManagerImpl$observeSessionStoreSize$1", f = "SessionManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class ObserveSessionStoreSizeAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The size this run applies, copied from the emitted value by create.
    public int storeSize;
    public final SessionManagerImpl sessionManager;

    public ObserveSessionStoreSizeAction(SessionManagerImpl sessionManagerImpl, Continuation<? super ObserveSessionStoreSizeAction> continuation) {
        super(2, (Continuation) continuation);
        this.sessionManager = sessionManagerImpl;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ObserveSessionStoreSizeAction observeSessionStoreSizeAction = new ObserveSessionStoreSizeAction(this.sessionManager, (Continuation) continuation);
        // The emitted value must be a Number; anything else fails here with ClassCastException.
        observeSessionStoreSizeAction.storeSize = ((Number) obj).intValue();
        return (Continuation) observeSessionStoreSizeAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserveSessionStoreSizeAction observeSessionStoreSizeAction = (ObserveSessionStoreSizeAction) (Object) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2);
        return observeSessionStoreSizeAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Read once, so every retry of the loop uses the same size.
        int storeSize = this.storeSize;
        SessionManagerImpl sessionManagerImpl = this.sessionManager;
        kotlinx.coroutines.flow.MutableStateFlow<SessionInfo> sessionFlow = sessionManagerImpl.getSessionFlow();
        Object value;
        SessionInfo sessionInfo;
        List recentSessions;
        // Trim the previous sessions to the store size, persist them and update the state
        do {
            value = sessionFlow.getValue();
            sessionInfo = (SessionInfo) value;
            // takeLast keeps the tail: with 7 previous sessions and size 5 the last 5 remain, size
            // 0 leaves none, and a negative size throws.
            recentSessions = kotlin.collections.CollectionsKt.takeLast(sessionInfo.getPreviousSessions(), storeSize);
            SessionUpdater sessionUpdater = sessionManagerImpl.updater;
            sessionUpdater.getClass();
            // The save is launched inside the loop on a new IO scope without waiting. It therefore
            // starts before the state update commits, and each retry launches another save with
            // that attempt's list.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSessionsAction(sessionUpdater, recentSessions, null));
        } while (!sessionFlow.compareAndSet(sessionInfo, sessionInfo.copy(sessionInfo.getAppTimes(), sessionInfo.getActiveSession(), recentSessions)));
        return Unit.INSTANCE;
    }
}

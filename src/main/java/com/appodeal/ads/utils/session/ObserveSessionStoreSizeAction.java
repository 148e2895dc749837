package com.appodeal.ads.utils.session;

import ah.b0_2;

import fk.i0_2;
import fk.w0_2;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body run with a new session store size, which arrives as the first argument.
 */
@gh.e_2(c = "com.appodeal.ads.utils.session.SessionManagerImpl$observeSessionStoreSize$1", f = "SessionManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class ObserveSessionStoreSizeAction extends gh.h_2 implements mh.p_2 {
    public int storeSize;
    public final SessionManagerImpl sessionManager;

    public ObserveSessionStoreSizeAction(SessionManagerImpl sessionManagerImpl, Continuation<? super ObserveSessionStoreSizeAction> continuation) {
        super(2, (Continuation) continuation);
        this.sessionManager = sessionManagerImpl;
    }

    @Override
    @NotNull
    public final Continuation<b0_2> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ObserveSessionStoreSizeAction observeSessionStoreSizeAction = new ObserveSessionStoreSizeAction(this.sessionManager, (Continuation) continuation);
        // Keeps the size in a field, because invokeSuspend itself only receives a unit value.
        observeSessionStoreSizeAction.storeSize = ((Number) obj).intValue();
        return (Continuation) observeSessionStoreSizeAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserveSessionStoreSizeAction observeSessionStoreSizeAction = (ObserveSessionStoreSizeAction) (Object) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2);
        return observeSessionStoreSizeAction.invokeSuspend(b0_2.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ah.l_2.b(obj);
        int storeSize = this.storeSize;
        SessionManagerImpl sessionManagerImpl = this.sessionManager;
        kotlinx.coroutines.flow.q_2 sessionFlow = sessionManagerImpl.getSessionFlow();
        Object value;
        SessionInfo sessionInfo;
        List recentSessions;
        // Trim the previous sessions to the store size, persist them and update the state
        do {
            value = sessionFlow.b();
            sessionInfo = (SessionInfo) value;
            recentSessions = bh.t_2.X(sessionInfo.previousSessions, storeSize);
            SessionUpdater sessionUpdater = sessionManagerImpl.storage;
            sessionUpdater.getClass();
            // A save is launched on every pass of the loop, including passes whose state update
            // then fails and is retried.
            fk.f_2.b(i0_2.a(w0_2.b), null, new SaveSessionsAction(sessionUpdater, recentSessions, null), 3);
        } while (!sessionFlow.d(value, SessionInfo.copy(sessionInfo, null, null, recentSessions, 3)));
        return b0_2.a;
    }
}

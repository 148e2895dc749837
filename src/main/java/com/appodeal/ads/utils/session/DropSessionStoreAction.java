package com.appodeal.ads.utils.session;

import ah.b0_2;

import com.appodeal.ads.storage.AppStorage;
import com.appodeal.ads.storage.AppStorage2;

import fk.h0_2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that clears the persisted previous sessions and then empties them in the
 * in-memory state.
 */
@gh.e_2(c = "com.appodeal.ads.utils.session.SessionManagerImpl$dropSessionStore$1", f = "SessionManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class DropSessionStoreAction extends gh.h_2 implements mh.p_2 {
    public final SessionManagerImpl sessionManager;

    public DropSessionStoreAction(SessionManagerImpl sessionManagerImpl, Continuation<? super DropSessionStoreAction> continuation) {
        super(2, (Continuation) continuation);
        this.sessionManager = sessionManagerImpl;
    }

    @Override
    @NotNull
    public final Continuation<b0_2> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        DropSessionStoreAction dropSessionStoreAction = new DropSessionStoreAction(this.sessionManager, (Continuation) continuation);
        return (Continuation) dropSessionStoreAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DropSessionStoreAction dropSessionStoreAction = (DropSessionStoreAction) (Object) create((h0_2) obj, (Continuation) obj2);
        return dropSessionStoreAction.invokeSuspend(b0_2.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ah.l_2.b(obj);
        SessionManagerImpl sessionManagerImpl = this.sessionManager;
        AppStorage2 appStorage2 = sessionManagerImpl.storage.repository.appStorage;
        AppStorage appStorage = appStorage2.appStorage;
        // apply() commits the preference edit asynchronously, so the state update below does not
        // wait for the disk write.
        appStorage.getPreferences(AppStorage.StorageType.Default).edit().putString("sessions_array", "").apply();
        kotlinx.coroutines.flow.q_2 sessionFlow = sessionManagerImpl.getSessionFlow();
        Object value;
        // Clear the stored previous sessions in the current state, retrying until the update wins
        do {
            value = sessionFlow.b();
        } while (!sessionFlow.d(value, SessionInfo.copy((SessionInfo) value, null, null, bh.v_2.b, 3)));
        return b0_2.a;
    }
}

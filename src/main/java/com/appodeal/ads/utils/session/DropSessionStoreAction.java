/*
 * Coroutine body for SessionManagerImpl that forgets stored sessions. It overwrites the persisted
 * sessions_array preference with an empty string. It then empties the previous-session list in the
 * live session state, keeping its app times and active session. create builds a fresh instance for
 * each run, and invoke runs it at once.
 */
package com.appodeal.ads.utils.session;

import kotlin.Unit;

import com.appodeal.ads.storage.AppStorage;
import com.appodeal.ads.storage.AppStorageHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.appodeal.ads.utils.session.SessionManagerImpl$dropSessionStore$1", f = "SessionManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class DropSessionStoreAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SessionManagerImpl sessionManager;

    public DropSessionStoreAction(SessionManagerImpl sessionManagerImpl, Continuation<? super DropSessionStoreAction> continuation) {
        super(2, (Continuation) continuation);
        this.sessionManager = sessionManagerImpl;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        DropSessionStoreAction dropSessionStoreAction = new DropSessionStoreAction(this.sessionManager, (Continuation) continuation);
        return (Continuation) dropSessionStoreAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; it is not kept.
        DropSessionStoreAction dropSessionStoreAction = (DropSessionStoreAction) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        return dropSessionStoreAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before anything is cleared.
        kotlin.ResultKt.throwOnFailure(obj);
        SessionManagerImpl sessionManagerImpl = this.sessionManager;
        AppStorageHolder storageHolder = sessionManagerImpl.updater.repository.storageHolder;
        AppStorage appStorage = storageHolder.appStorage;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the state update below does not wait for the disk.
        appStorage.preferences(AppStorage.StorageType.Default).edit().putString("sessions_array", "").apply();
        kotlinx.coroutines.flow.MutableStateFlow<SessionInfo> sessionFlow = sessionManagerImpl.getSessionFlow();
        Object value;
        // Clear the stored previous sessions in the current state, retrying until the update wins
        do {
            // Each retry reads the value again, so changes another thread made to app times or the
            // active session in the meantime are kept.
            value = sessionFlow.getValue();
        } while (!sessionFlow.compareAndSet((SessionInfo) value, ((SessionInfo) value).copy(((SessionInfo) value).getAppTimes(), ((SessionInfo) value).getActiveSession(), kotlin.collections.CollectionsKt.emptyList())));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that ObserveSessionStoreSizeAction launches on an IO scope. It hands a fixed list
 * of sessions to the updater's repository in one call.
 */
package com.appodeal.ads.utils.session;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that writes the given session list through the updater's repository.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.appodeal.ads.utils.session.SessionsInteractorImpl$saveSessions$1", f = "SessionsInteractor.kt", l = {}, m = "invokeSuspend")
public final class SaveSessionsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SessionUpdater updater;
    // Captured at construction and passed on unchanged, so each run saves this same list.
    public final List<Session> sessions;

    public SaveSessionsAction(SessionUpdater sessionUpdater, List<Session> list, Continuation<? super SaveSessionsAction> continuation) {
        super(2, (Continuation) continuation);
        this.updater = sessionUpdater;
        this.sessions = list;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Copies the captured updater and list and ignores the scope argument, so a restarted
        // coroutine saves the same sessions.
        return (Continuation) new SaveSessionsAction(this.updater, this.sessions, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        SaveSessionsAction saveSessionsAction = (SaveSessionsAction) (Object) create((CoroutineScope) obj, continuation);
        return saveSessionsAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows a failure the coroutine was resumed with, so saveSessions is skipped in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        // Any exception from saveSessions propagates out of the coroutine, since nothing here
        // catches it.
        this.updater.repository.saveSessions(this.sessions);
        return Unit.INSTANCE;
    }
}

/*
 * A Runnable with three behaviours chosen by kind b. Kind 0, built by the Future constructor,
 * cancels a task that is still running and then runs its onCancel hook. Kind 1 handles a sign-in
 * response for an l7.j0_2 coordinator: it reports failures or stores the account accessor and
 * scopes, then disconnects. Any other kind fills an AtomicReference while holding its monitor and
 * then notifies a waiting thread.
 */
package com.android.billingclient.api;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import e8.q4_2;

import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class v_2 implements Runnable {
    public final int b;
    public final Object d;
    public final Object c;

    /**
     * For kind 1, firstArg is the coordinator and secondArg the zak response. For other kinds,
     * firstArg is the q4_2 source and secondArg the AtomicReference.
     */
    public v_2(int kind, Object firstArg, Object secondArg) {
        this.b = kind;
        this.d = firstArg;
        this.c = secondArg;
    }

    /**
     * Stores the future in c and onCancel in d, the reverse of the argument order, and fixes the
     * kind at 0.
     */
    public v_2(Future future, Runnable onCancel) {
        this.b = 0;
        this.c = future;
        this.d = onCancel;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                Future<?> future = (Future<?>) this.c;
                Runnable onCancel = (Runnable) this.d;
                // A future that is done or already cancelled is left alone, so onCancel runs only
                // when this run itself cancels the task.
                if (!future.isDone() && !future.isCancelled()) {
                    // Passing true interrupts the worker thread if the task is already executing.
                    future.cancel(true);
                    com.google.android.gms.internal.play_billing.u_2.f("BillingClient", "Async task is taking too long, cancel it!");
                    if (onCancel != null) {
                        onCancel.run();
                    }
                }
                break;
            case 1:
                l7.j0_2 signInCoordinator = (l7.j0_2) this.d;
                zak response = (zak) this.c;
                f8.b_2 logger = l7.j0_2.i;
                ConnectionResult result = response.zaa();
                // A non-SUCCESS response goes straight to b on the coordinator's h callback
                // through the final else, then the coordinator disconnects.
                if (result.getErrorCode() == ConnectionResult.SUCCESS) {
                    zav signInAccount = response.zab();
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(signInAccount);
                    ConnectionResult authResult = signInAccount.zaa();
                    // When sign-in succeeds but resolving the account fails, the account's result
                    // is reported, not the outer one. This path disconnects and returns early.
                    if (authResult.getErrorCode() != ConnectionResult.SUCCESS) {
                        String errorMessage = String.valueOf(authResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(errorMessage), exception);
                        ((l7.z_2) signInCoordinator.h).b(authResult);
                        signInCoordinator.g.disconnect();
                        return;
                    }
                    l7.i0_2 callbackResolver = signInCoordinator.h;
                    // A missing binder gives a null accessor, which the later check reports as
                    // SIGN_IN_REQUIRED.
                    IBinder tokenBinder = signInAccount.zab() == null ? null : signInAccount.zab().asBinder();
                    IAccountAccessor tokenAccessor;
                    if (tokenBinder == null) {
                        tokenAccessor = null;
                    } else {
                        // queryLocalInterface returns a same-process IAccountAccessor directly.
                        // Any other binder is wrapped in c1_2.
                        IInterface iface = tokenBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (iface instanceof IAccountAccessor) {
                            tokenAccessor = (IAccountAccessor) iface;
                        } else {
                            tokenAccessor = new com.google.android.gms.common.internal.c1_2(tokenBinder);
                        }
                    }
                    Set<Scope> tokenScope = signInCoordinator.e;
                    l7.z_2 zVar = (l7.z_2) callbackResolver;
                    zVar.getClass();
                    // A missing accessor or scope set is reported as SIGN_IN_REQUIRED, and nothing
                    // is stored.
                    if (tokenAccessor == null || tokenScope == null) {
                        String validationError = "Received null response from onSignInSuccess";
                        Exception exception = new Exception();
                        Log.wtf("GoogleApiManager", validationError, exception);
                        zVar.b(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                    } else {
                        zVar.c = tokenAccessor;
                        zVar.d = tokenScope;
                        // The accessor and scopes are always stored, but getRemoteService is
                        // called now only when zVar.e is set.
                        if (zVar.e) {
                            zVar.a.getRemoteService(tokenAccessor, tokenScope);
                        }
                    }
                } else {
                    ((l7.z_2) signInCoordinator.h).b(result);
                }
                // Both the success path and the failure path reach this disconnect.
                signInCoordinator.g.disconnect();
                break;
            default:
                // notify() requires holding the reference's monitor, or it throws
                // IllegalMonitorStateException. The finally block wakes a thread waiting on this
                // reference even if computing the value throws.
                synchronized ((AtomicReference) this.c) {
                    try {
                        AtomicReference ref = (AtomicReference) this.c;
                        q4_2 source = (q4_2) this.d;
                        ref.set(source.b.h.e(source.b.n().h(), e8.f1_2.P));
                    } finally {
                        ((AtomicReference) this.c).notify();
                    }
                }
        }
    }
}

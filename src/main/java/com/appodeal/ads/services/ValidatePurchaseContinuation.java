/*
 * Holds the suspended state of ServicesSolutionImpl.validatePurchase: the purchase, the callback,
 * the last result and the state label it needs when it resumes.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.appodeal.ads.services.ServicesSolutionImpl", f = "ServicesSolutionImpl.kt", l = 47, m = "validatePurchase")
public final class ValidatePurchaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public InAppPurchaseValidateCallback callback;
    public InAppPurchase purchase;
    public Object result;
    public final ServicesSolutionImpl solution;
    public int label;

    public ValidatePurchaseContinuation(ServicesSolutionImpl servicesSolutionImpl, Continuation<? super ValidatePurchaseContinuation> continuation) {
        super((Continuation) continuation);
        this.solution = servicesSolutionImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells validatePurchase that it is being resumed with this
        // object rather than called afresh. The arguments are null because the values it resumes
        // with live in this object.
        this.label |= Integer.MIN_VALUE;
        return this.solution.validatePurchase(null, null, null, this);
    }
}

/*
 * Declares the services contract: list validators, send named events with optional parameters,
 * report revenue and validate in-app purchases. Each Object-returning method takes a Continuation
 * last, the Java shape of a Kotlin suspending function. It returns either its result or the
 * coroutine suspension marker.
 */
package com.appodeal.ads.services;

import kotlin.Unit;

import com.appodeal.ads.PurchaseValidation;
import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;
import com.appodeal.ads.revenue.RevenueInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServicesSolution {
    @NotNull
    ArrayList getValidators();

    @Nullable
    Object sendEvent(@NotNull String eventName, @Nullable Map<String, ? extends Object> params, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object sendRevenue(@NotNull RevenueInfo revenueInfo, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object validatePurchase(@NotNull InAppPurchase inAppPurchase, @Nullable InAppPurchaseValidateCallback inAppPurchaseValidateCallback, @NotNull PurchaseValidation.ValidationCallback validationCallback, @NotNull Continuation continuation);

    /**
     * Receives a whole list of results in one call.
     */
    public interface ResultListener {
        @Nullable
        Unit onResult(@NotNull List list);
    }
}

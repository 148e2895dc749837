// Stand-in for the Appodeal ad SDK's services implementation (not served here): there is no
// validation service, so nothing is validated and no event or revenue is sent.
package com.appodeal.ads.services;

import com.appodeal.ads.PurchaseValidation;
import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;
import com.appodeal.ads.revenue.RevenueInfo;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ServicesSolutionImpl implements ServicesSolution {
    @Override
    public ArrayList getValidators() {
        return new ArrayList();
    }

    @Override
    public Object sendEvent(String eventName, Map<String, ? extends Object> params, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object sendRevenue(RevenueInfo revenueInfo, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /** A resumed call (sign bit set on its continuation's label) answers the result saved in it. */
    @Override
    public Object validatePurchase(InAppPurchase inAppPurchase, InAppPurchaseValidateCallback inAppPurchaseValidateCallback, PurchaseValidation.ValidationCallback validationCallback, Continuation continuation) {
        if (continuation instanceof ValidatePurchaseContinuation) {
            ValidatePurchaseContinuation resumed = (ValidatePurchaseContinuation) continuation;
            if ((resumed.label & Integer.MIN_VALUE) != 0) {
                resumed.label -= Integer.MIN_VALUE;
                return resumed.result;
            }
        }
        return Unit.INSTANCE;
    }
}

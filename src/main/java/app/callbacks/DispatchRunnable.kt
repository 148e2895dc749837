/*
 * Packs a target and up to three arguments into a Runnable whose callType picks the call that run
 * makes, so the call can be queued and performed later. Each branch casts the stored fields to the
 * types its call expects, so a mismatch fails only when run executes. Type 0 reports an image save
 * error, and 1, 2 and the default forward their arguments to other calls.
 */
package app.callbacks

import ads.RequestCallback
import androidx.camera.core.`h_2$c`
import androidx.camera.core.ImageCaptureException as CaptureException
import com.appodeal.ads.a3_2
import com.appodeal.ads.x4_2
import com.revenuecat.purchases.`Purchases$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.interfaces.Callback
import com.yandex.mobile.ads.impl.no

class DispatchRunnable(
    private val callTarget: Any?,
    private val callArg1: Any?,
    private val callArg2: Any?,
    private val callArg3: Any?,
    private val callType: Int
) : Runnable {

    override fun run() {
        when (callType) {
            // A null message is passed on as an empty string, so the exception always gets a
            // non-null text.
            0 -> reportSaveError(callTarget as androidx.camera.core.k_2, callArg1 as androidx.camera.core.k_2.b_2?, callArg2 as String?, callArg3 as Throwable?)
            // callArg3 is not read for this type.
            1 -> (callTarget as x4_2).b.g(callArg1 as a3_2?, callArg2 as com.appodeal.ads.t1_2?)
            2 -> `Purchases$Companion$canMakePayments$2$1`.a(callTarget as com.android.billingclient.api.f_2?, callArg1 as Callback<Boolean?>?, callArg2 as com.android.billingclient.api.b_2?, callArg3 as List<Any?>?)
            else -> no.d(callTarget as kotlin.jvm.internal.Ref.ObjectRef<*>?, callArg1 as no?, callArg2 as String?, callArg3 as RequestCallback?)
        }
    }

    // file I/O failures are reported with error code 1, everything else with 0
    private fun reportSaveError(callTarget: androidx.camera.core.k_2, callArg1: androidx.camera.core.k_2.b_2?, callArg2: String?, callArg3: Throwable?) {
        (callTarget.g as `h_2$c`).`val$a`.onError(CaptureException(if (callArg1 === androidx.camera.core.k_2.b_2.FILE_IO_FAILED) 1 else 0, callArg2 ?: "", callArg3))
    }
}

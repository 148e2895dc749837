/*
 * Groups the capture pipeline's callback types with a static readiness test for preview results.
 * isResultReady reads the auto-focus, auto-exposure and auto-white-balance mode and state from a
 * single result and requires all three to pass.
 */
package app.camera

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

/** The still-capture pipeline: its steps, and the check that a preview result has settled. */
class CapturePipeline {

    /** A step of the pipeline that continues the capture when it is run. */
    interface Step {
        fun proceed()
    }

    class ResultWaiter {
        /** Decides whether a capture result is the one the pipeline waits for. */
        interface Checker {
            fun check(result: TotalCaptureResult): Boolean
        }
    }

    companion object {
        /**
         * These auto-focus states mean that focusing has finished, passively or locked, whether or
         * not it found focus.
         */
        private val AF_SETTLED = setOf(
            CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED, CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED,
            CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED, CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
        )

        /**
         * True when focus, exposure and white balance have each settled or are off. A missing
         * state counts as settled for exposure and white balance; an exposure that asks for
         * flash counts as settled unless the torch stands in for the flash.
         */
        @JvmStatic
        fun isResultReady(result: TotalCaptureResult?, torchAsFlash: Boolean): Boolean {
            // No result yet means not ready.
            if (result == null) return false
            val afMode = result.get(CaptureResult.CONTROL_AF_MODE)
            // A missing AF mode or AF off passes without a state check; otherwise a null or
            // scanning state fails.
            val afReady = afMode == null || afMode == CaptureResult.CONTROL_AF_MODE_OFF ||
                result.get(CaptureResult.CONTROL_AF_STATE) in AF_SETTLED
            val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
            // Example: with AE on and state FLASH_REQUIRED, torchAsFlash false gives ready;
            // torchAsFlash true gives not ready until the state is CONVERGED.
            val aeReady = result.get(CaptureResult.CONTROL_AE_MODE) == CaptureResult.CONTROL_AE_MODE_OFF ||
                aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED ||
                (!torchAsFlash && aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED)
            val awbState = result.get(CaptureResult.CONTROL_AWB_STATE)
            val awbReady = result.get(CaptureResult.CONTROL_AWB_MODE) == CaptureResult.CONTROL_AWB_MODE_OFF ||
                awbState == null || awbState == CaptureResult.CONTROL_AWB_STATE_CONVERGED
            return afReady && aeReady && awbReady
        }
    }
}

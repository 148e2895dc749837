/*
 * Formats HSL components one at a time, sharing a mutable flag with the caller. While the flag is
 * true, the value goes through g50.b as is with no suffix. After toUnitFloat, later values are
 * scaled by 100 and end with a percent sign. Every call clears the flag, so each string needs a
 * new one.
 */
package app.palette

import com.google.android.gms.internal.ads.g50

import kotlin.jvm.internal.Ref

class HslLabelFormatter(
    private val skipFirstPercentage: Ref.BooleanRef,
) : (Number) -> String {
    override operator fun invoke(value: Number): String =
        value
            .toFloat()
            .let { float ->
                if (skipFirstPercentage.element) {
                    g50.b(float).toString()
                } else {
                    "${g50.b(float.toUnitFloat * 100)}%"
                }
            }.also {
                skipFirstPercentage.element = false
            }
}

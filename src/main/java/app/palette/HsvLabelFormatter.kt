/*
 * Formats HSV components with the same flag handshake as the HSL formatter. The first value after
 * the flag is set comes out plain through g50.b. Each call clears the flag, so every later value
 * is scaled by 100 and gets a percent sign.
 */
package app.palette

import com.google.android.gms.internal.ads.g50

import kotlin.jvm.internal.Ref

class HsvLabelFormatter(
    private val skipFirstPercentage: Ref.BooleanRef,
) : (Number) -> String {
    override operator fun invoke(value: Number): String {
        return value.toFloat().let { float ->
            if (skipFirstPercentage.element) {
                g50.b(float).toString()
            } else {
                g50.b(float.toUnitFloat * 100).toString() + "%"
            }
        }.also {
            skipFirstPercentage.element = false
        }
    }
}

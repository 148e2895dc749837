/*
 * Turns one value into text by scaling its toUnitFloat result by 100 and passing it through g50.b,
 * with no percent sign.
 */
package app.palette

import com.google.android.gms.internal.ads.g50

val PercentLabelFormatter: (Number) -> String =
    { value ->
        g50.b(100 * value.toFloat().toUnitFloat).toString()
    }

/*
 * Uses the system Resources' density, not a Context's; 3 dp at density 2.625 gives 7.
 */
package units

import android.content.res.Resources

object DisplayUnits {
    /** dp in pixels at the screen's density, truncated. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}

package app.utils

import android.content.Context
import android.net.ConnectivityManager
import androidx.palette.graphics.Palette

object PaletteHelper {
    /** Whether the device has a connected network. */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The colours of the palette's swatches, the most common first. */
    fun extractColors(palette: Palette): List<Int> =
        palette.swatches.sortedByDescending { it.population }.map { it.rgb }
}

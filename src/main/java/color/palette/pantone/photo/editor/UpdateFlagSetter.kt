/*
 * Writes false to the updv16 pref every time it is called; being an object, a single instance
 * serves every caller.
 */
package color.palette.pantone.photo.editor

import com.revenuecat.purchases.CustomerInfo

/**
 * Runs after the one-time restore on start succeeds and clears the "updv16" flag, so the restore
 * is not repeated. The customer info itself is not used.
 */
object UpdateFlagSetter : (CustomerInfo) -> Unit {
    override fun invoke(p1: CustomerInfo) {
        App.prefs.put("updv16", false)
    }
}

/*
 * One method per button, each called without arguments.
 */
package listeners

/** The export sheet's buttons: save, share and extract colours. */
interface OnExportCallback {
    fun onSave()
    fun onShare()
    fun onExtractColors()
}

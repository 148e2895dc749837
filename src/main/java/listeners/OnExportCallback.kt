package listeners

/** The export sheet's buttons: save, share (onCancel) and extract colours (onMulti). */
interface OnExportCallback {
    fun onSave()
    fun onCancel()
    fun onMulti()
}

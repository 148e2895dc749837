package actions

import listeners.OnExportCallback

/**
 * What the palette screen does for the export sheet: save the palette image (cancelExport), save
 * and share it (startExport), or open the colours of the palette (exportPalette). The sheet's
 * save, share and extract buttons reach these through [OnExportCallback].
 */
interface ExportController : OnExportCallback {
    fun cancelExport()
    fun startExport()
    fun exportPalette()

    override fun onSave() = cancelExport()
    override fun onCancel() = startExport()
    override fun onMulti() = exportPalette()
}

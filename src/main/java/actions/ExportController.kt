/*
 * Default bodies forward each OnExportCallback method to one abstract operation, so an implementer
 * writes only the three operations: onSave calls savePaletteImage, onShare calls
 * sharePaletteImage, and onExtractColors calls exportPalette.
 */
package actions

import listeners.OnExportCallback

/**
 * What the palette screen does for the export sheet: save the palette image (savePaletteImage),
 * save and share it (sharePaletteImage), or open the colours of the palette (exportPalette). The
 * sheet's save, share and extract buttons reach these through [OnExportCallback].
 */
interface ExportController : OnExportCallback {
    fun savePaletteImage()
    fun sharePaletteImage()
    fun exportPalette()

    override fun onSave() = savePaletteImage()
    override fun onShare() = sharePaletteImage()
    override fun onExtractColors() = exportPalette()
}

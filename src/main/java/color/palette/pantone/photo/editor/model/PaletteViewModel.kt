/*
 * Keeps palette UI state: source colors and the generated palette live in LiveData, while size and
 * the morph index come from the SavedStateHandle. regeneratePalette trims the sources to size, can
 * shuffle them, and publishes the chosen generator's output to palette.
 */
package color.palette.pantone.photo.editor.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import generator.PaletteGenerator
import java.util.Random

/**
 * View model used to store UI state
 */
class PaletteViewModel(
        val savedState: SavedStateHandle
) : ViewModel() {

    val palette = MutableLiveData<List<Int>>()
    val sourceColors = MutableLiveData<List<Int>>()
    /**
     * An unset size yields 0, so take(size) passes an empty list on.
     */
    val size get() = savedState.get<Int>("size") ?: 0

    init {
        palette.value = emptyList()
        sourceColors.value = emptyList()
    }

    fun regeneratePalette(isShuffle: Boolean) {
        // With no sources, palette keeps its last value.
        if (sourceColors.value.isNullOrEmpty()) return

        val size = size
        val colors = sourceColors.value
                ?.take(size)
                ?.toMutableList() ?: return

        if (isShuffle) colors.shuffle(Random(System.nanoTime()))

        val morpher = savedState.get<Int>("morph") ?: 0

        // Only morph index 1 with shuffle also reshuffles the generated output.
        if (morpher == 1 && isShuffle) {
            val array = PaletteGenerator.generators[morpher].generate(size, colors).toMutableList()
            array.shuffle()
            palette.value = array
        } else {
            palette.value = PaletteGenerator.generators[morpher].generate(size, colors)
        }
    }
}

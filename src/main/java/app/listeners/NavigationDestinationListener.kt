package app.listeners

import androidx.navigation.c_2
import androidx.navigation.i_2
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

class NavigationDestinationListener(private val fragment: PaletteFragment) : c_2.b_2 {
    override fun a(controller: c_2, destination: i_2) {
        // Runs on every destination change; both live data calls come before the store is cleared.
        fragment.viewModel.colorsLiveData.j(fragment)
        fragment.viewModel.paletteLiveData.j(fragment)
        fragment.viewModelStore.a()
    }
}

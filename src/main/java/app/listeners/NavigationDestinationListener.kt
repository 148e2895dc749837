/*
 * Whenever navigation reaches any destination, detaches the palette fragment's observers from
 * sourceColors and palette. It then clears the fragment's ViewModelStore, which clears its view
 * models and empties the store.
 */
package app.listeners

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

class NavigationDestinationListener(private val fragment: PaletteFragment) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        fragment.viewModel.sourceColors.removeObservers(fragment)
        fragment.viewModel.palette.removeObservers(fragment)
        fragment.viewModelStore.clear()
    }
}

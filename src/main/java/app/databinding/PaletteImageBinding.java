/*
 * Stores a root view with its image, its palette list and one more view held in the field line.
 * Nothing is inflated here; only the caller's views are kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

public final class PaletteImageBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View line;

    @NonNull
    public final SizeAwareImageView image;

    @NonNull
    public final MyDisabledRecyclerView paletteList;

    public PaletteImageBinding(@NonNull View rootView, @NonNull View headerView,
            @NonNull MyDisabledRecyclerView paletteList, @NonNull SizeAwareImageView image) {
        this.rootView = rootView;
        this.image = image;
        // The headerView argument is stored in the field named line, so callers read it back as
        // line.
        this.line = headerView;
        this.paletteList = paletteList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

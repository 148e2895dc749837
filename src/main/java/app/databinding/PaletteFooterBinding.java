/*
 * Keeps a root view together with its image, palette list and footer view, all passed in by the
 * caller. getRoot returns the stored root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

public final class PaletteFooterBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SizeAwareImageView image;

    @NonNull
    public final View footerView;

    @NonNull
    public final MyDisabledRecyclerView paletteList;

    /**
     * Arguments arrive in the order root, footer, list, image, which differs from the field order,
     * so callers must follow this signature.
     */
    public PaletteFooterBinding(@NonNull View rootView, @NonNull View footerView,
            @NonNull MyDisabledRecyclerView paletteList, @NonNull SizeAwareImageView image) {
        this.rootView = rootView;
        this.image = image;
        this.paletteList = paletteList;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

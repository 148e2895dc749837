/*
 * Groups an existing root view with its SizeAwareImageView and MyDisabledRecyclerView so callers
 * reach both through one object. The caller supplies all three views, and nothing is inflated or
 * looked up here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

public final class ImageListAltBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SizeAwareImageView image;

    @NonNull
    public final MyDisabledRecyclerView paletteList;

    public ImageListAltBinding(@NonNull View rootView, @NonNull SizeAwareImageView image,
            @NonNull MyDisabledRecyclerView paletteList) {
        this.rootView = rootView;
        this.image = image;
        this.paletteList = paletteList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

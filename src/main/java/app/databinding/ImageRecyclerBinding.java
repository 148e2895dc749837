/*
 * Stores a root view, an image and a palette list passed to its constructor in that order. It has
 * no factory method, so whoever builds it must already have found both child views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

public final class ImageRecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SizeAwareImageView image;

  @NonNull
  public final MyDisabledRecyclerView paletteList;

  public ImageRecyclerBinding(@NonNull View rootView, @NonNull SizeAwareImageView image,
      @NonNull MyDisabledRecyclerView paletteList) {
    this.rootView = rootView;
    this.image = image;
    this.paletteList = paletteList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Keeps references to an image, a palette list and a separator view under a View root. It is built
 * only through its constructor and does no lookups itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

public final class ColorItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SizeAwareImageView image;

  @NonNull
  public final MyDisabledRecyclerView paletteList;

  @NonNull
  public final View separator;

  /**
   * The parameter order is separator, palette list, image, reversed from the fields, so callers
   * must match this order rather than the field order.
   */
  public ColorItemBinding(@NonNull View rootView, @NonNull View separator,
      @NonNull MyDisabledRecyclerView paletteList, @NonNull SizeAwareImageView image) {
    this.rootView = rootView;
    this.image = image;
    this.paletteList = paletteList;
    this.separator = separator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

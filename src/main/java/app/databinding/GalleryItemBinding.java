/*
 * Holds an item's image, frame, card, palette list and icon image, plus one view fetched by id.
 * Six references come straight from the constructor, while overlayView is looked up under rootView
 * when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import color.palette.pantone.photo.editor.R;
import androidx.cardview.widget.CardView;

import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

/**
 * Holds seven final references, with paletteList as the only recycler view here.
 */
public final class GalleryItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SizeAwareImageView image;

  @NonNull
  public final FrameLayout insideCircle;

  @NonNull
  public final CardView moveView;

  @NonNull
  public final MyDisabledRecyclerView paletteList;

  @NonNull
  public final ImageView shotImage;

  /** The cover over the photo, hidden in previews. */
  public final View overlayView;

  /**
   * Parameter names differ from the fields: frame fills insideCircle, card fills moveView, list
   * fills paletteList and icon fills shotImage.
   */
  public GalleryItemBinding(@NonNull View rootView, @NonNull SizeAwareImageView image,
      @NonNull FrameLayout frame, @NonNull CardView card, @NonNull MyDisabledRecyclerView list,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.image = image;
    this.insideCircle = frame;
    this.moveView = card;
    this.paletteList = list;
    this.shotImage = icon;
    // This field is not passed in, is not annotated non-null and is stored without a null check,
    // so code using it must allow for the view being absent.
    this.overlayView = lookup.ViewLookup.INSTANCE.find(R.id.overlay_view, rootView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

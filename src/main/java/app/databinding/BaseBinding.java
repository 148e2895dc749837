/*
 * Inflates a layout into a caller-supplied parent and collects its image and palette list into one
 * holder. inflate attaches the layout's views to the parent and then looks up each required child
 * inside that parent. On success the parent itself becomes the binding's root, so getRoot returns
 * the container that was passed in rather than a new view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import color.palette.pantone.photo.editor.R;
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

public final class BaseBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SizeAwareImageView image;

  @NonNull
  public final MyDisabledRecyclerView paletteList;

  public BaseBinding(@NonNull View rootView, @NonNull SizeAwareImageView image,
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

  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks the parent at run time despite the annotation, because the views are attached into it
    // and searched within it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater attaches the inflated views to parent, which is why the
    // lookups below search parent.
    inflater.inflate(R.layout.base, parent);
    int id;
    // Leaves the block with the id of the first required child view that is missing.
    missingId: {
      id = R.id.image;
      SizeAwareImageView image = (SizeAwareImageView) lookup.ViewLookup.INSTANCE.find(R.id.image, parent);
      if (image == null) {
        break missingId;
      }

      id = R.id.palette_list;
      MyDisabledRecyclerView paletteList = (MyDisabledRecyclerView) lookup.ViewLookup.INSTANCE.find(R.id.palette_list, parent);
      if (paletteList == null) {
        break missingId;
      }

      return new BaseBinding(parent, image, paletteList);
    }
    // getResourceName gives the full package:type/entry form, for example one ending in
    // id/palette_list when only the list is absent.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

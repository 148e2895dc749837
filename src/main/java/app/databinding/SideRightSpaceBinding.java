/*
 * Inflates a layout into the given parent and holds its image, its palette list and a view named
 * whiteLayout. inflate attaches the views to the parent and checks the image, palette_list and
 * white_layout ids in that order. It throws a NullPointerException naming the first absent one,
 * and on success the parent serves as the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import color.palette.pantone.photo.editor.R;
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

public final class SideRightSpaceBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SizeAwareImageView image;

  @NonNull
  public final MyDisabledRecyclerView paletteList;

  @NonNull
  public final View whiteLayout;

  /**
   * Parameters run whiteLayout, paletteList, image, the reverse of the field order, which is why
   * inflate passes them reversed.
   */
  public SideRightSpaceBinding(@NonNull View rootView, @NonNull View whiteLayout,
      @NonNull MyDisabledRecyclerView paletteList, @NonNull SizeAwareImageView image) {
    this.rootView = rootView;
    this.image = image;
    this.paletteList = paletteList;
    this.whiteLayout = whiteLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SideRightSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required at run time because the layout is attached into parent and searched there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the lookups below search parent itself.
    inflater.inflate(R.layout.side_right_space, parent);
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

      id = R.id.white_layout;
      // The cast to View accepts any found view, so only presence is checked for this slot.
      View whiteLayout = (View) lookup.ViewLookup.INSTANCE.find(R.id.white_layout, parent);
      if (whiteLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's reversed order, not the order of the lookups above.
      return new SideRightSpaceBinding(parent, whiteLayout, paletteList, image);
    }
    // The message names the failing id in package:type/entry form, for example one ending in
    // id/white_layout.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

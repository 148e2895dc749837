/*
 * Inflates a layout into the given parent and gathers its image, palette list and card view into
 * one holder. inflate first attaches the layout's views to the parent and then checks seven
 * children by id in a fixed order. Four of those children are guidelines that must exist but are
 * dropped once found. The first id that comes back null becomes a NullPointerException naming its
 * resource, and on success the parent becomes the binding's root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import color.palette.pantone.photo.editor.R;
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

public final class BehindBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SizeAwareImageView image;

  @NonNull
  public final MyDisabledRecyclerView paletteList;

  /**
   * The card found under R.id.shadow_view; it is the one member this binding keeps beyond the
   * image and palette list.
   */
  @NonNull
  public final CardView shadowView;

  public BehindBinding(@NonNull View rootView, @NonNull SizeAwareImageView image,
      @NonNull MyDisabledRecyclerView paletteList, @NonNull CardView shadowView) {
    this.rootView = rootView;
    this.image = image;
    this.paletteList = paletteList;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BehindBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Enforced at run time because the layout is attached into parent and every lookup searches
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views directly to parent instead of returning a separate tree.
    inflater.inflate(R.layout.behind, parent);
    int id;
    // Leaves the block with the id of the first required child view that is missing.
    missingId: {
      // The checks run bottom, image, left, palette_list, right, shadow_view, top, so if both left
      // and top are missing, the exception names left.
      id = R.id.bottom;
      Guideline bottom = (Guideline) lookup.ViewLookup.INSTANCE.find(R.id.bottom, parent);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.image;
      SizeAwareImageView image = (SizeAwareImageView) lookup.ViewLookup.INSTANCE.find(R.id.image, parent);
      if (image == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = (Guideline) lookup.ViewLookup.INSTANCE.find(R.id.left, parent);
      if (left == null) {
        break missingId;
      }

      id = R.id.palette_list;
      MyDisabledRecyclerView paletteList = (MyDisabledRecyclerView) lookup.ViewLookup.INSTANCE.find(R.id.palette_list, parent);
      if (paletteList == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = (Guideline) lookup.ViewLookup.INSTANCE.find(R.id.right, parent);
      if (right == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      CardView shadowView = (CardView) lookup.ViewLookup.INSTANCE.find(R.id.shadow_view, parent);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = (Guideline) lookup.ViewLookup.INSTANCE.find(R.id.top, parent);
      if (top == null) {
        break missingId;
      }

      // Only image, paletteList and shadowView are passed on; the four guidelines serve solely as
      // presence checks.
      return new BehindBinding(parent, image, paletteList, shadowView);
    }
    // The resource name is in package:type/entry form, so the message shows which id failed.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

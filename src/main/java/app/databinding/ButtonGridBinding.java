/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout and exposes six text
 * buttons, an icon button and a list. bind looks up eight ids in array order and stops with a
 * NullPointerException at the first one not found. It then casts each result by its index and
 * passes it to the constructor. It takes no parent and attaches nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import color.palette.pantone.photo.editor.R;
import lookup.ViewLookup;

public final class ButtonGridBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton argb;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final AppCompatButton cmyk;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final AppCompatButton hex;

  @NonNull
  public final AppCompatButton hsl;

  @NonNull
  public final AppCompatButton hsv;

  @NonNull
  public final AppCompatButton rgb;

  /**
   * Arguments are stored purely by position: firstButton goes to argb, iconButton to close,
   * secondButton to cmyk, itemList to colorList, and so on through sixthButton to rgb.
   */
  public ButtonGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatImageButton iconButton,
      @NonNull AppCompatButton secondButton, @NonNull RecyclerView itemList,
      @NonNull AppCompatButton thirdButton, @NonNull AppCompatButton fourthButton,
      @NonNull AppCompatButton fifthButton, @NonNull AppCompatButton sixthButton) {
    this.rootView = rootView;
    this.argb = firstButton;
    this.close = iconButton;
    this.cmyk = secondButton;
    this.colorList = itemList;
    this.hex = thirdButton;
    this.hsl = fourthButton;
    this.hsv = fifthButton;
    this.rgb = sixthButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds fragment_colors; throws NullPointerException naming the first missing view. */
  @NonNull
  public static ButtonGridBinding bind(@NonNull View rootView) {
    // Each id's index fixes the cast applied to views[i] below and the constructor slot it fills,
    // so reordering this array alone misassigns views.
    int[] ids = {R.id.argb, R.id.close, R.id.cmyk, R.id.color_list, R.id.hex, R.id.hsl, R.id.hsv,
        R.id.rgb};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewLookup.INSTANCE.find(ids[i], rootView);
      // Lookup stops at the first null, so with cmyk missing the loop throws at i = 2 and never
      // checks color_list or later ids.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // rootView must itself be a ConstraintLayout and every found view must match its cast, or a
    // ClassCastException is thrown here instead.
    return new ButtonGridBinding((ConstraintLayout) rootView, (AppCompatButton) views[0],
        (AppCompatImageButton) views[1], (AppCompatButton) views[2], (RecyclerView) views[3],
        (AppCompatButton) views[4], (AppCompatButton) views[5], (AppCompatButton) views[6],
        (AppCompatButton) views[7]);
  }
}

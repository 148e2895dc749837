/*
 * Holds one colour cell's root and the text view that shows its code, both supplied by the caller;
 * the code view is kept as text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding for extract_color_item: one colour with its code in the chosen format. */
public final class ExtractColorItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  /**
   * The colorCode parameter becomes the text field, in the same shape as the header binding.
   */
  public ExtractColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView colorCode) {
    this.rootView = rootView;
    this.text = colorCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

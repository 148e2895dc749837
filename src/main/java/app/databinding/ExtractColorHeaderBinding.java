/*
 * Holds the header row's root and its title view, both passed in by the caller; the title is
 * exposed under the field name text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding for extract_color_header: a group title over the colours grid. */
public final class ExtractColorHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  /**
   * There is no inflate method here, so the caller supplies both views already inflated.
   */
  public ExtractColorHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.text = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Binds an inflated tree rooted at a ConstraintLayout and exposes three icon buttons, a list, a
 * spinner, a text button, a title, an image, a multi-color picker view and a frame. bind looks up
 * ten ids in array order and throws a NullPointerException naming the first absent one. It then
 * passes views[0] through views[9] to the constructor by index. Field names follow the ids while
 * the constructor parameter names differ, so only the positional order connects them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import color.palette.pantone.photo.editor.R;
import color.palette.pantone.photo.editor.picker.MultiColorPickerView;
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;
import lookup.ViewLookup;

public final class ColorEditorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final AppCompatImageButton pick;

  @NonNull
  public final MyDisabledRecyclerView colorList;

  @NonNull
  public final AppCompatSpinner modeSpinner;

  @NonNull
  public final AppCompatButton check;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final SizeAwareImageView image;

  @NonNull
  public final AppCompatImageButton copy;

  @NonNull
  public final MultiColorPickerView picker;

  @NonNull
  public final FrameLayout currentColor;

  /**
   * Assignment is by position, not by name: backButton becomes close, undoButton becomes pick,
   * applyButton becomes check, previewImage becomes image, resetButton becomes copy, colorPicker
   * becomes picker and pickerContainer becomes currentColor.
   */
  public ColorEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton undoButton,
      @NonNull MyDisabledRecyclerView colorList, @NonNull AppCompatSpinner modeSpinner,
      @NonNull AppCompatButton applyButton, @NonNull AppCompatTextView titleText,
      @NonNull SizeAwareImageView previewImage, @NonNull AppCompatImageButton resetButton,
      @NonNull MultiColorPickerView colorPicker, @NonNull FrameLayout pickerContainer) {
    this.rootView = rootView;
    this.close = backButton;
    this.pick = undoButton;
    this.colorList = colorList;
    this.modeSpinner = modeSpinner;
    this.check = applyButton;
    this.titleText = titleText;
    this.image = previewImage;
    this.copy = resetButton;
    this.picker = colorPicker;
    this.currentColor = pickerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds fragment_colorpick; throws NullPointerException naming the first missing view. */
  @NonNull
  public static ColorEditorBinding bind(@NonNull View rootView) {
    // The order here matches the constructor after rootView, so views[8], found under R.id.picker,
    // must be a MultiColorPickerView when it is cast below.
    int[] ids = {R.id.close, R.id.pick, R.id.color_list, R.id.mode_spinner, R.id.check,
        R.id.title_text, R.id.image, R.id.copy, R.id.picker, R.id.current_color};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewLookup.INSTANCE.find(ids[i], rootView);
      // If R.id.title_text is absent, the loop throws at i = 5 after finding the first five views
      // and leaves the remaining four unchecked.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // A root that is not a ConstraintLayout, or any found view of the wrong class, fails here with
    // ClassCastException.
    return new ColorEditorBinding((ConstraintLayout) rootView, (AppCompatImageButton) views[0],
        (AppCompatImageButton) views[1], (MyDisabledRecyclerView) views[2],
        (AppCompatSpinner) views[3], (AppCompatButton) views[4], (AppCompatTextView) views[5],
        (SizeAwareImageView) views[6], (AppCompatImageButton) views[7],
        (MultiColorPickerView) views[8], (FrameLayout) views[9]);
  }
}

package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import color.palette.pantone.photo.editor.picker.MultiColorPickerView;
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

/**
 * Binding for the color editor screen. Its eleven fields are final and set once.
 */
public final class ColorEditorBinding implements t2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton undoButton;

  @NonNull
  public final MyDisabledRecyclerView colorList;

  @NonNull
  public final AppCompatSpinner modeSpinner;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final SizeAwareImageView previewImage;

  @NonNull
  public final AppCompatImageButton resetButton;

  @NonNull
  public final MultiColorPickerView colorPicker;

  @NonNull
  public final FrameLayout pickerContainer;

  /**
   * backButton, undoButton and resetButton share the type AppCompatImageButton. A swapped argument
   * among them still compiles and wires the wrong button, so keep positional order exactly as
   * declared.
   */
  public ColorEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton undoButton,
      @NonNull MyDisabledRecyclerView colorList, @NonNull AppCompatSpinner modeSpinner,
      @NonNull AppCompatButton applyButton, @NonNull AppCompatTextView titleText,
      @NonNull SizeAwareImageView previewImage, @NonNull AppCompatImageButton resetButton,
      @NonNull MultiColorPickerView colorPicker, @NonNull FrameLayout pickerContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.undoButton = undoButton;
    this.colorList = colorList;
    this.modeSpinner = modeSpinner;
    this.applyButton = applyButton;
    this.titleText = titleText;
    this.previewImage = previewImage;
    this.resetButton = resetButton;
    this.colorPicker = colorPicker;
    this.pickerContainer = pickerContainer;
  }

  /**
   * Returns rootView widened to View. Read rootView directly when ConstraintLayout methods are
   * needed.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

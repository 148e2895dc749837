package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a ConstraintLayout root with six text buttons, one icon button and one item list.
 */
public final class ButtonGridBinding implements t2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatImageButton iconButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final AppCompatButton fifthButton;

  @NonNull
  public final AppCompatButton sixthButton;

  /**
   * Five parameters are AppCompatButton. Swapping any of them compiles silently and misbinds, so
   * argument order must match this signature exactly.
   */
  public ButtonGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatImageButton iconButton,
      @NonNull AppCompatButton secondButton, @NonNull RecyclerView itemList,
      @NonNull AppCompatButton thirdButton, @NonNull AppCompatButton fourthButton,
      @NonNull AppCompatButton fifthButton, @NonNull AppCompatButton sixthButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.iconButton = iconButton;
    this.secondButton = secondButton;
    this.itemList = itemList;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds a LinearLayout root with a header, an action button and two side panels. It only stores
 * references handed to its constructor and has no inflate or bind method, so callers must locate
 * the views themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonPanelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  /**
   * Each argument is stored in the field with the same name, in the order given.
   */
  public ButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout header,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout leftPanel,
      @NonNull ConstraintLayout rightPanel) {
    this.rootView = rootView;
    this.header = header;
    this.actionButton = actionButton;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

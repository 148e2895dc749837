package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding whose root is a ConstraintLayout. contentLayout is itself a binding object rather than a
 * view, so its children are reached through that nested binding.
 */
public final class FragmentHostBinding implements t2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ToolbarControlsBinding contentLayout;

  public FragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ToolbarControlsBinding contentLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
  }

  /**
   * The interface requires a plain View. Callers needing ConstraintLayout methods can read
   * rootView directly.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

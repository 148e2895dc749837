package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import color.palette.pantone.photo.editor.R;

/**
 * Binding whose root is a ConstraintLayout. purchaseParent is itself a binding object rather than a
 * view, so its children are reached through that nested binding.
 */
public final class FragmentHostBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ToolbarControlsBinding purchaseParent;

  public FragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull ToolbarControlsBinding purchaseParent) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.purchaseParent = purchaseParent;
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

  /**
   * Inflates the activity layout: the navigation host and, over it, the purchase screen.
   */
  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_main, null, false);
    View screen = root.findViewById(R.id.purchase_screen);
    ToolbarControlsBinding purchase = new ToolbarControlsBinding((ConstraintLayout) screen,
        screen.findViewById(R.id.close), screen.findViewById(R.id.forever_buy),
        screen.findViewById(R.id.forever_price), screen.findViewById(R.id.monthly_price),
        screen.findViewById(R.id.monthly_subscribe), screen.findViewById(R.id.promo),
        (ConstraintLayout) screen, screen.findViewById(R.id.restore),
        screen.findViewById(R.id.terms), screen.findViewById(R.id.year_subscribe),
        screen.findViewById(R.id.year_price));
    return new FragmentHostBinding((ConstraintLayout) root,
        root.findViewById(R.id.nav_host_fragment), purchase);
  }
}

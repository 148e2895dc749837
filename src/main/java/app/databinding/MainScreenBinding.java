/*
 * Binds an already inflated ConstraintLayout tree holding a toolbar, tab headers, a list of
 * previews, two seek bars and a set of buttons, dividers and containers. bind resolves seventeen
 * ids in array order and throws a NullPointerException naming the first one missing. It then casts
 * views[0] through views[16] into the constructor by index. The constructor's parameter names do
 * not match the fields, so the id array, the casts and the parameter order must always change
 * together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import color.palette.pantone.photo.editor.R;
import lookup.ViewLookup;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton openButton;

  @NonNull
  public final AppCompatButton exportButton;

  @NonNull
  public final ImageButton gridButton;

  @NonNull
  public final TabLayout headers;

  /**
   * Typed as a plain View, so bind passes views[4] through without a cast.
   */
  @NonNull
  public final View tabDivider;

  @NonNull
  public final ConstraintLayout moveGrid;

  @NonNull
  public final AppCompatButton pickButton;

  @NonNull
  public final FrameLayout paletteView;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final RecyclerView previews;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final AppCompatButton transButton;

  @NonNull
  public final AppCompatSeekBar switchBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatSeekBar transBar;

  @NonNull
  public final ImageButton closeToolbar;

  /**
   * Also a plain View, so views[16] reaches the constructor uncast.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Mapping is by position: menuButton to openButton, saveButton to exportButton, shareButton to
   * gridButton, tabs to headers, bottomBar to moveGrid, addButton to pickButton, contentFrame to
   * paletteView, undoButton to refreshButton, itemList to previews, redoButton to resetButton,
   * doneButton to transButton, leftSeekBar to switchBar, rightSeekBar to transBar and closeButton
   * to closeToolbar.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton menuButton, @NonNull AppCompatButton saveButton,
      @NonNull ImageButton shareButton, @NonNull TabLayout tabs, @NonNull View tabDivider,
      @NonNull ConstraintLayout bottomBar, @NonNull AppCompatButton addButton,
      @NonNull FrameLayout contentFrame, @NonNull ImageButton undoButton,
      @NonNull RecyclerView itemList, @NonNull ImageButton redoButton,
      @NonNull AppCompatButton doneButton, @NonNull AppCompatSeekBar leftSeekBar,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatSeekBar rightSeekBar,
      @NonNull ImageButton closeButton, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.openButton = menuButton;
    this.exportButton = saveButton;
    this.gridButton = shareButton;
    this.headers = tabs;
    this.tabDivider = tabDivider;
    this.moveGrid = bottomBar;
    this.pickButton = addButton;
    this.paletteView = contentFrame;
    this.refreshButton = undoButton;
    this.previews = itemList;
    this.resetButton = redoButton;
    this.transButton = doneButton;
    this.switchBar = leftSeekBar;
    this.toolbar = toolbar;
    this.transBar = rightSeekBar;
    this.closeToolbar = closeButton;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds fragment_pallete; throws NullPointerException naming the first missing view. */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each id's index selects its cast and constructor slot below: switch_bar at index 12 and
    // trans_bar at index 14 must be seek bars, and toolbar at index 13 must be a MaterialToolbar.
    int[] ids = {R.id.open_button, R.id.export_button, R.id.grid_button, R.id.headers,
        R.id.tab_divider, R.id.move_grid, R.id.pick_button, R.id.palette_view, R.id.refresh_button,
        R.id.previews, R.id.reset_button, R.id.trans_button, R.id.switch_bar, R.id.toolbar,
        R.id.trans_bar, R.id.close_toolbar, R.id.bottom_divider};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewLookup.INSTANCE.find(ids[i], rootView);
      // If the toolbar id is absent, the loop throws at i = 13 after finding the thirteen views
      // before it and never reaches trans_bar, close_toolbar or bottom_divider.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // A root or child of another class fails here with ClassCastException instead of the
    // missing-view message.
    return new MainScreenBinding((ConstraintLayout) rootView, (AppCompatImageButton) views[0],
        (AppCompatButton) views[1], (ImageButton) views[2], (TabLayout) views[3], views[4],
        (ConstraintLayout) views[5], (AppCompatButton) views[6], (FrameLayout) views[7],
        (ImageButton) views[8], (RecyclerView) views[9], (ImageButton) views[10],
        (AppCompatButton) views[11], (AppCompatSeekBar) views[12], (MaterialToolbar) views[13],
        (AppCompatSeekBar) views[14], (ImageButton) views[15], views[16]);
  }
}

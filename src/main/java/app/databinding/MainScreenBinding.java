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

/**
 * Binding for the main screen. All seventeen child references are final and set once in the
 * constructor.
 */
public final class MainScreenBinding implements t2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatSeekBar leftSeekBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatSeekBar rightSeekBar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View bottomDivider;

  /**
   * Several parameters share a type: four ImageButton, three AppCompatButton, two
   * AppCompatSeekBar, two View and two ConstraintLayout counting the root. A swapped argument
   * among same-typed ones compiles and binds the wrong view, so positional order must match this
   * signature exactly.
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
    this.menuButton = menuButton;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.tabs = tabs;
    this.tabDivider = tabDivider;
    this.bottomBar = bottomBar;
    this.addButton = addButton;
    this.contentFrame = contentFrame;
    this.undoButton = undoButton;
    this.itemList = itemList;
    this.redoButton = redoButton;
    this.doneButton = doneButton;
    this.leftSeekBar = leftSeekBar;
    this.toolbar = toolbar;
    this.rightSeekBar = rightSeekBar;
    this.closeButton = closeButton;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Returns rootView widened to View, as the interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

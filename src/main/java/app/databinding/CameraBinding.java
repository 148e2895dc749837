/*
 * Holds direct references to the camera screen's views so callers need no repeated lookups. Either
 * inflate builds the binding from fragment_camera by finding every view by id, or the constructor
 * takes views the caller already has. getRoot returns the layout's root for the fragment to show.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import color.palette.pantone.photo.editor.R;

/**
 * Binding for the camera screen: the preview, the strip of five colours above the buttons, and the
 * capture and lens switch buttons.
 */
public final class CameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final LinearLayout combo;

  /**
   * color1 to color5 are the five colour views of the combo strip, each bound to its own id.
   */
  @NonNull
  public final View color1;

  @NonNull
  public final View color2;

  @NonNull
  public final View color3;

  @NonNull
  public final View color4;

  @NonNull
  public final View color5;

  @NonNull
  public final AppCompatImageButton captureButton;

  @NonNull
  public final AppCompatImageButton switchButton;

  public CameraBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView viewFinder,
      @NonNull LinearLayout combo, @NonNull View color1, @NonNull View color2,
      @NonNull View color3, @NonNull View color4, @NonNull View color5,
      @NonNull AppCompatImageButton captureButton, @NonNull AppCompatImageButton switchButton) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
    this.combo = combo;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.captureButton = captureButton;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent and attachToParent are handed straight to LayoutInflater.inflate.
   */
  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view that inflate returns is cast to ConstraintLayout, so it must be one or this throws
    // a ClassCastException.
    View root = inflater.inflate(R.layout.fragment_camera, parent, attachToParent);
    // The ids are passed in constructor order: view_finder, combo, color1 to color5, then
    // capture_button and switch_button.
    return new CameraBinding((ConstraintLayout) root, root.findViewById(R.id.view_finder),
        root.findViewById(R.id.combo), root.findViewById(R.id.color1),
        root.findViewById(R.id.color2), root.findViewById(R.id.color3),
        root.findViewById(R.id.color4), root.findViewById(R.id.color5),
        root.findViewById(R.id.capture_button), root.findViewById(R.id.switch_button));
  }
}

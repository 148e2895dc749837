/*
 * Inflates the frame_input layout and binds its root FrameLayout and its input field. Callers
 * reach the field through this object and the whole view through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import color.palette.pantone.photo.editor.R;

public final class FrameInputBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextInputEditText input;

    public FrameInputBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FrameInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true and parent is non-null, inflate returns parent rather than the
    // inflated layout, so the cast below then applies to parent itself.
    View root = inflater.inflate(R.layout.frame_input, parent, attachToParent);
    // The input field is found by searching below root for R.id.input.
    return new FrameInputBinding((FrameLayout) root, root.findViewById(R.id.input));
  }
}

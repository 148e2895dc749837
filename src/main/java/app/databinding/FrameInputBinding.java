package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a frame layout root and the text input inside it; getRoot returns that frame.
 */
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
}

/*
 * Holds a FrameLayout root and the TextInputEditText inside it. The caller passes both views to
 * the constructor, and getRoot returns the stored root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class FrameInputAltBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextInputEditText input;

    public FrameInputAltBinding(@NonNull FrameLayout rootView,
            @NonNull TextInputEditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

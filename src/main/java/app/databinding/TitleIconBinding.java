/*
 * Binds a ConstraintLayout root to the title text, icon and FrameLayout container inside it. It
 * keeps the references the caller passes so the views can be reached without further lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The parameters come in the order title, container, icon; their distinct types let the
     * compiler reject a swapped argument.
     */
    public TitleIconBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
            @NonNull FrameLayout container, @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.title = title;
        this.container = container;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

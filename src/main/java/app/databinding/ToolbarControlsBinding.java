/*
 * Holds the controls of a toolbar layout rooted in a ConstraintLayout: back, close, menu and share
 * image buttons, apply and cancel buttons, title, subtitle, count and hint texts, and a nested
 * content layout. The caller passes all of them to the constructor, which only stores them.
 * getRoot returns the outer ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarControlsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton applyButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatImageButton closeButton;

    /**
     * contentLayout is a second ConstraintLayout, separate from rootView, and getRoot never
     * returns it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final AppCompatImageButton shareButton;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The twelve parameters follow the order root, back, close, title, subtitle, menu, apply,
     * content, cancel, count, share, hint. Several share a type, so swapping titleText and
     * subtitleText, for example, would compile and bind the wrong views.
     */
    public ToolbarControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageButton menuButton, @NonNull AppCompatButton applyButton,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatTextView countText, @NonNull AppCompatImageButton shareButton,
            @NonNull AppCompatTextView hintText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.menuButton = menuButton;
        this.applyButton = applyButton;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.countText = countText;
        this.shareButton = shareButton;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

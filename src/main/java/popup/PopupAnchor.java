/*
 * Bundles the context, anchor view and optional parent group needed to place a popup, with a
 * listener slot for dismissal and menu-item selection.
 */
package popup;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PopupAnchor {

    @NonNull
    public final Context context;
    @NonNull
    public final View anchor;
    @Nullable
    public final ViewGroup parent;
    /**
     * Starts null because the constructor does not set it; callers assign a listener, or
     * EmptyPopupListener to ignore both events.
     */
    @Nullable
    public PopupListener listener;

    public PopupAnchor(@NonNull Context context, @NonNull View anchor, @Nullable ViewGroup parent) {
        this.context = context;
        this.anchor = anchor;
        this.parent = parent;
    }

    public interface PopupListener {
        void onDismiss();
        void onMenuItemSelected(@NonNull MenuItem item);

        class EmptyPopupListener implements PopupAnchor.PopupListener {
            @Override public final void onDismiss() {}
            @Override public final void onMenuItemSelected(@NonNull MenuItem item) {}
        }
    }
}

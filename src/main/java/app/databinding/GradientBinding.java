/*
 * Inflates the gradient layout straight into a given parent and binds the image, palette list and
 * shadow card found there. Each required id is then looked up in turn, and the first one missing
 * ends the search with an exception naming that id. The four guidelines are checked for presence
 * but not kept, and parent itself serves as the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import color.palette.pantone.photo.editor.R;
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

public final class GradientBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SizeAwareImageView image;

    @NonNull
    public final MyDisabledRecyclerView paletteList;

    @NonNull
    public final CardView shadowView;

    public GradientBinding(@NonNull View rootView, @NonNull SizeAwareImageView image,
            @NonNull MyDisabledRecyclerView paletteList, @NonNull CardView shadowView) {
        this.rootView = rootView;
        this.image = image;
        this.paletteList = paletteList;
        this.shadowView = shadowView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GradientBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check raises a NullPointerException naming the parameter before any
        // inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, so the lookups below search
        // parent.
        inflater.inflate(R.layout.gradient, parent);
        int id;
        // Each step stores its id before the lookup, so breaking out of the labelled block leaves
        // id set to the view that was not found.
        missingId: {
            id = R.id.bottom;
            // Lookups go through lookup.ViewLookup with the id and parent, and a null result
            // counts as missing.
            Guideline bottom = (Guideline) lookup.ViewLookup.INSTANCE.find(id, parent);
            if (bottom == null) {
                break missingId;
            }
            id = R.id.image;
            SizeAwareImageView image = (SizeAwareImageView) lookup.ViewLookup.INSTANCE.find(id, parent);
            if (image == null) {
                break missingId;
            }
            id = R.id.left;
            Guideline left = (Guideline) lookup.ViewLookup.INSTANCE.find(id, parent);
            if (left == null) {
                break missingId;
            }
            id = R.id.palette_list;
            MyDisabledRecyclerView paletteList = (MyDisabledRecyclerView) lookup.ViewLookup.INSTANCE.find(id, parent);
            if (paletteList == null) {
                break missingId;
            }
            id = R.id.right;
            Guideline right = (Guideline) lookup.ViewLookup.INSTANCE.find(id, parent);
            if (right == null) {
                break missingId;
            }
            id = R.id.shadow_view;
            CardView shadowView = (CardView) lookup.ViewLookup.INSTANCE.find(id, parent);
            if (shadowView == null) {
                break missingId;
            }
            id = R.id.top;
            Guideline top = (Guideline) lookup.ViewLookup.INSTANCE.find(id, parent);
            if (top == null) {
                break missingId;
            }
            // parent becomes rootView because the views were attached to it rather than returned
            // as a separate root.
            return new GradientBinding(parent, image, paletteList, shadowView);
        }
        // getResourceName turns the failed id into its full resource name for the message, so a
        // missing shadow_view is reported by that name rather than by its number.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the side_left_space layout into a parent and binds the image, palette list and white
 * layout view found in it. The three ids are looked up one at a time. If any is absent, the first
 * absent one is turned into its resource name and reported in a NullPointerException. parent
 * doubles as the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import color.palette.pantone.photo.editor.R;
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView;
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView;

public final class WhiteLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SizeAwareImageView image;

    @NonNull
    public final MyDisabledRecyclerView paletteList;

    @NonNull
    public final View whiteLayout;

    public WhiteLayoutBinding(@NonNull View rootView, @NonNull View whiteLayout,
            @NonNull MyDisabledRecyclerView paletteList, @NonNull SizeAwareImageView image) {
        this.rootView = rootView;
        this.image = image;
        this.paletteList = paletteList;
        this.whiteLayout = whiteLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent means the lookups below search parent for the new views.
        inflater.inflate(R.layout.side_left_space, parent);
        int id;
        // Leaving the labelled block early keeps id at the value that failed, and the code after
        // the block reports that value.
        missingId: {
            id = R.id.image;
            SizeAwareImageView image = (SizeAwareImageView) lookup.ViewLookup.INSTANCE.find(id, parent);
            if (image == null) {
                break missingId;
            }
            id = R.id.palette_list;
            MyDisabledRecyclerView paletteList = (MyDisabledRecyclerView) lookup.ViewLookup.INSTANCE.find(id, parent);
            if (paletteList == null) {
                break missingId;
            }
            id = R.id.white_layout;
            // The cast to View accepts any view type for white_layout.
            View whiteLayout = (View) lookup.ViewLookup.INSTANCE.find(id, parent);
            if (whiteLayout == null) {
                break missingId;
            }
            return new WhiteLayoutBinding(parent, whiteLayout, paletteList, image);
        }
        // For example, if palette_list is missing, id still holds R.id.palette_list and its
        // resource name ends the message.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

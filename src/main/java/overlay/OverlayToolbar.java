/*
 * Builds a translucent horizontal bar in code: a narrow vertical column holding a close icon and a
 * save icon, followed by a white title text view. Clicks on the two icons go to CloseClickListener
 * and CameraClickListener, both given this toolbar. The close and save callbacks passed to the
 * constructor are kept in onClose and onSave.
 */
package overlay;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.listeners.CameraClickListener;

import color.palette.pantone.photo.editor.R;

import org.jetbrains.annotations.NotNull;

import units.DisplayUnits;

/**
 * No (Context, AttributeSet) constructor exists, so this view can only be created in code and not
 * inflated from XML; the lint warning for that is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class OverlayToolbar extends LinearLayout {

    public static final int INITIAL_STATE = 0;

    @NotNull
    public final AppCompatTextView titleView;

    @NotNull
    public final kotlin.jvm.functions.Function0<Unit> onClose;
    @NotNull
    public final kotlin.jvm.functions.Function0<Unit> onSave;

    public OverlayToolbar(@NotNull Context context, @NotNull CloseAction onClose, @NotNull SaveAction onSave) {
        super(context);

        this.onClose = onClose;
        this.onSave = onSave;

        titleView = new AppCompatTextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.LEFT);

        // One 8dp value, converted to pixels for the current density, pads the whole bar and also
        // the gap to the right of the icon column.
        int padding = DisplayUnits.dpToPx(8);
        setPadding(padding, padding, padding, padding);
        setOrientation(HORIZONTAL);
        // Alpha 186 of 255 makes the black background about 73% opaque.
        setBackgroundColor(Color.argb(186, 0, 0, 0));
        setElevation(getResources().getDimension(R.dimen.div_shadow_elevation));

        LinearLayout actions = new LinearLayout(context);
        actions.setPadding(0, 0, padding, 0);
        actions.setOrientation(VERTICAL);

        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new CloseClickListener(this));

        ImageView saveScreenshot = new ImageView(context);
        saveScreenshot.setImageResource(android.R.drawable.ic_menu_save);
        saveScreenshot.setOnClickListener(new CameraClickListener(this, 1));

        actions.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        actions.addView(saveScreenshot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The icon column is fixed at 32dp wide, while the title takes only the width its text
        // needs.
        addView(actions, new LinearLayout.LayoutParams(DisplayUnits.dpToPx(32), LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

}

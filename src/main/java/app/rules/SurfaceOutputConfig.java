/*
 * Abstract description of an output surface: its format code, its resolution and the Surface
 * itself, with the last two declared non-null.
 */
package app.rules;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class SurfaceOutputConfig {
    public abstract int getFormat();

    @NonNull
    public abstract Size getResolution();

    @NonNull
    public abstract Surface getSurface();
}

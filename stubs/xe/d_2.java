// Stand-in for a minified class of an SDK that no registry here serves: DivKit's layout params with their extra fields.
package xe;

import android.view.ViewGroup;

public class d_2 extends ViewGroup.MarginLayoutParams {
    public float g;
    public int h;

    public d_2(int width, int height) {
        super(width, height);
    }
}

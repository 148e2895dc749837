// Stand-in for camera-view's SurfaceViewImplementation as the app's DispatchRunnable reads it (it
// and its surface callback are package-private in the served camera-view): its SurfaceView (e)
// and the callback (f) that hands the view's surface to a surface request once the surface has
// the requested size.
package androidx.camera.view;

import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.camera.core.r_2;

public final class d_2 {
    public final SurfaceView e;
    public final b_2 f = new b_2(this);

    public d_2(SurfaceView surfaceView) {
        e = surfaceView;
        e.getHolder().addCallback(f);
    }

    public static final class b_2 implements SurfaceHolder.Callback {
        public final d_2 this$0;
        /** The size the request asks for. */
        public Size b;
        /** The request being served. */
        public r_2 c;
        /** Whether the request has been given the surface. */
        public boolean e;
        private Size currentSize;

        b_2(d_2 owner) {
            this$0 = owner;
        }

        /** Tells the previous request, if any, that this view will not provide it a surface. */
        public void a() {
            if (c != null) {
                c.willNotProvideSurface();
            }
        }

        /** Gives the request the view's surface if it has the requested size; true if given. */
        public boolean b() {
            if (e || c == null || b == null || !b.equals(currentSize)) {
                return false;
            }
            c.provideSurface(this$0.e.getHolder().getSurface());
            e = true;
            return true;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            currentSize = new Size(width, height);
            // A request waiting for this size gets the surface now.
            b();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            currentSize = null;
        }
    }
}

// Stand-in for CameraX's SurfaceRequest as the app's camera code reads it: the requested
// resolution (b) and the future of the surface the preview provides (e), which the served CameraX
// keeps package-private. provideSurface completes that future; willNotProvideSurface fails it.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicReference;

public final class r_2 {
    public final Size b;
    public final ListenableFuture<Surface> e;
    private final CallbackToFutureAdapter.Completer<Surface> surfaceCompleter;

    public r_2(Size resolution) {
        b = resolution;
        final AtomicReference<CallbackToFutureAdapter.Completer<Surface>> completer = new AtomicReference<>();
        e = CallbackToFutureAdapter.getFuture(c -> {
            completer.set(c);
            return "SurfaceRequest-surface(" + resolution + ")";
        });
        surfaceCompleter = completer.get();
    }

    public boolean provideSurface(Surface surface) {
        return surfaceCompleter.set(surface);
    }

    public boolean willNotProvideSurface() {
        return surfaceCompleter.setException(
                new DeferrableSurface.SurfaceUnavailableException("Surface request will not complete."));
    }
}

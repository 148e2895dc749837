// Stand-in for CameraX's former saver callback inside ImageCapture, which the served CameraX no
// longer has: it holds the app's saved-image callback (val$a).
package androidx.camera.core;

public final class h_2$c {
    public final ImageCapture.OnImageSavedCallback val$a;

    public h_2$c(ImageCapture.OnImageSavedCallback callback) {
        this.val$a = callback;
    }
}

// Stand-in for CameraX's former image saver (ImageSaver), which the served CameraX no longer has:
// the callback it reports to (g) and its save error kinds.
package androidx.camera.core;

public final class k_2 {
    public final Object g;

    public k_2(Object callback) {
        this.g = callback;
    }

    public enum b_2 { FILE_IO_FAILED, ENCODE_FAILED, CROP_FAILED, UNKNOWN }
}

/*
 * Holds CaptureToken, an empty marker interface that ScreenshotSaver implements anonymously for
 * each SurfaceView capture.
 */
package screenshot;

public final class ScreenshotTypes {

    public interface CaptureToken {}
}

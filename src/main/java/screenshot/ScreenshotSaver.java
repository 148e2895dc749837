/*
 * Captures a view's pixels into a bitmap and writes it to a file named after the saver's creation
 * time, reporting the path or an error through SaveListener. Callers build a saver with of,
 * configure it with the fluent setters, then call save. A SurfaceView is copied asynchronously
 * with PixelCopy on its own HandlerThread, and the callback starts the write. Other views are
 * drawn synchronously into a bitmap. SaveBitmapTask encodes and writes in the background, then
 * reports on the main thread.
 */
package screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public final class ScreenshotSaver {

    public final View view;
    public final Context context;
    /**
     * Must be set before save, because the error branches and SaveBitmapTask call it directly; if
     * it is null they throw NullPointerException.
     */
    public SaveListener listener;
    public String extension;
    public String directory;
    public Bitmap bitmap;
    /**
     * Fixed at construction, so every save through one saver uses the same file name, and a
     * repeated save overwrites the earlier file.
     */
    public final String timestamp;

    public ScreenshotSaver(@NonNull View view) {
        this.extension = ".jpg";
        this.timestamp = String.valueOf(System.currentTimeMillis());
        this.view = view;
        context = view.getContext();
    }

    public final void save() throws NullPointerException {
        if (view instanceof SurfaceView) {
            final SurfaceView img = (SurfaceView) view;
            final ScreenshotTypes.CaptureToken captureToken = new ScreenshotTypes.CaptureToken() {};
            // Sized to the view's current size; Bitmap.createBitmap throws
            // IllegalArgumentException if either dimension is 0, as before layout.
            Bitmap bitmap = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);

            String threadName = ScreenshotTypes.class.getSimpleName();
            // The copy callback is delivered on this thread, not the main thread;
            // OnPixelCopyFinishedListener quits the thread once it has handled the result.
            final HandlerThread handlerThread = new HandlerThread(threadName);
            handlerThread.start();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final OnPixelCopyFinishedListener listener = new OnPixelCopyFinishedListener(captureToken, bitmap, handlerThread);
                Handler handler = new Handler(handlerThread.getLooper());

                PixelCopy.request(img, bitmap, listener, handler);
            } else {
                // Below API 24 no copy is requested, so the thread is ended here or it would stay
                // alive. The error callback receives the directory, which may be null, in place of
                // a file path.
                handlerThread.quit();
                this.listener.onError(directory, "Saving an image of a SurfaceView is only supported for API 24 and above");
            }
        } else {
            Context context = this.context;
            if (context == null) {
                throw new NullPointerException("Attempt to save the picture failed: View or Context was null");
            } else {
                Bitmap bitmap;
                // A bitmap captured by an earlier save is reused, so later saves write the first
                // capture's pixels rather than the view's current state.
                if ((bitmap = this.bitmap) == null) {
                    if (view instanceof TextureView) {
                        // For a TextureView the stream content is taken first, and the view's own
                        // drawing is then painted over it.
                        this.bitmap = ((TextureView) view).getBitmap();
                        Canvas canvas = new Canvas(this.bitmap);
                        view.draw(canvas);
                        canvas.setBitmap(null);
                    } else {
                        this.bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(this.bitmap);
                        view.draw(canvas);
                        canvas.setBitmap(null);
                    }

                    bitmap = this.bitmap;
                }

                String directory = this.directory;
                String timestamp = this.timestamp;
                String extension = this.extension;
                SaveListener listener = this.listener;

                // The task receives the current settings, so setter calls made after this point
                // don't affect this write.
                new SaveBitmapTask(context, bitmap, directory, timestamp, extension, listener).execute(new Void[0]);
            }
        }
    }

    public static final class SaveBitmapTask extends AsyncTask<Void, Void, Void> {

        public Bitmap bitmap;
        public final SaveListener callback;
        public final WeakReference<Context> contextRef;
        public String directory;
        public final String fileName;
        public final String extension;
        public final Handler mainHandler;
        public final boolean logErrors;
        public final int quality;
        public String errorMessage;
        public File file;

        public SaveBitmapTask(Context context, Bitmap bitmap, String directory,
                              String fileName, String extension,
                              SaveListener callback) {
            mainHandler = new Handler(Looper.getMainLooper());
            // Held weakly so a pending task does not keep the context alive; the context is read
            // back only to find the default directory and to run the media scan.
            contextRef = new WeakReference<>(context);
            this.bitmap = bitmap;
            logErrors = false;
            this.directory = directory;

            this.fileName = fileName;
            this.extension = extension;
            quality = 100;
            this.callback = callback;
        }



        @Override
        public final Void doInBackground(Void[] params) {
            if (directory == null) {
                // The default target is the app's internal files directory plus the pictures
                // folder name, giving e.g. <filesDir>/Pictures/<timestamp>.jpg.
                directory = contextRef.get().getFilesDir() + File.separator + Environment.DIRECTORY_PICTURES;
            }

            File directory = new File(this.directory);
            // The mkdirs result is ignored; if the folder is still missing, opening the stream
            // throws and the catch below reports it.
            directory.mkdirs();
            file = new File(directory, fileName + extension);
            try (OutputStream fos = new BufferedOutputStream(new FileOutputStream(file))) {
                // Only ".png" and ".jpg" are encoded; any other extension leaves the file empty
                switch (extension) {
                    case ".png":
                        // PNG is lossless, so compress ignores the quality hint 0 here; JPEG is
                        // written at quality 100.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 0, fos);
                        break;
                    case ".jpg":
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                        break;
                }
            } catch (Exception e) {
                if (logErrors) {
                    e.printStackTrace();
                }
                errorMessage = e.toString();
                // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, which
                // routes the stored message to onError.
                cancel(true);
            } finally {
                // Runs on both success and failure and drops this task's reference to the bitmap;
                // the saver's own bitmap field is left untouched.
                this.bitmap = null;
            }

            return null;
        }

        @Override
        public final void onCancelled() {
            // The error callback is posted to the main looper, so it runs on the main thread after
            // the current message.
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onError(file.getAbsolutePath(), errorMessage);
                }
            });
        }



        @Override
        public final void onPostExecute(Void result) {
            String absolutePath = file.getAbsolutePath();
            callback.onSaved(absolutePath);

            // Below API 29 the saved file is announced to the media scanner
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                return;

            MediaScannerConnection.scanFile(contextRef.get(), new String[]{file.getAbsolutePath()}, null, null);
        }
    }

    public interface SaveListener {
        void onSaved(String filePath);
        void onError(String filePath, String errorMessage);
    }

    /** Saves the SurfaceView's copied pixels, or reports the failed copy; then ends the thread. */
    public final class OnPixelCopyFinishedListener implements PixelCopy.OnPixelCopyFinishedListener {
        private final ScreenshotTypes.CaptureToken captureToken;
        private final Bitmap bitmap;
        private final HandlerThread handlerThread;

        public OnPixelCopyFinishedListener(ScreenshotTypes.CaptureToken captureToken, Bitmap bitmap,
                                           HandlerThread handlerThread) {
            this.captureToken = captureToken;
            this.bitmap = bitmap;
            this.handlerThread = handlerThread;
        }

        @Override
        public void onPixelCopyFinished(int copyResult) {
            // As an inner class, this listener reads the saver's directory, extension and listener
            // when the copy finishes, so values set between save and this callback are used. It
            // runs on the HandlerThread, so the failure callback is made on that thread rather
            // than on the main thread.
            if (copyResult == PixelCopy.SUCCESS) {
                new SaveBitmapTask(context, bitmap, directory, timestamp, extension, listener).execute();
            } else {
                listener.onError(directory, "Couldn't create bitmap of the SurfaceView");
            }
            handlerThread.quitSafely();
        }
    }

    /** The same listener under the names the palette views implement. */
    public interface QuickShotListener extends SaveListener {
        void onQuickShotSuccess(String path);
        void onQuickShotFailed(String path, String errorMessage);

        /**
         * Implementers supply only the two QuickShot methods, and these defaults forward the
         * SaveListener calls to them.
         */
        @Override
        default void onSaved(String filePath) {
            onQuickShotSuccess(filePath);
        }

        @Override
        default void onError(String filePath, String errorMessage) {
            onQuickShotFailed(filePath, errorMessage);
        }
    }

    public static ScreenshotSaver of(@NonNull View view) {
        return new ScreenshotSaver(view);
    }

    public ScreenshotSaver setResultListener(SaveListener listener) {
        this.listener = listener;
        return this;
    }

    public ScreenshotSaver setPath(String directory) {
        this.directory = directory;
        return this;
    }

    public ScreenshotSaver toPNG() {
        this.extension = ".png";
        return this;
    }
}

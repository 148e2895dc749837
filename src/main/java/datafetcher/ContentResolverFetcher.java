/*
 * Opens a Uri through a ContentResolver for an image loader. Subclasses supply loadResource and
 * close; loadData keeps the opened resource in data and hands it to the callback, and cleanup
 * closes it afterwards. The source is always reported as local, and cancel does nothing.
 */
package datafetcher;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

/** A base DataFetcher class for local Uri resources opened through a ContentResolver. */
public abstract class ContentResolverFetcher<T> implements DataFetcher<T> {
  /**
   * Log.isLoggable checks this tag, so the failure is only logged when the tag is enabled at
   * DEBUG.
   */
  private static final String TAG = "ContentResolverFetcher";
  public final Uri uri;
  public final ContentResolver contentResolver;
  /**
   * Kept after a successful open so cleanup can close it; stays null if opening failed.
   */
  public T data;

  public ContentResolverFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  @Override
  public final void loadData(
      @NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
    // Loads synchronously on the calling thread; exactly one of onLoadFailed or onDataReady is
    // called.
    try {
      data = loadResource(contentResolver, uri);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to open Uri", e);
      }
      callback.onLoadFailed(e);
      // Returning here keeps onDataReady from running after a failure. data keeps its previous
      // value, which is null on a first load.
      return;
    }
    callback.onDataReady(data);
  }

  @Override
  public final void cleanup() {
    // Null when opening failed or loadData never ran, so there is nothing to close.
    if (data == null) {
      return;
    }
    try {
      // An IOException from close does not reach the caller, and data still holds its reference
      // afterwards.
      close(data);
    } catch (IOException e) {
      // Ignored.
    }
  }

  @Override
  public final void cancel() {
    // Do nothing.
  }

  @NonNull
  @Override
  public final DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  /**
   * Opens the resource at the given Uri.
   *
   * @param contentResolver The ContentResolver to open it with.
   * @param uri The Uri of the resource.
   */
  public abstract T loadResource(ContentResolver contentResolver, Uri uri)
      throws FileNotFoundException;

  /**
   * Closes the opened resource.
   *
   * @param data The resource opened by {@link #loadResource(ContentResolver, Uri)}.
   */
  public abstract void close(T data) throws IOException;
}

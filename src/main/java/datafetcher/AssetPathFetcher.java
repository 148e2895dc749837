package datafetcher;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

/** A base DataFetcher class for fetching resources from the asset directory. */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
  private static final String TAG = "AssetPathFetcher";
  public final String assetPath;
  public final AssetManager assetManager;
  /**
   * Kept after a successful open so cleanup can close it; stays null if opening failed.
   */
  public T data;

  public AssetPathFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public final void loadData(
      @NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
    // Loads synchronously on the calling thread; exactly one of onLoadFailed or onDataReady is
    // called.
    try {
      data = openData(assetManager, assetPath);
    } catch (IOException e) {
      // Logged only when debug logging is enabled for this tag.
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to load data from asset manager", e);
      }
      callback.onLoadFailed(e);
      return;
    }
    callback.onDataReady(data);
  }

  @Override
  public final void cleanup() {
    // Nothing was opened, so there is nothing to release.
    if (data == null) {
      return;
    }
    try {
      close(data);
    } catch (IOException e) {
      // Ignored.
    }
  }

  /**
   * There is nothing to cancel, because loading finishes inside loadData.
   */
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
   * Opens the asset.
   *
   * @param assetManager The AssetManager to use to obtain references to assets.
   * @param path The path to the asset.
   */
  public abstract T openData(AssetManager assetManager, String path) throws IOException;

  /**
   * Closes the opened asset.
   *
   * @param data The asset opened by {@link #openData(AssetManager, String)}.
   */
  public abstract void close(T data) throws IOException;
}

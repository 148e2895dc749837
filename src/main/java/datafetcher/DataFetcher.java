package datafetcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * An interface for fetching data from an underlying source.
 *
 * @param <T> The type of data that will be obtained.
 */
public interface DataFetcher<T> {

  /** Callback that receives the outcome of a load. */
  interface DataCallback<T> {

    /**
     * Called with the loaded data.
     *
     * @param data The loaded data.
     */
    void onDataReady(@Nullable T data);

    /**
     * Called when the load fails.
     *
     * @param e the {@link Exception} indicating why the load failed.
     */
    void onLoadFailed(@NonNull Exception e);
  }

  /**
   * Starts loading data and reports success or failure to the callback.
   *
   * @param priority The priority of this fetch.
   * @param callback The callback to notify on success or failure.
   */
  void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);

  /** Releases any resources held by this data fetcher. */
  void cleanup();

  /**
   * Returns the {@link Class} of the data obtained by this fetcher.
   */
  @NonNull
  Class<T> getDataClass();

  /** Cancels a load that is no longer needed. */
  void cancel();

  /**
   * Returns the source of the data loaded by this fetcher.
   */
  @NonNull
  DataSource getDataSource();
}

package datafetcher;

import androidx.annotation.NonNull;

/**
 * Gives data back from its start, so it can be read again.
 *
 * @param <T> The type of data rewound.
 */
public interface DataRewinder<T> {

  /** Builds a {@link DataRewinder} for one type of data. */
  interface RewinderFactory<T> {

    /** Returns a rewinder for the given data. */
    @NonNull
    DataRewinder<T> build(@NonNull T data);

    /** Returns the class of data this factory builds rewinders for. */
    @NonNull
    Class<T> getDataClass();
  }

  /** Returns the data, positioned at its start. */
  @NonNull
  T rewind();

  /** Releases what the rewinder holds. */
  void cleanup();
}

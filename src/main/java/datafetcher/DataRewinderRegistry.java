/*
 * Keeps a map from data class to rewinder factory, plus a fallback factory that wraps any object
 * in a ValueRewinder. A ValueRewinder's rewind returns the same object each time, and its cleanup
 * does nothing.
 */
package datafetcher;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Registry for factories for building {@link DataRewinder DataRewinders} for varying data types.
 */
public final class DataRewinderRegistry {
  public static final DataRewinder.RewinderFactory<Object> DEFAULT_FACTORY =
      new DataRewinder.RewinderFactory<Object>() {
        @NonNull
        @Override
        public DataRewinder<Object> build(@NonNull Object data) {
          return new ValueRewinder(data);
        }

        @NonNull
        @Override
        public Class<Object> getDataClass() {
          // The fallback claims no data class, so calling this throws
          // UnsupportedOperationException.
          throw new UnsupportedOperationException("Not implemented");
        }
      };

  public final HashMap<Class<?>, DataRewinder.RewinderFactory<?>> rewinders = new HashMap<>();

  public static final class ValueRewinder implements DataRewinder<Object> {
    public final Object data;

    public ValueRewinder(@NonNull Object data) {
      this.data = data;
    }

    @NonNull
    @Override
    public Object rewind() {
      // Nothing is repositioned; the stored reference is returned as it is.
      return data;
    }

    @Override
    public void cleanup() {
      // Empty.
    }
  }
}

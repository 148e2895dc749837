/*
 * Passes the wrapped stream's first two bytes through, then emits the 29-byte EXIF_SEGMENT and one
 * orientation byte, then resumes the wrapped stream at its third byte. position counts the bytes
 * handed out and decides which source each read uses, which is why mark and reset are refused.
 */
package datafetcher;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Adds an EXIF orientation header to the wrapped InputStream. */
public final class ExifOrientationStream extends FilterInputStream {
  private static final int SEGMENT_START_POSITION = 2;
  // EXIF APP1 segment inserted after the first two bytes of the stream, followed by the
  // orientation byte.
  public static final byte[] EXIF_SEGMENT = {
    -1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0,
    1, 0
  };
  // Stream position at which the orientation byte is emitted.
  public static final int ORIENTATION_POSITION = 31;
  public final byte orientation;
  public int position;

  public ExifOrientationStream(InputStream in, int orientation) {
    super(in);
    // Values -1 through 8 are accepted, and anything else is rejected before any byte is read.
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public void mark(int limit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void reset() throws IOException {
    throw new UnsupportedOperationException();
  }

  @Override
  public int read() throws IOException {
    int result;
    // Positions 0 and 1, and 32 onward, come from the wrapped stream. Positions 2 to 30 come from
    // EXIF_SEGMENT at index position minus 2, and position 31 is the orientation byte.
    if (position < SEGMENT_START_POSITION || position > ORIENTATION_POSITION) {
      result = super.read();
    } else if (position == ORIENTATION_POSITION) {
      result = orientation;
    } else {
      result = EXIF_SEGMENT[position - SEGMENT_START_POSITION] & 0xFF;
    }
    if (result != -1) {
      ++position;
    }
    return result;
  }

  @Override
  public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int read;
    if (position > ORIENTATION_POSITION) {
      read = super.read(buffer, byteOffset, byteCount);
    } else if (position == ORIENTATION_POSITION) {
      buffer[byteOffset] = orientation;
      read = 1;
    } else if (position < SEGMENT_START_POSITION) {
      // Before the segment, at most the bytes up to position 2 are read (2 bytes at position 0),
      // so the segment starts exactly at its slot.
      read = super.read(buffer, byteOffset, SEGMENT_START_POSITION - position);
    } else {
      // Copies the rest of the segment up to position 31 or up to byteCount, whichever is smaller.
      // At position 10 with byteCount 100, 21 bytes are copied, indices 8 to 28.
      read = Math.min(ORIENTATION_POSITION - position, byteCount);
      System.arraycopy(EXIF_SEGMENT, position - SEGMENT_START_POSITION, buffer, byteOffset, read);
    }
    if (read > 0) {
      position += read;
    }
    return read;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long skipped = super.skip(byteCount);
    if (skipped > 0) {
      position += (int) skipped;
    }
    return skipped;
  }
}

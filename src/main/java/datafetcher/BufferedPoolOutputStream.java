/*
 * Collects writes in a 64 KB pooled array and passes them to the wrapped stream when the array
 * fills, on flush, or on close. Large writes made while the array is empty skip it entirely. close
 * flushes, closes the target and returns the array to the pool, so no writes may follow close.
 */
package datafetcher;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffers output writes in a byte array taken from a pool; the array is returned to the pool in
 * {@link #close()}.
 */
public final class BufferedPoolOutputStream extends OutputStream {
  public final OutputStream out;
  public final ArrayPool pool;
  public byte[] buffer;
  /**
   * count is the number of pending bytes in buffer, from 0 up to buffer.length.
   */
  public int count;

  /**
   * @param out the target stream for buffered writes.
   * @param pool the byte array pool to get the buffer from.
   */
  public BufferedPoolOutputStream(@NonNull FileOutputStream out, @NonNull ArrayPool pool) {
    this.out = out;
    this.pool = pool;
    buffer = pool.get(64 * 1024, byte[].class);
  }

  @Override
  public void close() throws IOException {
    try {
      flush();
    } finally {
      out.close();
    }
    // buffer is set to null after it goes back to the pool, so a second close does not return it
    // twice.
    if (buffer != null) {
      pool.put(buffer);
      buffer = null;
    }
  }

  @Override
  public void flush() throws IOException {
    if (count > 0) {
      out.write(buffer, 0, count);
      count = 0;
    }
    out.flush();
  }

  @Override
  public void write(int oneByte) throws IOException {
    buffer[count++] = (byte) oneByte;
    // Reaching a full array writes it out at once, so count never exceeds buffer.length.
    if (count == buffer.length && count > 0) {
      out.write(buffer, 0, count);
      count = 0;
    }
  }

  @Override
  public void write(@NonNull byte[] buffer) throws IOException {
    this.write(buffer, 0, buffer.length);
  }

  @Override
  public void write(@NonNull byte[] buffer, int offset, int length) throws IOException {
    int copiedBytes = 0;
    do {
      int copyLength = length - copiedBytes;
      int startOffset = offset + copiedBytes;
      // A chunk at least as large as the array, such as 100000 bytes with nothing pending, is
      // written directly with no copy.
      if (count == 0 && copyLength >= this.buffer.length) {
        out.write(buffer, startOffset, copyLength);
        return;
      }
      // Otherwise only what fits is copied: with 65000 bytes pending and 1000 to write, 536 fill
      // the array, it is written out, and the loop copies the remaining 464.
      copyLength = Math.min(copyLength, this.buffer.length - count);
      System.arraycopy(buffer, startOffset, this.buffer, count, copyLength);
      count += copyLength;
      copiedBytes += copyLength;
      if (count == this.buffer.length && count > 0) {
        out.write(this.buffer, 0, count);
        count = 0;
      }
    } while (copiedBytes < length);
  }
}

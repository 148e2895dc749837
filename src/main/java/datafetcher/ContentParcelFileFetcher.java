/*
 * Opens a content Uri read-only through the ContentResolver and returns the ParcelFileDescriptor
 * inside the resulting AssetFileDescriptor. It also supplies matching close and data-class hooks
 * for ContentResolverFetcher.
 */
package datafetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/** A DataFetcher for local Uri resources that are loaded as ParcelFileDescriptors. */
public final class ContentParcelFileFetcher extends ContentResolverFetcher<ParcelFileDescriptor> {

  public ContentParcelFileFetcher(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  public ParcelFileDescriptor loadResource(ContentResolver contentResolver, Uri uri)
      throws FileNotFoundException {
    AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
    if (assetFileDescriptor == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    // Only the inner ParcelFileDescriptor is kept, so close later receives that descriptor rather
    // than the AssetFileDescriptor wrapper. A null result from the resolver has already become a
    // FileNotFoundException above.
    return assetFileDescriptor.getParcelFileDescriptor();
  }

  @Override
  @NonNull
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }

  @Override
  public void close(ParcelFileDescriptor data) throws IOException {
    data.close();
  }
}

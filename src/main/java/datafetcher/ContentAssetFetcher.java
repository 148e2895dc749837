/*
 * Opens a content Uri for reading as an AssetFileDescriptor through the ContentResolver and closes
 * it afterwards. It supplies the load, close and data-class hooks of ContentResolverFetcher.
 */
package datafetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/** A DataFetcher for local Uri resources that are loaded as AssetFileDescriptors. */
public final class ContentAssetFetcher extends ContentResolverFetcher<AssetFileDescriptor> {

  public ContentAssetFetcher(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  public AssetFileDescriptor loadResource(ContentResolver contentResolver, Uri uri)
      throws FileNotFoundException {
    AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
    // openAssetFileDescriptor can return null. Turning that into a FileNotFoundException means
    // callers never receive a null descriptor.
    if (assetFileDescriptor == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return assetFileDescriptor;
  }

  @Override
  @NonNull
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }

  @Override
  public void close(AssetFileDescriptor data) throws IOException {
    data.close();
  }
}

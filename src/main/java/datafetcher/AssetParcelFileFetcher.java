/*
 * Supplies the open and close steps that AssetPathFetcher calls from loadData and cleanup. Here
 * the asset becomes a ParcelFileDescriptor obtained through AssetManager.openFd.
 */
package datafetcher;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

/** A DataFetcher for fetching resources from the asset directory. */
public final class AssetParcelFileFetcher extends AssetPathFetcher<ParcelFileDescriptor> {

  public AssetParcelFileFetcher(AssetManager assetManager, String path) {
    super(assetManager, path);
  }

  @Override
  public ParcelFileDescriptor openData(AssetManager assetManager, String path)
      throws IOException {
    // An IOException from openFd propagates to loadData, which passes it to the callback's
    // onLoadFailed.
    return assetManager.openFd(path).getParcelFileDescriptor();
  }

  @Override
  public void close(ParcelFileDescriptor data) throws IOException {
    data.close();
  }

  @NonNull
  @Override
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }
}

/*
 * Glide data fetcher that opens an asset at the given path as a ParcelFileDescriptor and closes
 * that descriptor when Glide releases it; AssetPathFetcher passes the asset manager and path to
 * both methods.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;

public class AssetFileDescriptorLoader extends AssetPathFetcher<ParcelFileDescriptor> {
  public AssetFileDescriptorLoader(AssetManager assetManager, String path) {
    super(assetManager, path);
  }

  @Override public void close(ParcelFileDescriptor resource) throws IOException {
    resource.close();
  }

  @Override public ParcelFileDescriptor loadResource(AssetManager assetManager, String path)
      throws IOException {
    // AssetManager.openFd throws for assets stored compressed in the package.
    return assetManager.openFd(path).getParcelFileDescriptor();
  }
}

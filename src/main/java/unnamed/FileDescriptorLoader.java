/*
 * Loads Uri models as ParcelFileDescriptor data through Glide's UriLoader. The base class chooses
 * a fetcher for each Uri. These overrides supply the fetchers for asset paths and other local
 * URIs, and the remaining URIs go to the GlideUrl loader passed in. The nested Factory builds that
 * GlideUrl loader from the registry and wraps it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

/**
 * Fetches ParcelFileDescriptor data, reading assets from the AssetManager and other URIs through
 * FileDescriptorLocalUriFetcher.
 */
public class FileDescriptorLoader extends UriLoader<ParcelFileDescriptor> {

    public FileDescriptorLoader(Context context, ModelLoader<GlideUrl, ParcelFileDescriptor> modelLoader) {
        super(context, modelLoader);
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> getAssetPathFetcher(Context context, String path) {
        // The fetcher receives only the application context's AssetManager and the path, not the
        // caller's context.
        return new AssetFileDescriptorLoader(context.getApplicationContext().getAssets(), path);
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> getLocalUriFetcher(Context context, Uri uri) {
        // The caller's context is passed straight through here, unlike the asset case.
        return new FileDescriptorLocalUriFetcher(context, uri);
    }

    public static class Factory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(Context context, GenericLoaderFactory modelRegistry) {
            // Uri loads are handed to whichever loader the registry builds for GlideUrl to
            // ParcelFileDescriptor.
            ModelLoader<GlideUrl, ParcelFileDescriptor> modelLoader = modelRegistry.buildModelLoader(GlideUrl.class,
                    ParcelFileDescriptor.class);
            // Each build call returns a new loader that wraps the loader the registry built.
            return new FileDescriptorLoader(context, modelLoader);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}

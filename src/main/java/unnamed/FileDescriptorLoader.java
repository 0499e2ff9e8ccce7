package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Fetches ParcelFileDescriptor data, reading assets from the AssetManager and other URIs through
 * UriFetcher.
 */
public class FileDescriptorLoader extends ModelLoaderFactoryBase<ParcelFileDescriptor> {

    public FileDescriptorLoader(Context context, ModelLoader<Model, ParcelFileDescriptor> modelLoader) {
        super(context, modelLoader);
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> loadFromAsset(Context context, String path) {
        // Takes assets from the application context, not from the caller's context.
        return new AssetFileDescriptorLoader(context.getApplicationContext().getAssets(), path);
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> loadFromUri(Context context, Uri uri) {
        return new UriFetcher(context, uri);
    }

    public static class Factory implements LoaderFactory<Uri, ParcelFileDescriptor> {

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(Context context, ModelRegistry modelRegistry) {
            // Uri loads are handed to whichever loader the registry builds for Model to
            // ParcelFileDescriptor.
            ModelLoader<Model, ParcelFileDescriptor> modelLoader = modelRegistry.buildModelLoader(Model.class,
                    ParcelFileDescriptor.class);
            return new FileDescriptorLoader(context, modelLoader);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}

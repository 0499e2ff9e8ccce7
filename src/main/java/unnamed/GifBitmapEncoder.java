package unnamed;

import android.graphics.Bitmap;

import java.io.OutputStream;

public class GifBitmapEncoder implements ResourceEncoder<CombinedResource> {

    public final ResourceEncoder<Bitmap> bitmapEncoder;
    public final ResourceEncoder<DrawableResource> gifEncoder;
    public String cachedId;

    public GifBitmapEncoder(ResourceEncoder<Bitmap> bitmapEncoder, ResourceEncoder<DrawableResource> gifEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public boolean encode(Resource2<CombinedResource> resource, OutputStream os) {
        CombinedResource combinedResource = resource.get();
        Resource2<Bitmap> bitmapResource = combinedResource.getBitmapResource();
        boolean encoded;
        // A bitmap takes precedence; the GIF encoder is used only when there is no bitmap
        // resource.
        if (bitmapResource != null) {
            encoded = bitmapEncoder.encode(bitmapResource, os);
        } else {
            encoded = gifEncoder.encode(combinedResource.getGifResource(), os);
        }
        return encoded;
    }

    @Override
    public String getId() {
        // Computed once from the bitmap id then the GIF id; concurrent first calls may each
        // compute it.
        if (cachedId == null) {
            cachedId = bitmapEncoder.getId() + gifEncoder.getId();
        }
        return cachedId;
    }
}

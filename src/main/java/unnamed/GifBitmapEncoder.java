/*
 * Encodes a combined GIF-or-bitmap resource by delegating to one of two encoders. The bitmap
 * encoder is used when the wrapper holds a bitmap resource, and the GIF encoder otherwise. getId
 * joins both encoders' ids on the first call and reuses the result.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

import java.io.OutputStream;

public class GifBitmapEncoder implements ResourceEncoder<GifBitmapWrapper> {

    public final ResourceEncoder<Bitmap> bitmapEncoder;
    public final ResourceEncoder<GifDrawable> gifEncoder;
    /**
     * Stays null until the first getId call fills it.
     */
    public String cachedId;

    public GifBitmapEncoder(ResourceEncoder<Bitmap> bitmapEncoder, ResourceEncoder<GifDrawable> gifEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public boolean encode(Resource<GifBitmapWrapper> resource, OutputStream os) {
        GifBitmapWrapper combinedResource = resource.get();
        Resource<Bitmap> bitmapResource = combinedResource.getBitmapResource();
        boolean encoded;
        // A bitmap resource takes precedence. The GIF resource is only consulted when the bitmap
        // resource is null.
        if (bitmapResource != null) {
            encoded = bitmapEncoder.encode(bitmapResource, os);
        } else {
            encoded = gifEncoder.encode(combinedResource.getGifResource(), os);
        }
        return encoded;
    }

    @Override
    public String getId() {
        if (cachedId == null) {
            // For example, encoder ids "a" and "b" give "ab". The result therefore changes if
            // either encoder's id changes.
            cachedId = bitmapEncoder.getId() + gifEncoder.getId();
        }
        return cachedId;
    }
}

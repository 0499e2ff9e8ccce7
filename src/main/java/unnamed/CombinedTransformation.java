/*
 * Applies one of two Glide transformations to a resource that holds either a still bitmap or an
 * animated GIF. transform reads both inner resources from the wrapper and runs the bitmap
 * transformation when a bitmap is present, otherwise the GIF one. It then rebuilds the wrapper
 * only if the result differs. The cache id comes from the bitmap transformation alone.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperResource;

/**
 * 组合转换
 */
public class CombinedTransformation implements Transformation<GifBitmapWrapper> {

  public final Transformation<Bitmap> bitmapTransformation;
  public final Transformation<GifDrawable> drawableTransformation;

  public CombinedTransformation(BitmapPool bitmapPool, Transformation<Bitmap> bitmapTransformation) {
    // Reuses the bitmap transformation for GIF frames by wrapping it, with the pool, in a
    // GifDrawableTransformation.
    this(bitmapTransformation, new GifDrawableTransformation(bitmapTransformation, bitmapPool));
  }

  public CombinedTransformation(
        Transformation<Bitmap> bitmapTransformation,
        Transformation<GifDrawable> drawableTransformation) {
    this.bitmapTransformation = bitmapTransformation;
    this.drawableTransformation = drawableTransformation;
  }

  @Override
  public Resource<GifBitmapWrapper> transform(Resource<GifBitmapWrapper> resource, int outWidth, int outHeight) {
    Resource<Bitmap> bitmapResource = resource.get().getBitmapResource();
    Resource<GifDrawable> drawableResource = resource.get().getGifResource();
    // Because of the else-if, the GIF branch runs only when there is no bitmap or no bitmap
    // transformation, so a wrapper holding both is transformed as a bitmap.
    if (bitmapResource != null && bitmapTransformation != null) {
      Resource<Bitmap> transformed = bitmapTransformation.transform(bitmapResource, outWidth, outHeight);
      // Getting the same resource back means nothing changed, so the original wrapper is returned
      // as it is.
      if (!bitmapResource.equals(transformed)) {
        resource = new GifBitmapWrapperResource(new GifBitmapWrapper(transformed, resource.get().getGifResource()));
      }
    } else if (drawableResource != null && drawableTransformation != null) {
      Resource<GifDrawable> transformed =
              drawableTransformation.transform(drawableResource, outWidth, outHeight);
      if (!drawableResource.equals(transformed)) {
        resource = new GifBitmapWrapperResource(new GifBitmapWrapper(resource.get().getBitmapResource(), transformed));
      }
    }
    return resource;
  }

  @Override
  public String getId() {
    return bitmapTransformation.getId();
  }
}

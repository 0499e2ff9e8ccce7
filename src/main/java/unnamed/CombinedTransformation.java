package unnamed;

import android.graphics.Bitmap;

/**
 * 组合转换
 */
public class CombinedTransformation implements Transformation<CombinedResource> {

  public final Transformation<Bitmap> bitmapTransformation;
  public final Transformation<DrawableResource> drawableTransformation;

  /**
   * The drawable side reuses the same bitmap transformation and draws on the given pool.
   */
  public CombinedTransformation(BitmapPool bitmapPool, Transformation<Bitmap> bitmapTransformation) {
    this(bitmapTransformation, new DrawableTransformation(bitmapTransformation, bitmapPool));
  }

  public CombinedTransformation(
        Transformation<Bitmap> bitmapTransformation,
        Transformation<DrawableResource> drawableTransformation) {
    this.bitmapTransformation = bitmapTransformation;
    this.drawableTransformation = drawableTransformation;
  }

  @Override
  public Resource2<CombinedResource> transform(Resource2<CombinedResource> resource, int outWidth, int outHeight) {
    Resource2<Bitmap> bitmapResource = resource.get().getBitmapResource();
    Resource2<DrawableResource> drawableResource = resource.get().getDrawableResource();
    // The bitmap branch wins. When a bitmap resource and a bitmap transformation both exist, the
    // drawable resource is passed through untransformed.
    if (bitmapResource != null && bitmapTransformation != null) {
      Resource2<Bitmap> transformed = bitmapTransformation.transform(bitmapResource, outWidth, outHeight);
      // A new wrapper is built only when the transformation returned a different resource.
      // Otherwise the input comes back unchanged.
      if (!bitmapResource.equals(transformed)) {
        resource = new ResourceWrapper(new CombinedResource(transformed, resource.get().getDrawableResource()));
      }
    } else if (drawableResource != null && drawableTransformation != null) {
      Resource2<DrawableResource> transformed =
              drawableTransformation.transform(drawableResource, outWidth, outHeight);
      if (!drawableResource.equals(transformed)) {
        resource = new ResourceWrapper(new CombinedResource(resource.get().getBitmapResource(), transformed));
      }
    }
    return resource;
  }

  @Override
  public String getId() {
    // The id comes from the bitmap transformation alone, so bitmapTransformation must be non-null
    // here.
    return bitmapTransformation.getId();
  }
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A factory class that produces a concrete {@link Target} implementation
 * for the requested resource class.
 *
 */
public class ImageViewTargetFactory {

  /**
   * Order matters: ResourceView subtypes are checked first. Bitmap must match exactly, while any
   * Drawable subclass matches. Other classes throw, and the casts are unchecked.
   */
  public <Z> Target<Z> buildTarget(ImageView view, Class<Z> clazz) {
    if (ResourceView.class.isAssignableFrom(clazz)) {
      return (Target<Z>) new ImageViewTarget(view);
    } else if (Bitmap.class.equals(clazz)) {
      return (Target<Z>) new BitmapImageViewTarget(view);
    } else if (Drawable.class.isAssignableFrom(clazz)) {
      return (Target<Z>) new DrawableImageViewTarget(view);
    } else {
      throw new IllegalArgumentException("Unhandled class: " + clazz
          + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
  }
}

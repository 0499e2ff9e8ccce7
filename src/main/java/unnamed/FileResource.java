package unnamed;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * A {@link Resource} wrapping an {@link File}.
 */
public class FileResource extends SimpleResource<File> {
  /**
   * Keeps the file as given, with no existence check.
   */
  public FileResource(File file) {
    super(file);
  }

}

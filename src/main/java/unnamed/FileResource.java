package unnamed;

import java.io.File;

/**
 * A {@link Resource} wrapping an {@link File}.
 */
public class FileResource extends Resource<File> {
  /**
   * Keeps the file as given, with no existence check.
   */
  public FileResource(File file) {
    super(file);
  }

}

package unnamed;

import java.io.File;

/**
 * A no-op Cache with the invariant that {@link #getFile(CacheKey)} returns null.
 */
public class NullDiskCache implements FileCache {

  @Override
  public File getFile(CacheKey key) {
    // Callers must treat null as a cache miss. Nothing is ever stored.
    return null;
  }


  @Override
  public void deleteFile(CacheKey key) {
    // No-op.
  }

  @Override
  public void listFiles(CacheKey key,FileCache.FileFilter filter) {
    // No-op.
  }

}

/*
 * Maps a CacheKey to files it can return, list through a filter, or delete.
 */
package unnamed;

import java.io.File;

public interface FileCache {

    interface FileFilter {
        boolean accept(File file);
    }

    interface Provider {
        FileCache create();
    }

    File getFile(CacheKey key);

    void listFiles(CacheKey key, FileFilter filter);

    void deleteFile(CacheKey key);

}

package storage;

import java.io.File;

/**
 * The cache folders emptied when the app starts: primaryDir holds the conversion engine's scratch
 * and output files, secondaryDir downloaded installers.
 */
public final class DownloadCache {
    public final File primaryDir;
    public final File secondaryDir;

    public DownloadCache(File primaryDir, File secondaryDir) {
        this.primaryDir = primaryDir;
        this.secondaryDir = secondaryDir;
    }

    /** Removes the folders left inside both (their files are deleted first) and recreates them. */
    public void clear() {
        deleteTree(primaryDir);
        deleteTree(secondaryDir);
        primaryDir.mkdirs();
        secondaryDir.mkdirs();
    }

    /** Deletes file, and first everything inside it when it is a folder; failures are ignored. */
    public static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}

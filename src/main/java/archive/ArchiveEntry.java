/*
 * Read-only view of one archive entry, implemented by FileSystemEntry and ZipEntry.
 */
package archive;

public interface ArchiveEntry {
    String describe();

    String getName();

    long getSize();

    boolean isDirectory();
}

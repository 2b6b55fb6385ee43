package app.download;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function4;

/**
 * Where the conversion engine writes its results and scratch files, and how a result joins the
 * workbench.
 */
public final class DownloadConfig {
    public final File dir;
    /**
     * (file, display name, operation label, batch id) → the workbench item holding the file; null
     * leaves the results as bare items outside any store.
     */
    public final Function4 importer;

    public DownloadConfig(File dir, Function4 importer) {
        this.dir = dir;
        this.importer = importer;
    }

    /** A new empty file with the given extension (no dot), unique within dir. */
    public final File createTempFile(String extension) {
        dir.mkdirs();
        try {
            return File.createTempFile("out-", "." + extension, dir);
        } catch (IOException e) {
            throw new IllegalStateException("没法在 " + dir + " 建临时文件", e);
        }
    }
}

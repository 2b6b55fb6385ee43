package app.export;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.util.List;

/**
 * Measures a page list: writes those pages of document to file and answers its size in bytes.
 * Progress goes up with the last measured page, so a split by size reports as it probes.
 */
public final class RangeWriter implements w1.z_2 {
    public final i2.c_2 progress;
    public final int pageCount;
    public final PlatformExporter exporter;
    public final PDDocument document;
    public final File file;

    public RangeWriter(i2.c_2 progress, int pageCount, PlatformExporter exporter, PDDocument document, File file) {
        this.progress = progress;
        this.pageCount = pageCount;
        this.exporter = exporter;
        this.document = document;
        this.file = file;
    }

    @Override
    public final Object f(Object pages) {
        List list = (List) pages;
        try {
            exporter.writePages(document, list, file, new NoOpPageAction());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("试写第 " + list + " 页时出错：" + e.getMessage(), e);
        }
        int last = ((Number) list.get(list.size() - 1)).intValue();
        progress.f(Math.min(100, (last + 1) * 100 / pageCount));
        return file.length();
    }
}

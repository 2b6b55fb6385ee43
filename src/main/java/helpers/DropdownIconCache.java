package helpers;

import app.markup.DocSection;
import app.util.Formats;
import app.zip.ZipResult;

import java.util.ArrayList;

/**
 * The EPUB pieces of the text-to-EPUB job, under the names that job uses.
 */
public final class DropdownIconCache {
    private DropdownIconCache() {
    }

    public static String bookId(String text) {
        return Formats.bookId(text);
    }

    public static ZipResult buildEpub(String title, String author, ArrayList chapters, String language, String bookId, long modified) {
        return Formats.buildEpub(title, author, chapters, language, bookId, modified);
    }

    public static String detectLanguage(DocSection section) {
        return Formats.languageTag(section);
    }

    public static ArrayList splitChapters(DocSection section, String fallbackTitle) {
        return Formats.chapters(section, fallbackTitle);
    }

    public static String formatSize(long bytes) {
        return Formats.size(bytes);
    }
}

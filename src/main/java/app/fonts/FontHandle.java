package app.fonts;

import com.tom_roush.pdfbox.pdmodel.font.PDFont;

import java.io.Closeable;
import java.io.IOException;

/**
 * A font loaded into one PDF document, its display name (empty for a built-in font) and the font
 * file it reads from, which must stay open until the document is saved.
 */
public final class FontHandle {
    public final PDFont font;
    public final String name;
    private final Closeable source;

    public FontHandle(PDFont font, String name, Closeable source) {
        this.font = font;
        this.name = name;
        this.source = source;
    }

    public final void release() {
        if (source != null) {
            try {
                source.close();
            } catch (IOException ignored) {
                // The document is already saved; a font file that fails to close changes nothing.
            }
        }
    }
}

/*
 * Holds two lists as given; TextLayout.flushRow stores a row's text runs and rule lines here.
 */
package pdf.pages;

import java.util.List;

public final class TextLines {
    public final List lines;

    public TextLines(List lines, List offsets) {
        this.lines = lines;
        this.offsets = offsets;
    }

    public final List offsets;
}

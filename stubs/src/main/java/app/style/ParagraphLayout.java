// Stand-in for androidx.compose.ui.text.MultiParagraph under a renamed name: its paragraphs stacked, each line as tall as its paragraph.
package app.style;

import java.util.ArrayList;

public final class ParagraphLayout {
    public final ArrayList<LayoutRun> runs;
    public final float width;

    public ParagraphLayout(ArrayList<LayoutRun> runs, float width) {
        this.runs = runs;
        this.width = width;
    }

    public int lineForY(float y) {
        for (int i = 0; i < runs.size(); i++) {
            if (y < runs.get(i).endTop) {
                return i;
            }
        }
        return Math.max(runs.size() - 1, 0);
    }

    public float lineTop(int line) {
        return runs.isEmpty() ? 0.0f : runs.get(line).startTop;
    }

    public float lineBottom(int line) {
        return runs.isEmpty() ? 0.0f : runs.get(line).endTop;
    }

    /**
     * Always unspecified here, while Compose's MultiParagraph finds the text range inside the
     * rectangle.
     */
    public long rangeInRect(app.geom.Box rect, int granularity, flow.LayoutHandle inclusion) {
        return TextRangeUtils.UNSPECIFIED;
    }
}

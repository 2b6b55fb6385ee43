// Stand-in for androidx.compose.ui.text.TextLayoutResult under a renamed name: one left-to-right line holding the whole text.
package app.style;

import app.text.style.ElementAccessor;

public final class TextLayoutHandle {
    public final app.odt.EditorValue text;
    public final ParagraphLayout textLayout;

    public TextLayoutHandle(app.odt.EditorValue text, ParagraphLayout textLayout) {
        this.text = text;
        this.textLayout = textLayout;
    }

    public int lineOf(int offset) {
        return 0;
    }

    public int lineStart(int line) {
        return 0;
    }

    public int lineEnd(int line, boolean visibleEnd) {
        return text.annotated.text.length();
    }

    public ElementAccessor wordAt(int offset) {
        return ElementAccessor.Ltr;
    }

    public ElementAccessor nearestWordAt(int offset) {
        return ElementAccessor.Ltr;
    }
}

// Stand-in for androidx.compose.foundation.text.TextLayoutResultProxy under a renamed name (wrapper = the text layout result).
package app.measure;

public final class LayoutNodeWrapper {
    public final app.style.TextLayoutHandle wrapper;

    public LayoutNodeWrapper(app.style.TextLayoutHandle wrapper) {
        this.wrapper = wrapper;
    }
}

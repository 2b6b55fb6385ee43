// Stand-in for androidx.compose.ui.text.style.TextForegroundStyle under a renamed name (a packed colour).
package app.text.style;

public final class ForegroundStyle {
    public final long color;

    public ForegroundStyle(long color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ForegroundStyle && ((ForegroundStyle) other).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }
}

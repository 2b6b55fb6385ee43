// Stand-in for androidx.compose.ui.text.platform.EmojiCompatStatus.DefaultImpl under a renamed name (no EmojiCompat here: the load state is always loaded).
package app.media;

public final class RenderOptions {
    public Object state;

    public RenderOptions(int kind, boolean loaded) {
    }

    public Object createState() {
        return new text.style.ConstantValue(true);
    }
}

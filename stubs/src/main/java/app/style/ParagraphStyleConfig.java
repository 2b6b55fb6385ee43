// Stand-in for androidx.compose.ui.text.ParagraphStyle under a renamed name.
package app.style;

import app.text.style.IndentSpec;
import app.text.style.LineHeightSpec;
import app.text.style.MotionSpec;

/**
 * No equals or merge here, so equal configs compare by reference, unlike Compose's ParagraphStyle.
 */
public final class ParagraphStyleConfig {
    public final int align;
    public final int direction;
    public final long lineHeight;
    public final IndentSpec textIndent;
    public final PlatformParagraphSpec platformStyle;
    public final LineHeightSpec lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final MotionSpec motion;

    public ParagraphStyleConfig(int align, int direction, long lineHeight, IndentSpec textIndent, PlatformParagraphSpec platformStyle, LineHeightSpec lineHeightStyle, int lineBreak, int hyphens, MotionSpec motion) {
        this.align = align;
        this.direction = direction;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.motion = motion;
    }
}

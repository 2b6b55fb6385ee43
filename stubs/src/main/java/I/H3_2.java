// Stand-in for androidx.compose.material3.TextKt under its R8 name (b = Text).
package I;

import standin.compose.Emit;

/**
 * Unlike Material 3 Text, font size, alignment, overflow and line height are ignored here.
 */
public final class H3_2 {
    private H3_2() {
    }

    public static void b(String text, X.q modifier, long color, long fontSize, Object fontStyle,
            font.FontWeightSpec fontWeight, Object fontFamily, long letterSpacing, Object decoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object style, Object composer, int changed, int changed1, int defaults) {
        Emit.leaf(composer, "text", modifier, "text", text, "color", color, "fontWeight", fontWeight, "maxLines",
                Emit.given(defaults, 13) ? maxLines : Integer.MAX_VALUE, "style", style);
    }
}

/*
 * Maps a font weight and a style flag to an Android Typeface style constant.
 */
package style;

import android.graphics.Typeface;

import font.FlagUtils;
import font.FontWeightSpec;

public final class TypefaceStyles {
    private TypefaceStyles() {
    }

    /** Weight 600 and up is bold; font style 1 is italic. */
    public static int toTypefaceStyle(FontWeightSpec weight, int fontStyle) {
        boolean bold = weight.weight >= 600;
        boolean italic = FlagUtils.matches(fontStyle, 1);
        // Weight 600 with the italic flag gives BOLD_ITALIC; weight 400 without it gives NORMAL.
        return bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}

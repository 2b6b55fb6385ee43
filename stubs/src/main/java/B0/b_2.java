// Stand-in for Compose's text-run cursor helpers under their R8 name (o = next cursor, b = previous cursor).
package B0;

import android.graphics.Paint;
import android.text.TextPaint;

public final class b_2 {
    private b_2() {
    }

    public static int o(TextPaint paint, CharSequence text, int end, int offset) {
        return paint.getTextRunCursor(text, 0, end, false, offset, Paint.CURSOR_AFTER);
    }

    public static int b(TextPaint paint, CharSequence text, int end, int offset) {
        return paint.getTextRunCursor(text, 0, end, false, offset, Paint.CURSOR_BEFORE);
    }
}

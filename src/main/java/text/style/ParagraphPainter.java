/*
 * Painting helpers for laid-out text. paintRuns draws each run's paragraph and then moves the
 * canvas down by that paragraph's height, so the runs stack vertically. applyAlpha sets a paint's
 * alpha from a fraction.
 */
package text.style;

import android.text.TextPaint;

import app.style.LayoutRun;
import app.style.ParagraphLayout;

import graphics.Brush;
import graphics.Canvas;
import graphics.Shadow;

import drawscope.DrawStyle;

import textstyle.TextDecoration;

import java.util.ArrayList;

public abstract class ParagraphPainter {
    public static final ConstantValue FALSE = new ConstantValue(false);

    public static final void paintRuns(ParagraphLayout paragraphLayout, Canvas canvas, Brush brush, float f, Shadow shadow, TextDecoration textDecoration, DrawStyle drawStyle, int i) {
        ArrayList list = paragraphLayout.runs;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            LayoutRun layoutRun = (LayoutRun) list.get(i2);
            layoutRun.paragraph.paint(canvas, brush, f, shadow, textDecoration, drawStyle, i);
            // The translations accumulate, so the caller's canvas ends shifted by the total height
            // of all runs.
            canvas.translate(0.0f, layoutRun.paragraph.getHeight());
        }
    }

    /**
     * NaN leaves alpha unchanged. Other values are clamped to 0..1 and scaled, so 0.5 gives 128.
     */
    public static final void applyAlpha(TextPaint textPaint, float f) {
        if (Float.isNaN(f)) {
            return;
        }
        if (f < 0.0f) {
            f = 0.0f;
        }
        textPaint.setAlpha(Math.round((f > 1.0f ? 1.0f : f) * 255));
    }
}

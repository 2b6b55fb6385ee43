/*
 * Holds a text and a TextPaint. K and P pass both of them, the full text length and pos to
 * B0.b_2.o and B0.b_2.b. The text is kept by reference, so its length is read again on each call.
 */
package app.textbreak;

import android.text.TextPaint;

public final class TextPaintBreaker extends l2.SegmentFinder {
    public final CharSequence text;
    public final TextPaint paint;

    public TextPaintBreaker(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int K(int pos) {
        return B0.b_2.o(this.paint, this.text, this.text.length(), pos);
    }

    @Override
    public final int P(int pos) {
        return B0.b_2.b(this.paint, this.text, this.text.length(), pos);
    }
}

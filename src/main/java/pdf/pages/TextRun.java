/*
 * One placed string with its text, x and y position and size; TextLayout passes its line height as
 * the size, and null text is rejected.
 */
package pdf.pages;

import kotlin.jvm.internal.Intrinsics;

public final class TextRun {
    public final String text;

    public final float positionX;

    public final float positionY;

    public final float fontSize;

    public TextRun(String text, float positionX, float positionY, float fontSize) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.positionX = positionX;
        this.positionY = positionY;
        this.fontSize = fontSize;
    }
}

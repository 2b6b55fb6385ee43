// Stand-in for androidx.compose.ui.text.Paragraph under a renamed name.
package app.style;

public interface Paragraph {
    float getHeight();

    void paint(graphics.Canvas canvas, graphics.Brush brush, float alpha, graphics.Shadow shadow, textstyle.TextDecoration decoration, drawscope.DrawStyle drawStyle, int blendMode);
}

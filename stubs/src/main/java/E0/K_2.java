// Stand-in for androidx.compose.ui.text.TextStyle under its R8 name: font size (sp) and weight.
package E0;

public final class K_2 implements app.style.TextStyle, text.TextStyleSpec, style.TypeStyle {
    public final float fontSize;
    public final font.FontWeightSpec fontWeight;

    public K_2(float fontSize, font.FontWeightSpec fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}

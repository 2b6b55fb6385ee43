// Stand-in for androidx.compose.ui.text.SpanStyle under a renamed name.
package app.style;

import app.common.LocaleSet;
import app.graphics.PaintStyle;
import app.graphics.ShadowSpec;
import app.text.fonts.FontFamilySpec;
import app.text.fonts.FontStyleSpec;
import app.text.fonts.FontSynthesisSpec;
import app.text.fonts.FontWeightSpec;
import app.text.style.BaselineShiftSpec;
import app.text.style.ForegroundStyle;
import app.text.style.TextDecorationSpec;
import app.text.style.TransformSpec;

/**
 * Holds the values only, with no equals, hashCode or merge, so two equal styles compare by
 * reference here, unlike Compose's SpanStyle.
 */
public final class ParagraphStyleData {
    public final ForegroundStyle foreground;
    public final long fontSize;
    public final FontWeightSpec fontWeight;
    public final FontStyleSpec fontStyle;
    public final FontSynthesisSpec fontSynthesis;
    public final FontFamilySpec fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShiftSpec baselineShift;
    public final TransformSpec transform;
    public final LocaleSet localeSet;
    public final long background;
    public final TextDecorationSpec decoration;
    public final ShadowSpec shadow;
    public final PlatformSpanSpec platformStyle;
    public final PaintStyle drawStyle;

    public ParagraphStyleData(ForegroundStyle foreground, long fontSize, FontWeightSpec fontWeight, FontStyleSpec fontStyle, FontSynthesisSpec fontSynthesis, FontFamilySpec fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShiftSpec baselineShift, TransformSpec transform, LocaleSet localeSet, long background, TextDecorationSpec decoration, ShadowSpec shadow, PlatformSpanSpec platformStyle, PaintStyle drawStyle) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.transform = transform;
        this.localeSet = localeSet;
        this.background = background;
        this.decoration = decoration;
        this.shadow = shadow;
        this.platformStyle = platformStyle;
        this.drawStyle = drawStyle;
    }
}

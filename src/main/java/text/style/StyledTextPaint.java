/*
 * TextPaint that remembers the last brush, shader size, draw style, shadow, decoration and blend
 * mode applied to it, and skips platform calls when an equal value is applied again. Settings that
 * TextPaint lacks go through an AndroidPaint wrapper bound to this paint, created on first need.
 * applyBrush clears the shader for a null brush and sets the colour for a solid brush. For a
 * shader brush it builds the Shader lazily through derived state, rebuilt only when the brush or
 * size changes.
 */
package text.style;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

import app.document.BackIconCache;
import app.media.ShaderFactory;

import runtime.ComposerFlags;
import runtime.LazyValue;

import toml.AndroidPaint;

import textstyle.TextDecoration;

import geometry.OffsetKt;
import geometry.Size2;

import graphics.ColorKt;
import graphics.Brush;
import graphics.Shadow;
import graphics.ShaderBrush;
import graphics.SolidColor;

import drawscope.DrawStyle;
import drawscope.Fill;
import drawscope.Stroke;
import kotlin.jvm.internal.Intrinsics;


public final class StyledTextPaint extends TextPaint {
    /**
     * Stays null until ensureAndroidPaint first needs it; later calls reuse the same wrapper.
     */
    public AndroidPaint androidPaint;
    public DrawStyle drawStyle;
    public Shadow shadow;
    public TextDecoration decoration;
    public int blendMode;
    public Brush brush;
    public Size2 shaderSize;
    public LazyValue shaderValue;

    public StyledTextPaint(int i) {
        super(i);
    }

    public final AndroidPaint ensureAndroidPaint() {
        AndroidPaint androidPaint = this.androidPaint;
        if (androidPaint != null) {
            return androidPaint;
        }
        AndroidPaint androidPaint2 = new AndroidPaint(this);
        this.androidPaint = androidPaint2;
        return androidPaint2;
    }

    public final void applyBlendMode(int i) {
        // The stored mode changes only after the platform call, so both stay in step.
        if (ColorKt.isSameBlendMode(i, this.blendMode)) {
            return;
        }
        ensureAndroidPaint().setBlendMode(i);
        this.blendMode = i;
    }

    public final void applyBrush(Brush brush, long j, float f) {
        // Clearing every cached shader field forces the next shader brush to build a new shader.
        if (brush == null) {
            this.shaderValue = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
            return;
        }
        if (brush instanceof SolidColor) {
            // The alpha fraction is folded into the colour, and applySolidColor drops any previous
            // shader state.
            applySolidColor(BackIconCache.modulate(f, ((SolidColor) brush).value));
            return;
        }
        // Brush types other than solid colours and shader brushes leave the paint unchanged.
        if (!(brush instanceof ShaderBrush)) {
            return;
        }
        Size2 size2 = this.shaderSize;
        // A new shader is needed when the brush differs or the stored size does not match j.
        if (!Intrinsics.areEqual(this.brush, brush) || !(size2 != null ? Size2.equalsPacked(size2.packedValue, j) : false)) {
            // A size whose two packed floats are both NaN gets no new shader.
            if (!(j != 9205357640488583168L)) {
                brush = null;
            }
            // When the brush was nulled above, the previous brush, size and shader stay in place.
            if (brush != null) {
                this.brush = brush;
                this.shaderSize = new Size2(j);
                this.shaderValue = ComposerFlags.derivedStateOf(new ShaderFactory(brush, j));
            }
        }
        // Reading the derived value creates the shader on first use. Alpha is then set on the
        // paint, because a shader cannot carry it in a colour.
        ensureAndroidPaint().setShader2(this.shaderValue != null ? (Shader) this.shaderValue.getValue() : null);
        ParagraphPainter.applyAlpha(this, f);
    }

    public final void applySolidColor(long j) {
        // A packed value of 16 leaves the paint untouched; any other colour replaces the colour
        // and clears the shader state.
        if (j != 16) {
            setColor(ColorKt.toArgb(j));
            this.shaderValue = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
        }
    }

    public final void applyDrawStyle(DrawStyle drawStyle) {
        // Null means "no change", unlike applyBrush, where null clears.
        if (drawStyle == null) {
            return;
        }
        if (Intrinsics.areEqual(this.drawStyle, drawStyle)) {
            return;
        }
        this.drawStyle = drawStyle;
        // Fill sets the fill style. Stroke sets width, miter, join and cap, and clears the path
        // effect. Other draw styles are recorded but change nothing.
        if (drawStyle.equals(Fill.INSTANCE)) {
            setStyle(Paint.Style.FILL);
        } else if (drawStyle instanceof Stroke) {
            ensureAndroidPaint().setStyle2(1);
            Stroke stroke = (Stroke) drawStyle;
            ensureAndroidPaint().setStrokeWidth2(stroke.width);
            ((Paint) ensureAndroidPaint().paint).setStrokeMiter(stroke.miter);
            ensureAndroidPaint().setStrokeJoin2(stroke.join);
            ensureAndroidPaint().setStrokeCap2(stroke.cap);
            ((Paint) ensureAndroidPaint().paint).setPathEffect(null);
        }
    }

    public final void applyShadow(Shadow shadow) {
        if (shadow == null) {
            return;
        }
        if (Intrinsics.areEqual(this.shadow, shadow)) {
            return;
        }
        this.shadow = shadow;
        if (shadow.equals(Shadow.NONE)) {
            clearShadowLayer();
        } else {
            // A zero blur is replaced with the smallest positive float, because the platform
            // removes the shadow layer when the radius is 0.
            setShadowLayer(this.shadow.blurRadius == 0.0f ? Float.MIN_VALUE : this.shadow.blurRadius, OffsetKt.getX(this.shadow.offset), OffsetKt.getY(this.shadow.offset), ColorKt.toArgb(this.shadow.color));
        }
    }

    public final void applyDecoration(TextDecoration textDecoration) {
        if (textDecoration == null) {
            return;
        }
        if (Intrinsics.areEqual(this.decoration, textDecoration)) {
            return;
        }
        this.decoration = textDecoration;
        int mask = textDecoration.mask;
        // Bit 1 of the mask turns on underline and bit 2 turns on strike-through; mask 3 sets
        // both.
        setUnderlineText((mask | 1) == mask);
        TextDecoration textDecoration2 = this.decoration;
        textDecoration2.getClass();
        int mask2 = textDecoration2.mask;
        setStrikeThruText((mask2 | 2) == mask2);
    }

}

/*
 * Adapts an android.graphics.Paint to integer codes for stroke cap, stroke join, blend mode and
 * painting style, and to a 0..1 float alpha, passing each value on to the wrapped Paint. The blend
 * mode, shader and colour filter are also kept in public fields so the latest value can be read
 * back, and setBlendMode compares against the stored mode before touching the Paint. The second
 * constructor fills the same fields with two lists and a HashMap, while every setter and getter
 * here casts paint to Paint.
 */
package toml;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

import e0.I_2;
import e0.Q_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Wraps a Paint and remembers the blend mode, shader and colour filter set on it.
  The second constructor instead holds two lists and a map in the same fields. */
public final class AndroidPaint {
    /**
     * Typed as Object so one field can hold either the Paint or, from the second constructor, the
     * ArrayList; each method casts it to Paint when it is used.
     */
    public final Object paint;
    /**
     * Last mode given to setBlendMode; a new mode reaches the Paint only when I_2.o returns false
     * for this stored value and the new one.
     */
    public int blendMode;
    public Object shader;
    public Object colorFilter;

    public AndroidPaint(Paint paint) {
        this.paint = paint;
        // Starts at 3 for the comparison in setBlendMode; the Paint itself is not given a blend
        // mode here.
        blendMode = 3;
    }

    /**
     * Uses the three reference fields as plain holders: paint gets first, shader gets second and
     * colorFilter a new empty HashMap, while blendMode keeps the default 0.
     */
    public AndroidPaint(ArrayList first, List second) {
        this.paint = first;
        this.shader = second;
        colorFilter = new HashMap<>();
    }

    /**
     * Cap codes are BUTT 0, ROUND 1 and SQUARE 2, the same codes setStrokeCap reads; a null cap or
     * any other value gives 0.
     */
    public int getStrokeCap() {
        Paint.Cap strokeCap = ((Paint) paint).getStrokeCap();
        if (strokeCap == null) {
            return 0;
        }
        switch (strokeCap) {
            case BUTT:
                return 0;
            case ROUND:
                return 1;
            case SQUARE:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Join codes are MITER 0, ROUND 1 and BEVEL 2, matching setStrokeJoin; a null or unknown join
     * gives 0.
     */
    public int getStrokeJoin() {
        Paint.Join strokeJoin = ((Paint) paint).getStrokeJoin();
        if (strokeJoin == null) {
            return 0;
        }
        switch (strokeJoin) {
            case MITER:
                return 0;
            case BEVEL:
                return 2;
            case ROUND:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Scales alpha to 0..255 with round-half-even, so 0.5 becomes 127.5, which rint rounds to 128.
     */
    public void setAlpha(float alpha) {
        ((Paint) paint).setAlpha((int) (float) Math.rint(alpha * 255.0F));
    }

    /**
     * The field is updated before the Paint so a repeat call is skipped. On API 29 and above the
     * mode goes through Q_2.a.a; below that it becomes a PorterDuffXfermode built from
     * I_2.F(blendMode).
     */
    public void setBlendMode(int blendMode) {
        if (!I_2.o(this.blendMode, blendMode)) {
            this.blendMode = blendMode;
            Paint paint = (Paint) this.paint;
            if (Build.VERSION.SDK_INT >= 29) {
                Q_2.a.a(paint, blendMode);
            } else {
                paint.setXfermode(new PorterDuffXfermode(I_2.F(blendMode)));
            }
        }
    }

    public void setColor(long color) {
        ((Paint) paint).setColor(I_2.C(color));
    }

    /**
     * Keeps the wrapper in the field and gives its a member to the Paint; null clears the Paint's
     * filter and the stored value.
     */
    public void setColorFilter(e0.l_2 colorFilter) {
        this.colorFilter = colorFilter;
        ColorFilter filter = colorFilter != null ? colorFilter.a : null;
        ((Paint) paint).setColorFilter(filter);
    }

    /**
     * Bitmap filtering is off only when I_2.q(filterQuality, 0) is true, and on for every other
     * quality.
     */
    public void setFilterQuality(int filterQuality) {
        ((Paint) paint).setFilterBitmap(!I_2.q(filterQuality, 0));
    }

    public void setShader(Shader shader) {
        this.shader = shader;
        ((Paint) paint).setShader(shader);
    }

    /**
     * Tests 2, then 1, then 0 with I_2.r; a code that matches none still gets BUTT, so the Paint
     * always receives a cap.
     */
    public void setStrokeCap(int strokeCap) {
        Paint.Cap cap = I_2.r(strokeCap, 2) ? Paint.Cap.SQUARE
                : I_2.r(strokeCap, 1) ? Paint.Cap.ROUND : I_2.r(strokeCap, 0) ? Paint.Cap.BUTT : Paint.Cap.BUTT;
        ((Paint) paint).setStrokeCap(cap);
    }

    /**
     * Tests 0, then 2, then 1 with I_2.s, falling back to MITER for any other code.
     */
    public void setStrokeJoin(int strokeJoin) {
        Paint.Join join = I_2.s(strokeJoin, 0) ? Paint.Join.MITER
                : I_2.s(strokeJoin, 2) ? Paint.Join.BEVEL : I_2.s(strokeJoin, 1) ? Paint.Join.ROUND : Paint.Join.MITER;
        ((Paint) paint).setStrokeJoin(join);
    }

    public void setStrokeWidth(float strokeWidth) {
        ((Paint) paint).setStrokeWidth(strokeWidth);
    }

    /**
     * Only code 1 selects STROKE; 0 and every other value give FILL.
     */
    public void setStyle(int paintingStyle) {
        ((Paint) paint).setStyle(paintingStyle == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    /** The text paint's calls under their second names. */
    public void setShader2(Shader shader) {
        // Delegation keeps the shader field in step exactly as setShader does.
        setShader(shader);
    }

    public void setStyle2(int paintingStyle) {
        setStyle(paintingStyle);
    }

    public void setStrokeWidth2(float strokeWidth) {
        setStrokeWidth(strokeWidth);
    }

    public void setStrokeJoin2(int strokeJoin) {
        setStrokeJoin(strokeJoin);
    }

    public void setStrokeCap2(int strokeCap) {
        setStrokeCap(strokeCap);
    }
}

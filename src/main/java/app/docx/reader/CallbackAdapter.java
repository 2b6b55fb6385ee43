/*
 * Adapts single-argument callbacks to five behaviours chosen by mode, and in each one delegate has
 * a different type. Mode 0 assembles a bold heading paragraph style through StyleXml from a list
 * of sizes, mode 1 forwards a progress value with a fixed label, mode 2 returns a DisposeAction
 * wrapping a Bitmap, mode 3 filters a string down to digits and dots before passing it on, and any
 * other mode calls the delegate's a().
 */
package app.docx.reader;

import android.graphics.Bitmap;

import java.util.List;

import material.DisposeAction;
import app.progress.ProgressSink;
import ui.StyleXml;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements functions.ComposableContent {
    public final int mode;
    public final Object delegate;

    public CallbackAdapter(int mode, Object delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object f(Object obj) {
        try {
            switch (mode) {
                case 0:
                    // level is 1-based against the size list: level 1 reads index 0, so level must
                    // lie between 1 and the list size.
                    int level = (Integer) obj;
                    String styleId = StyleXml.headingName(level, "Heading");
                    String name = StyleXml.headingName(level, "Heading ");
                    Object size = ((List) delegate).get(level - 1);
                    // The same size entry fills both w:sz and w:szCs; for example level 2 with
                    // sizes [32, 28, 24] writes 28 to both.
                    return StyleXml.buildStyle(new StringBuilder("<w:style w:type=\"paragraph\" w:styleId=\"").append(styleId).append("\"><w:name w:val=\"").append(name).append("\"/><w:qFormat/>"), "<w:basedOn w:val=\"Normal\"/><w:next w:val=\"Normal\"/><w:rPr><w:b/><w:sz w:val=\"" + size + "\"/><w:szCs w:val=\"" + ((List) delegate).get(level - 1) + "\"/></w:rPr>", "</w:style>");
                case 1:
                    Integer progress = (Integer) obj;
                    ((ProgressSink) delegate).invoke(progress, "合并音频");
                    return U1.o_2.a;
                case 2:
                    Intrinsics.checkNotNullParameter((L.I_2) obj, "$this$DisposableEffect");
                    return new DisposeAction(8, (Bitmap) delegate);
                case 3:
                    Intrinsics.checkNotNullParameter((String) obj, "it");
                    StringBuilder sb = new StringBuilder();
                    // Keeps only digits and '.', so "12.5 pt" becomes "12.5" and "1.2.3" stays as
                    // is; input with neither gives an empty string, which is still passed on.
                    for (int i = 0; i < ((String) obj).length(); i++) {
                        char charAt = ((String) obj).charAt(i);
                        if (Character.isDigit(charAt) || charAt == '.') {
                            sb.append(charAt);
                        }
                    }
                    String digits = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
                    ((i2.c_2) delegate).f(digits);
                    return U1.o_2.a;
                default:
                    ((Boolean) obj).booleanValue();
                    ((i2.a_2) delegate).a();
                    return U1.o_2.a;
            }
        } catch (Throwable thrown) {
            throw thrown;
        }
    }
}

// Stand-in for androidx.compose.ui.graphics.WrapperVerificationHelperMethods under its R8 name (a.a = Paint.setBlendMode; Compose's BlendMode order is the platform's).
package e0;

import android.graphics.BlendMode;
import android.graphics.Paint;

public final class Q_2 {
    public static final Q_2 a = new Q_2();

    public void a(Paint paint, int blendMode) {
        paint.setBlendMode(BlendMode.values()[blendMode]);
    }
}

// Stand-in for androidx.compose.ui.platform.AndroidComposeView under its R8 name (w = the focus-owner callback's result).
package w0;

import android.content.Context;
import android.widget.FrameLayout;

public class v_2 extends FrameLayout {
    public v_2(Context context) {
        super(context);
    }

    public Object w() {
        return kotlin.Unit.INSTANCE;
    }
}

// Stand-in for androidx.compose.ui.platform.AbstractComposeView under a renamed name (disposeContent drops the composed views).
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }

    public void disposeContent() {
        removeAllViews();
    }
}

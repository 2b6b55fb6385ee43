// Stand-in for androidx.compose.ui.platform.ComposeView: keeps one composer, recomposes from the root when Recomposer signals and renders each pass into Views.
package androidx.compose.ui.platform;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import standin.compose.Recomposer;
import standin.compose.Renderer;

public final class ComposeView extends FrameLayout {
    private final L.p_2 composer = new L.p_2();
    private Object content;

    public ComposeView(Context context) {
        super(context);
    }

    public void setContent(Object content) {
        if (this.content == null) {
            Recomposer.register(this::recompose);
        }
        this.content = content;
        recompose();
    }

    private void recompose() {
        if (!(getContext() instanceof Activity activity && activity.isDestroyed())) {
            Renderer.render(this, composer.composeRoot(content));
        }
    }
}

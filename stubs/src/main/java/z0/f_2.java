// Stand-in for androidx.compose.ui.platform.coreshims.ViewCompatShims.Api29Impl under its R8 name (a = getContentCaptureSession).
package z0;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class f_2 {
    private f_2() {
    }

    public static ContentCaptureSession a(View view) {
        return view.getContentCaptureSession();
    }
}

// Stand-in for androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat under its R8 name.
package z0;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class d_2 {
    public d_2(ContentCaptureSession a, View b) {
    }
}

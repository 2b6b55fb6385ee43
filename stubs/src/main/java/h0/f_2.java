// Stand-in for R8's API outline of ContentResolver.loadThumbnail (API 29) under its R8 name.
package h0;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;
import java.io.IOException;

public final class f_2 {
    private f_2() {
    }

    public static Bitmap d(ContentResolver resolver, Uri uri, Size size) throws IOException {
        return resolver.loadThumbnail(uri, size, null);
    }
}

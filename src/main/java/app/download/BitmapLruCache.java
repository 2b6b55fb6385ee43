/*
 * Android LruCache of String keys to Bitmaps whose capacity is counted in bytes of bitmap memory
 * rather than in entries.
 */
package app.download;

import android.graphics.Bitmap;
import android.util.LruCache;
import kotlin.jvm.internal.Intrinsics;


public final class BitmapLruCache extends LruCache {
    public final int variant;

    public BitmapLruCache(int size, int variant) {
        super(size);
        this.variant = variant;
    }

    @Override
    public final int sizeOf(Object k, Object v) {
        switch (this.variant) {
            case 0: {
                String key = (String) k;
                Bitmap value = (Bitmap) v;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                return value.getAllocationByteCount();
            }
            default: {
                String key = (String) k;
                Bitmap value = (Bitmap) v;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                return value.getAllocationByteCount();
            }
        }
    }
}

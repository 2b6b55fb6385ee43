/*
 * Returns a thumbnail bitmap for a MediaEntry's Uri, checking the repository's bitmap cache first
 * and loading and caching the bitmap on a miss. e builds a fresh instance through i and returns
 * whatever l produces. That result is null when every loader fails.
 */
package app.files.ui;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.LruCache;
import android.util.Size;

import app.download.BitmapLruCache;
import app.download.MediaEntry;
import app.media.TaggedHolder;
import kotlin.Result.Failure;
import U1.o_2;
import Y1.d_2;
import a2.i_2;
import h0.f_2;
import i2.e_2;
import s2.u_2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class UriThumbnailLoader extends i_2 implements e_2 {
    public final AppViewModel repository;
    public final MediaEntry request;

    public UriThumbnailLoader(AppViewModel appViewModel, MediaEntry mediaEntry, d_2 continuation) {
        super(2, continuation);
        this.repository = appViewModel;
        this.request = mediaEntry;
    }

    @Override
    public final Object e(Object scopeArg, Object continuation) {
        u_2 scope = (u_2) scopeArg;
        return ((UriThumbnailLoader) i((d_2) continuation, scope)).l(o_2.a);
    }

    @Override
    public final d_2 i(d_2 continuation, Object value) {
        return new UriThumbnailLoader(this.repository, this.request, continuation);
    }

    @Override
    public final Object l(Object result) {
        Object thumbnail;
        ResultKt.throwOnFailure(result);
        TaggedHolder taggedHolder = this.repository.thumbnailCache;
        taggedHolder.getClass();
        MediaEntry entry = this.request;
        Intrinsics.checkNotNullParameter(entry, "entry");
        Uri uri = entry.uri;
        // The Uri's string form is the cache key, so two entries with the same Uri share one
        // cached bitmap.
        String cacheKey = uri.toString();
        Intrinsics.checkNotNullExpressionValue(cacheKey, "toString(...)");
        LruCache lruCache = (BitmapLruCache) taggedHolder.secondary;
        Bitmap bitmap = (Bitmap) lruCache.get(cacheKey);
        if (bitmap == null) {
            try {
                // On API level 29 and above, f_2.d is called with the app's ContentResolver and a
                // 220 by 220 size. Earlier levels go straight to loadThumbnail with 220.
                if (Build.VERSION.SDK_INT >= 29) {
                    Application application = (Application) taggedHolder.primary;
                    thumbnail = f_2.d(application.getContentResolver(), uri, new Size(220, 220));
                } else {
                    thumbnail = taggedHolder.loadThumbnail(entry, 220);
                }
            } catch (Throwable error) {
                thumbnail = ResultKt.createFailure(error);
            }
            // A throw from either call becomes a null bitmap here.
            bitmap = (Bitmap) (thumbnail instanceof Failure ? null : thumbnail);
            // A null result gets one more try through loadThumbnail, so below API 29 loadThumbnail
            // can run twice for the same entry.
            if (bitmap == null) {
                bitmap = taggedHolder.loadThumbnail(entry, 220);
            }
            // Only non-null bitmaps are stored, so a failed load is tried again on the next call
            // instead of being cached.
            if (bitmap != null) {
                lruCache.put(cacheKey, bitmap);
            }
        }
        return bitmap;
    }
}

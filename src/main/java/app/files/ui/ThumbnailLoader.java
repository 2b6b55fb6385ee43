/*
 * Loads a small preview bitmap for a work item's file as a suspending block: e builds a fresh copy
 * through i and runs l with Unit. Video kinds get a frame through MediaMetadataRetriever and
 * VideoThumbnails.extractThumbnail, and every other kind is decoded by BitmapFactory at a
 * power-of-two sample size. Files that cannot be read or decoded yield null, while a failure
 * passed in as the resumed result is rethrown.
 */
package app.files.ui;

import kotlin.Result.Failure;
import app.export.VideoThumbnails;
import s2.u_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import kotlin.ResultKt;

public final class ThumbnailLoader extends a2.i_2 implements i2.e_2 {
    public final app.download.WorkItem request;

    public ThumbnailLoader(app.download.WorkItem workItem, Y1.d_2 continuation) {
        super(2, continuation);
        this.request = workItem;
    }

    @Override
    public final Object e(Object scopeArg, Object continuationArg) {
        u_2 scope = (u_2) scopeArg;
        return ((ThumbnailLoader) i((Y1.d_2) continuationArg, scope)).l(U1.o_2.a);
    }

    @Override
    public final Y1.d_2 i(Y1.d_2 continuation, Object value) {
        // Each call builds a new loader for the same request and ignores value, so runs never
        // share one instance.
        return new ThumbnailLoader(this.request, continuation);
    }

    @Override
    public final Object l(Object result) {
        Object frameResult;
        ResultKt.throwOnFailure(result);
        app.download.WorkItem workItem = this.request;
        app.download.BitmapLruCache bitmapLruCache = FileIconPreview.fileIconTint;
        app.files.FileType fileType = workItem.kind;
        // Dereferencing kind makes a null kind throw NullPointerException before any file access.
        fileType.getClass();
        boolean contains = app.files.FileType.videoTypes.contains(fileType);
        File file = workItem.file;
        Bitmap bitmapDecodeFile = null;
        if (contains) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                frameResult = VideoThumbnails.extractThumbnail(mediaMetadataRetriever);
            } catch (Throwable error) {
                // Errors from setDataSource or frame extraction become a failure value that is
                // mapped to null below, so the retriever is still released.
                frameResult = ResultKt.createFailure(error);
            }
            if (frameResult instanceof Failure) {
                frameResult = null;
            }
            Bitmap bitmap = (Bitmap) frameResult;
            // Release runs on both success and failure paths; an error while releasing is caught
            // and dropped, so it never replaces the bitmap result.
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable releaseError) {
                ResultKt.createFailure(releaseError);
            }
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only dimensions without allocating pixels; outWidth and outHeight
        // stay non-positive when the file cannot be decoded, which returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            // halve the sample size until the longer side fits in 200 px
            int sampleSize = 1;
            // With integer division, a 1920x1080 image tries 1920, 960, 480, 240 and stops at 120
            // with sampleSize 16; a longer side of 200 or less keeps sampleSize 1.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > 200) {
                sampleSize *= 2;
            }
            String absolutePath = file.getAbsolutePath();
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = sampleSize;
            options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmapDecodeFile = BitmapFactory.decodeFile(absolutePath, options2);
        }
        return bitmapDecodeFile;
    }
}

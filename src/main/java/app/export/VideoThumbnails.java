/*
 * Helpers that grab the frame nearest the start of a video, scaled down to fit a 200 by 200 box or
 * a given size.
 */
package app.export;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public abstract class VideoThumbnails {

    public static Bitmap extractThumbnail(MediaMetadataRetriever retriever) {
        // Option 3 is OPTION_CLOSEST, which takes the frame closest to time 0 even if it is not a
        // sync frame.
        return retriever.getScaledFrameAtTime(0L, 3, 200, 200);
    }

    public static Bitmap extractScaledFrame(MediaMetadataRetriever retriever, int width, int height) {
        return retriever.getScaledFrameAtTime(0L, 3, width, height);
    }
}

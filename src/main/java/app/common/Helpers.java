/*
 * Wraps Kotlin's range helpers and probes a video file with MediaMetadataRetriever, reading width,
 * height, rotation and duration through number.
 */
package app.common;

import android.media.MediaMetadataRetriever;

import app.export.SampleInfo;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.io.File;

public final class Helpers {
    private Helpers() {
    }

    public static float coerceAtLeast(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    /**
     * Kotlin's coerceIn throws IllegalArgumentException when minimum exceeds maximum.
     */
    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static double coerceIn(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }

    /**
     * Size as shown (width and height swapped for a 90° or 270° rotation), rotation and duration
     * of a video; what the file does not say is 0.
     */
    public static SampleInfo probe(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            int width = number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int height = number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int rotation = number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // The retriever gives milliseconds; multiplying by 1000L in long arithmetic gives
            // microseconds without int overflow: 2500 ms becomes 2,500,000 µs.
            long durationUs = number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION) * 1000L;
            // For example, a 1920×1080 stream stored with rotation 90 is reported as 1080×1920.
            boolean sideways = rotation % 180 != 0;
            return new SampleInfo(sideways ? height : width, sideways ? width : height, rotation, durationUs);
        } finally {
            // Release runs even when setDataSource throws; an exception from release is ignored so
            // it cannot replace the result or the original error.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int number(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        // Values are trimmed before parsing. An absent key, or text such as "1080.0" that
        // toIntOrNull rejects, both give 0.
        Integer number = value == null ? null : kotlin.text.StringsKt.toIntOrNull(value.trim());
        return number == null ? 0 : number;
    }
}

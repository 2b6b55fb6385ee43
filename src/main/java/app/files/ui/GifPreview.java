package app.files.ui;

import java.util.List;

/**
 * A decoded GIF ready to animate: each frame's ARGB pixels (width × height) and how long it shows
 * in milliseconds; truncated when the decoder stopped early.
 */
public final class GifPreview {
    public final int width;
    public final int height;
    public final List<int[]> frames;
    public final List<Long> delays;
    public final boolean truncated;

    public GifPreview(int width, int height, List<int[]> frames, List<Long> delays, boolean truncated) {
        this.width = width;
        this.height = height;
        this.frames = frames;
        this.delays = delays;
        this.truncated = truncated;
    }
}

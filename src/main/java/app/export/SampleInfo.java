/*
 * Holds a media track's width, height, rotation and duration in microseconds as immutable fields.
 */
package app.export;

public final class SampleInfo {

    public final int width;

    public final int height;

    public final int rotation;

    public final long durationUs;

    public SampleInfo(int width, int height, int rotation, long durationUs) {
        this.width = width;
        this.height = height;
        this.durationUs = durationUs;
        this.rotation = rotation;
    }
}

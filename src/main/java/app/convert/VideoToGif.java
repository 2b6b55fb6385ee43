/*
 * Immutable option holding an int fps, an int maxEdge and two doubles, startSecond and
 * durationSecond, all stored without validation. equals and hashCode cover the four fields in the
 * same order, so equal options always hash alike.
 */
package app.convert;

public final class VideoToGif implements ConvertOption {
    public final int fps;
    public final int maxEdge;
    public final double startSecond;
    public final double durationSecond;

    public VideoToGif(int fps, int maxEdge, double startSecond, double durationSecond) {
        this.fps = fps;
        this.maxEdge = maxEdge;
        this.startSecond = startSecond;
        this.durationSecond = durationSecond;
    }

    @Override
    public final String label() {
        return "转为 GIF";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoToGif)) return false;
        VideoToGif that = (VideoToGif) other;
        if (this.fps != that.fps) return false;
        if (this.maxEdge != that.maxEdge) return false;
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, matching the
        // bit-based Double.hashCode below.
        if (Double.compare(this.startSecond, that.startSecond) != 0) return false;
        return Double.compare(this.durationSecond, that.durationSecond) == 0;
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.fps);
        result = result * 31 + Integer.hashCode(this.maxEdge);
        // Double.hashCode xors the high and low 32 bits of the value's bit pattern. For 0.0 both
        // halves are 0, so a startSecond of 0.0 adds nothing after the multiply.
        result = result * 31 + Double.hashCode(this.startSecond);
        result = result * 31 + Double.hashCode(this.durationSecond);
        return result;
    }

    public final String toString() {
        return "VideoToGif(fps=" + this.fps + ", maxEdge=" + this.maxEdge +
                ", startSecond=" + this.startSecond + ", durationSecond=" + this.durationSecond + ")";
    }
}

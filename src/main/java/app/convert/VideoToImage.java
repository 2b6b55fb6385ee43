/*
 * Frame extraction option holding an output image format, the time in seconds to grab, a quality
 * and a maximum edge. The label names only the format's display name.
 */
package app.convert;

/**
 * 视频 → 图片（抽一帧）。
 *
 * @param second 取第几秒的画面。
 */
public final class VideoToImage implements ConvertOption {
    public final ImageFormat format;
    public final double second;
    public final int quality;
    public final int maxEdge;

    public VideoToImage(ImageFormat format, double second, int quality, int maxEdge) {
        this.format = format;
        this.second = second;
        this.quality = quality;
        this.maxEdge = maxEdge;
    }

    @Override
    public final String label() {
        return "抽一帧为 " + this.format.displayName;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoToImage other)) return false;
        if (this.format != other.format) return false;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0; this
        // matches Double.hashCode below and keeps equal options hashing alike.
        if (Double.compare(this.second, other.second) != 0) return false;
        if (this.quality != other.quality) return false;
        if (this.maxEdge != other.maxEdge) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = this.format.hashCode();
        result = 31 * result + Double.hashCode(this.second);
        // quality and maxEdge are added as plain ints, the same values Integer.hashCode would
        // give.
        result = 31 * result + this.quality;
        result = 31 * result + this.maxEdge;
        return result;
    }

    @Override public String toString() {
        return "VideoToImage(" + "format=" + this.format + ", " + "second=" + this.second + ", " + "quality=" + this.quality + ", " + "maxEdge=" + this.maxEdge + ")";
    }
}

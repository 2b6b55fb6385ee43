/*
 * Image compression option combining an output format, a quality, a maximum edge and an optional
 * byte target. When the target is present the label shows it; otherwise a generic compress label
 * is used. Equality and hashing cover all four fields.
 */
package app.convert;


import java.util.Objects;
import app.util.Formats;

/**
 * 压缩图片。
 *
 * @param targetBytes 目标大小（字节）；可为 null。
 */
public final class CompressImage implements ConvertOption {
    public final ImageFormat format;
    public final int quality;
    public final int maxEdge;
    public final Long targetBytes;

    public CompressImage(ImageFormat format, int quality, int maxEdge, Long targetBytes) {
        this.format = format;
        this.quality = quality;
        this.maxEdge = maxEdge;
        this.targetBytes = targetBytes;
    }

    @Override
    public final String label() {
        Long bytes = this.targetBytes;
        // A non-null target is unboxed and formatted by Formats.size; quality and maxEdge never
        // reach the label.
        if (bytes != null) {
            return "压到 " + Formats.size(bytes.longValue()) + " 以内";
        }
        return "压缩图片";
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompressImage other)) return false;
        if (this.format != other.format) return false;
        if (this.quality != other.quality) return false;
        if (this.maxEdge != other.maxEdge) return false;
        if (!Objects.equals(this.targetBytes, other.targetBytes)) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = this.format.hashCode();
        result = 31 * result + Integer.hashCode(this.quality);
        result = 31 * result + Integer.hashCode(this.maxEdge);
        // A null target adds 0 before the last fold, which is consistent with Objects.equals
        // treating two nulls as equal; the format is compared by identity above.
        result = 31 * result + (this.targetBytes == null ? 0 : this.targetBytes.hashCode());
        return result;
    }

    @Override public String toString() {
        return "CompressImage(" + "format=" + this.format + ", " + "quality=" + this.quality + ", " + "maxEdge=" + this.maxEdge + ", " + "targetBytes=" + this.targetBytes + ")";
    }
}

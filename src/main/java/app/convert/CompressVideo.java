/*
 * Video compression option holding an output format, a video bitrate in kbps and an optional byte
 * target, and only the target is reflected in the label. The documented fixed maximum edge of 0
 * and audio bitrate of 96 kbps are not fields, yet hashCode and toString both include them as
 * constants.
 */
package app.convert;


import java.util.Objects;
import app.util.Formats;

/**
 * 压缩视频。最大边固定为 0，音频码率固定为 96 kbps。
 *
 * @param videoBitrateKbps 视频码率（kbps）。
 * @param targetBytes 目标大小（字节）；可为 null。
 */
public final class CompressVideo implements ConvertOption {
    public final VideoFormat format;
    public final int videoBitrateKbps;
    public final Long targetBytes;

    public CompressVideo(VideoFormat format, int videoBitrateKbps, Long targetBytes) {
        this.format = format;
        this.videoBitrateKbps = videoBitrateKbps;
        this.targetBytes = targetBytes;
    }

    @Override
    public final String label() {
        Long bytes = this.targetBytes;
        if (bytes != null) {
            return "压到 " + Formats.size(bytes.longValue()) + " 以内";
        }
        return "压缩视频";
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompressVideo other)) return false;
        if (this.format != other.format) return false;
        if (this.videoBitrateKbps != other.videoBitrateKbps) return false;
        if (!Objects.equals(this.targetBytes, other.targetBytes)) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = this.format.hashCode();
        result = 31 * result + Integer.hashCode(this.videoBitrateKbps);
        // 最大边（固定 0）
        result = 31 * result + Integer.hashCode(0);
        // 音频码率（固定 96）
        result = 31 * result + Integer.hashCode(96);
        // A null target adds 0 here. The two constant terms above are the same for every instance,
        // so they shift the hash without adding information. Equality still rests on the three
        // real fields.
        result = 31 * result + (this.targetBytes == null ? 0 : this.targetBytes.hashCode());
        return result;
    }

    @Override public String toString() {
        return "CompressVideo(" + "format=" + this.format + ", " + "videoBitrateKbps=" + this.videoBitrateKbps + ", " + "maxEdge=0, audioBitrateKbps=96, " + "targetBytes=" + this.targetBytes + ")";
    }
}

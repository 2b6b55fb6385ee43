/*
 * Option to convert audio into a target format, optionally aiming at an approximate output size in
 * bytes; label() shows both, and equals, hashCode and toString cover both fields.
 */
package app.convert;

import audio.AudioFormat;

import java.util.Objects;
import app.util.Formats;

public final class AudioConvert implements ConvertOption {
    public final AudioFormat target;
    public final Long targetBytes;

    public AudioConvert(AudioFormat target, Long targetBytes) {
        this.target = target;
        this.targetBytes = targetBytes;
    }

    @Override
    public final String label() {
        AudioFormat t = this.target;
        Long bytes = this.targetBytes;
        // With a size set, the label appends it as formatted by Formats.size; with null it shows
        // only the format's display name.
        if (bytes != null) {
            return "转成 " + t.displayName + "（约 " + Formats.size(bytes.longValue()) + "）";
        }
        return "转成 " + t.displayName;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioConvert other)) return false;
        // The format is compared by identity, while the nullable size goes through Objects.equals
        // so that two nulls match.
        if (this.target != other.target) return false;
        if (!Objects.equals(this.targetBytes, other.targetBytes)) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = this.target.hashCode();
        result = 31 * result + (this.targetBytes == null ? 0 : this.targetBytes.hashCode());
        return result;
    }

    @Override public String toString() {
        return "AudioConvert(" + "target=" + this.target + ", " + "targetBytes=" + this.targetBytes + ")";
    }
}

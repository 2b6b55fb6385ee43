/*
 * PDF compression option holding a level and an optional byte target; the label shows the target
 * when one is set and a generic text otherwise.
 */
package app.convert;


import java.util.Objects;
import app.util.Formats;

/** 压缩 PDF */
public final class CompressPdf implements ConvertOption {
    public final int level;
    public final Long targetBytes;

    public CompressPdf(int level, Long targetBytes) {
        this.level = level;
        this.targetBytes = targetBytes;
    }

    @Override
    public final String label() {
        Long bytes = this.targetBytes;
        // Only the target affects the label; the level appears in equals, hashCode and toString
        // but not here.
        if (bytes != null) {
            return "压到 " + Formats.size(bytes.longValue()) + " 以内";
        }
        return "压缩 PDF";
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompressPdf other)) return false;
        if (this.level != other.level) return false;
        if (!Objects.equals(this.targetBytes, other.targetBytes)) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = Integer.hashCode(this.level);
        // A null target contributes 0, so level 2 with no target hashes to 2*31 = 62.
        result = 31 * result + (this.targetBytes == null ? 0 : this.targetBytes.hashCode());
        return result;
    }

    @Override public String toString() {
        return "CompressPdf(" + "level=" + this.level + ", " + "targetBytes=" + this.targetBytes + ")";
    }
}

/*
 * Carries a subtitle conversion request: a required target subtitle format and an optional source
 * text encoding. The label names only the target, while equality and hashing cover both fields.
 */
package app.convert;

import app.format.SubtitleFormat;
import app.format.TextEncoding;
import compose.TextParts;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertSubtitle implements ConvertOption {
    public final TextEncoding source;
    public final SubtitleFormat target;

    /**
     * source is not null-checked, so null stands for no stated encoding and reaches equals,
     * hashCode and toString.
     */
    public ConvertSubtitle(SubtitleFormat target, TextEncoding source) {
        Intrinsics.checkNotNullParameter(target, "target");
        this.target = target;
        this.source = source;
    }

    @Override
    public final String label() {
        return TextParts.concat("字幕转为 ", this.target.displayName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvertSubtitle)) {
            return false;
        }
        ConvertSubtitle convertSubtitle = (ConvertSubtitle) obj;
        return this.target == convertSubtitle.target && this.source == convertSubtitle.source;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.target.hashCode() * 31;
        TextEncoding textEncoding = this.source;
        // A null source adds 0, so hashing never dereferences it.
        return hashCode + (textEncoding == null ? 0 : textEncoding.hashCode());
    }

    @Override
    public final String toString() {
        return "ConvertSubtitle(target=" + this.target + ", source=" + this.source + ")";
    }
}

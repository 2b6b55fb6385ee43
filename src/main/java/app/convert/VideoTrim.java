/*
 * Video trim option holding only a spec string; the label is fixed, while equality, hashing and
 * toString all follow the spec.
 */
package app.convert;

import java.util.Objects;

/** 截取片段 */
public final class VideoTrim implements ConvertOption {
    public final String spec;

    public VideoTrim(String spec) {
        this.spec = spec;
    }

    @Override
    public final String label() {
        return "截取片段";
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoTrim other)) return false;
        if (!Objects.equals(this.spec, other.spec)) return false;
        return true;
    }

    @Override public int hashCode() {
        // The hash is the spec's own String hash, so options with the same spec text hash alike.
        return this.spec.hashCode();
    }

    @Override public String toString() {
        return "VideoTrim(" + "spec=" + this.spec + ")";
    }
}

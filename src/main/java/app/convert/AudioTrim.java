/*
 * Trim option pairing an output audio format with a spec string; the label is fixed and ignores
 * both fields, which only feed equality, hashing and toString.
 */
package app.convert;

import audio.AudioFormat;

import java.util.Objects;

/** 截取音频 */
public final class AudioTrim implements ConvertOption {
    public final AudioFormat target;
    public final String spec;

    public AudioTrim(AudioFormat target, String spec) {
        this.target = target;
        this.spec = spec;
    }

    @Override
    public final String label() {
        return "截取音频";
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioTrim other)) return false;
        // The format is matched by identity and the spec by Objects.equals; hashCode combines the
        // same two fields, so equal options hash alike.
        if (this.target != other.target) return false;
        if (!Objects.equals(this.spec, other.spec)) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = this.target.hashCode();
        result = 31 * result + this.spec.hashCode();
        return result;
    }

    @Override public String toString() {
        return "AudioTrim(" + "target=" + this.target + ", " + "spec=" + this.spec + ")";
    }
}

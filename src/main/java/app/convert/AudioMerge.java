/*
 * Stateless merge option exposing a shared INSTANCE; because equals accepts any AudioMerge, every
 * instance is equal and all of them return one fixed hash code.
 */
package app.convert;

/** 合并音频 */
public final class AudioMerge implements ConvertOption {
    public static final AudioMerge INSTANCE = new AudioMerge();

    @Override
    public final String label() { return "合并音频"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioMerge)) return false;
        return true;
    }

    @Override public int hashCode() {
        return 502909860;
    }

    @Override public String toString() {
        return "AudioMerge";
    }
}

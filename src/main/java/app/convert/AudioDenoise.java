/*
 * Denoise option holding a strength level, shown in its label as one of three names.
 */
package app.convert;

import java.util.Arrays;
import java.util.List;

/** 降噪 */
public final class AudioDenoise implements ConvertOption {
    public final int level;

    public AudioDenoise(int level) {
        this.level = level;
    }

    @Override
    public final String label() {
        List<String> names = Arrays.asList("轻", "中", "强");
        // The level is 1-based: level 2 gives index 1 and the second name, while any level outside
        // 1 to 3, such as 0 or 4, falls back to the first name.
        int i = this.level - 1;
        String n = (i >= 0 && i < names.size()) ? names.get(i) : "轻";
        return "降噪（" + n + "）";
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioDenoise other)) return false;
        if (this.level != other.level) return false;
        return true;
    }

    @Override public int hashCode() {
        return Integer.hashCode(this.level);
    }

    @Override public String toString() {
        return "AudioDenoise(" + "level=" + this.level + ")";
    }
}

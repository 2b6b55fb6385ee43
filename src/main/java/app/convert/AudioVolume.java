/*
 * Volume option holding a percentage; the label prints the value as given, so 150 shows as 150%.
 */
package app.convert;

/** 调节音量（百分比） */
public final class AudioVolume implements ConvertOption {
    public final int percent;

    public AudioVolume(int percent) {
        this.percent = percent;
    }

    @Override
    public final String label() {
        return "音量 " + this.percent + "%";
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioVolume other)) return false;
        if (this.percent != other.percent) return false;
        return true;
    }

    @Override public int hashCode() {
        // The hash is just the percent value, which matches equals comparing only that field.
        return Integer.hashCode(this.percent);
    }

    @Override public String toString() {
        return "AudioVolume(" + "percent=" + this.percent + ")";
    }
}

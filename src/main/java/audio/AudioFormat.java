package audio;

import java.util.List;

/** Audio output format: M4a is AAC in MP4, Wav is 16-bit PCM. */
public enum AudioFormat {
    M4a("M4A", "m4a"),
    Wav("WAV", "wav");

    public static final b2.a_2 entries = new b2.a_2<>(values());
    public static final List ALL = entries;

    public final String displayName;
    public final String extension;

    AudioFormat(String displayName, String extension) {
        this.displayName = displayName;
        this.extension = extension;
    }
}

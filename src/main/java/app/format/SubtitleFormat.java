package app.format;

/**
 * Subtitle formats, in the order SubtitleParser switches on: label, the name in option titles,
 * file extension, whether cues carry an end time, whether a cue keeps several lines of text, and
 * the time step in milliseconds.
 */
public enum SubtitleFormat {
    Srt("SRT", "SRT 字幕", "srt", true, true, 1),
    Vtt("WebVTT", "WebVTT 字幕", "vtt", true, true, 1),
    Lrc("LRC", "LRC 歌词", "lrc", false, false, 10),
    Ass("ASS", "ASS 字幕", "ass", true, true, 10);

    public static final b2.a_2 entries = new b2.a_2(values());

    public final String label;
    public final String displayName;
    public final String extension;
    public final boolean hasEnd;
    public final boolean multiline;
    public final int precision;

    SubtitleFormat(String label, String displayName, String extension, boolean hasEnd, boolean multiline, int precision) {
        this.label = label;
        this.displayName = displayName;
        this.extension = extension;
        this.hasEnd = hasEnd;
        this.multiline = multiline;
        this.precision = precision;
    }
}

/*
 * Two containers, each with a UI label and file extension; entries lists them in declaration
 * order, Mp4 first.
 */
package app.convert;

/** Output container of a re-encoded video. */
public enum VideoFormat {
    Mp4("MP4", "mp4"),
    WebM("WebM", "webm");

    public static final b2.a_2 entries = new b2.a_2<>(values());

    public final String label;
    public final String extension;

    VideoFormat(String label, String extension) {
        this.label = label;
        this.extension = extension;
    }
}

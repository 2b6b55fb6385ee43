package app.files;

import java.util.EnumSet;
import java.util.Set;

/**
 * What a workbench file is. Several places switch on the ordinal (for example FilePreviews' type
 * names and FileHelpers' office readers), so the order is fixed.
 */
public enum FileType {
    Pdf("PDF", "application/pdf"),
    Png("PNG", "image/png"),
    Jpeg("JPEG", "image/jpeg"),
    Tiff("TIFF", "image/tiff"),
    Gif("GIF", "image/gif"),
    WebP("WebP", "image/webp"),
    Bmp("BMP", "image/bmp"),
    Heic("HEIC", "image/heic"),
    Avif("AVIF", "image/avif"),
    Mp4("MP4", "video/mp4"),
    WebM("WebM", "video/webm"),
    Mkv("MKV", "video/x-matroska"),
    QuickTime("MOV", "video/quicktime"),
    Mp3("MP3", "audio/mpeg"),
    Aac("AAC", "audio/aac"),
    M4a("M4A", "audio/mp4"),
    Flac("FLAC", "audio/flac"),
    Ogg("OGG", "audio/ogg"),
    Wav("WAV", "audio/wav"),
    Zip("ZIP", "application/zip"),
    Ico("ICO", "image/x-icon"),
    Docx("Word", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    Xlsx("Excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    Pptx("PPT", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    Odt("ODT", "application/vnd.oasis.opendocument.text"),
    Ods("ODS", "application/vnd.oasis.opendocument.spreadsheet"),
    Epub("EPUB", "application/epub+zip"),
    Tar("TAR", "application/x-tar"),
    Gzip("GZ", "application/gzip"),
    Rtf("RTF", "application/rtf"),
    Text("文本", "text/plain"),
    Html("网页", "text/html"),
    Unknown("文件", "application/octet-stream");

    public static final Set IMAGE_TYPES = EnumSet.of(Png, Jpeg, Tiff, Gif, WebP, Bmp, Heic, Avif, Ico);
    public static final Set VIDEO_TYPES = EnumSet.of(Mp4, WebM, Mkv, QuickTime);
    public static final Set AUDIO_TYPES = EnumSet.of(Mp3, Aac, M4a, Flac, Ogg, Wav);
    public static final Set imageTypes = IMAGE_TYPES;
    public static final Set videoTypes = VIDEO_TYPES;
    public static final Set audioTypes = AUDIO_TYPES;
    /** Pictures and videos: thumbnails come from the file itself. */
    public static final Set mediaTypes = EnumSet.of(Png, Jpeg, Tiff, Gif, WebP, Bmp, Heic, Avif, Ico, Mp4, WebM, Mkv, QuickTime);
    public static final Set playableTypes = EnumSet.of(Mp4, WebM, Mkv, QuickTime, Mp3, Aac, M4a, Flac, Ogg, Wav);
    /** Documents shown with a document icon. */
    public static final Set previewTypes = EnumSet.of(Pdf, Docx, Xlsx, Pptx, Odt, Ods, Epub, Rtf, Text, Html);
    /** The "pictures, video and sound" filter. */
    public static final Set primaryTypes = EnumSet.of(Png, Jpeg, Tiff, Gif, WebP, Bmp, Heic, Avif, Ico, Mp4, WebM, Mkv, QuickTime, Mp3, Aac, M4a, Flac, Ogg, Wav);
    /** The "documents" filter (PDF has its own). */
    public static final Set secondaryTypes = EnumSet.of(Docx, Xlsx, Pptx, Odt, Ods, Epub, Rtf, Text, Html);

    private final String label;
    private final String mimeType;

    FileType(String label, String mimeType) {
        this.label = label;
        this.mimeType = mimeType;
    }

    public final String label() {
        return this.label;
    }

    public final String mimeType() {
        return this.mimeType;
    }

    /** Plain text of any kind: txt, md, json, yaml, toml, ini, xml, csv, srt ... and HTML. */
    public final boolean isText() {
        return this == Text || this == Html;
    }
}

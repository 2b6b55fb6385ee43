package app.codecs;

import app.convert.VideoFormat;

import java.util.Set;

/** Which audio codecs each video container can carry when tracks are copied unchanged. */
public final class AudioSupport {
    private static final Set<String> MP4 = Set.of("audio/mp4a-latm", "audio/3gpp", "audio/amr-wb");
    private static final Set<String> WEBM = Set.of("audio/vorbis", "audio/opus");

    private AudioSupport() {
    }

    public static boolean supports(VideoFormat container, String mime) {
        return mime != null && (container == VideoFormat.WebM ? WEBM : MP4).contains(mime);
    }
}

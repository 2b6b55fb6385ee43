package audio;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import app.media2.MediaUtils;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Track choice, codec checks, bitrates and names for the audio conversions. */
public final class AudioUtils {
    /** The MIME types of AAC tracks, which an M4A can take over without re-encoding. */
    public static final Set<String> aacMimes = Set.of("audio/mp4a-latm", "audio/aac", "audio/x-aac");

    private AudioUtils() {
    }

    /** Index of the first track whose MIME type is audio, or -1; null entries are tracks without one. */
    public static int findAudioTrack(List mimes) {
        for (int i = 0; i < mimes.size(); i++) {
            if (resolveCodec((String) mimes.get(i)) != null) {
                return i;
            }
        }
        return -1;
    }

    /** The audio MIME type in lower case without parameters, or null when mime is not audio. */
    public static String resolveCodec(String mime) {
        if (mime == null) {
            return null;
        }
        String codec = mime.split(";", 2)[0].trim().toLowerCase(Locale.ROOT);
        return codec.startsWith("audio/") ? codec : null;
    }

    public static boolean isDecoderAvailable(String mime) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * AAC bitrate in kbps: what fits targetBytes over the duration (3% kept for the container),
     * else the source's bitrate, else 128; always within 32..320. Example: 2 MB over 120 s gives
     * 129 kbps.
     */
    public static int computeTargetKbps(Long targetBytes, long durationUs, Integer sourceKbps) {
        int kbps = sourceKbps != null ? Math.min(sourceKbps, 256) : 128;
        if (targetBytes != null && durationUs > 0L) {
            kbps = (int) (targetBytes * 8 * 0.97 / (durationUs / 1E06) / 1000);
        }
        return Math.max(32, Math.min(320, kbps));
    }

    /** Output name: the source's name with the format's extension, tagged 音频 when taken from a video. */
    public static String buildOutputName(String name, AudioFormat format, boolean fromVideo) {
        return MediaUtils.buildOutputFileName(name, fromVideo ? "音频" : format.displayName, format.extension);
    }
}

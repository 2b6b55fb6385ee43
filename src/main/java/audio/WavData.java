package audio;

import java.util.Arrays;

/** 16-bit PCM audio: interleaved samples of all channels, as read from or written to a WAV file. */
public final class WavData {
    public final int sampleRate;
    public final int channels;
    public final short[] samples;

    public WavData(int sampleRate, int channels, short[] samples) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.samples = samples;
    }

    /** Scales every sample to percent of its level, clipping at the 16-bit limits. */
    public WavData adjustVolume(int percent) {
        short[] out = new short[samples.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = clip((long) samples[i] * percent / 100);
        }
        return new WavData(sampleRate, channels, out);
    }

    /**
     * Noise gate: 20 ms windows quieter than a threshold above the noise floor (the 10th percentile
     * of window loudness) are turned down; level 1 to 3 raises the threshold and the cut.
     */
    public WavData denoise(int level) {
        int strength = Math.max(1, Math.min(3, level)) - 1;
        double factor = new double[]{2.0, 3.0, 4.5}[strength];
        double floorGain = new double[]{0.5, 0.25, 0.1}[strength];
        int window = Math.max(1, sampleRate / 50) * Math.max(1, channels);
        int count = (samples.length + window - 1) / window;
        if (count == 0) {
            return this;
        }
        double[] rms = new double[count];
        for (int w = 0; w < count; w++) {
            int end = Math.min(samples.length, (w + 1) * window);
            double sum = 0;
            for (int i = w * window; i < end; i++) {
                sum += (double) samples[i] * samples[i];
            }
            rms[w] = Math.sqrt(sum / (end - w * window));
        }
        double[] sorted = rms.clone();
        Arrays.sort(sorted);
        double threshold = Math.max(1.0, sorted[count / 10]) * factor;
        double[] gain = new double[count];
        for (int w = 0; w < count; w++) {
            double ratio = rms[w] / threshold;
            gain[w] = ratio >= 1 ? 1 : Math.max(floorGain, ratio * ratio);
        }
        short[] out = new short[samples.length];
        for (int i = 0; i < out.length; i++) {
            int w = i / window;
            // Gains are blended toward the next window so the level never jumps within a window.
            double t = (double) (i % window) / window;
            double g = gain[w] + (gain[Math.min(count - 1, w + 1)] - gain[w]) * t;
            out[i] = clip(Math.round(samples[i] * g));
        }
        return new WavData(sampleRate, channels, out);
    }

    /** A whole WAV file: the 44-byte header, then the samples little-endian. */
    public byte[] toBytes() {
        int dataSize = samples.length * 2;
        byte[] out = new byte[44 + dataSize];
        put(out, 0, 0x46464952, 4);
        put(out, 4, 36 + dataSize, 4);
        put(out, 8, 0x45564157, 4);
        put(out, 12, 0x20746d66, 4);
        put(out, 16, 16, 4);
        put(out, 20, 1, 2);
        put(out, 22, channels, 2);
        put(out, 24, sampleRate, 4);
        put(out, 28, sampleRate * channels * 2, 4);
        put(out, 32, channels * 2, 2);
        put(out, 34, 16, 2);
        put(out, 36, 0x61746164, 4);
        put(out, 40, dataSize, 4);
        for (int i = 0; i < samples.length; i++) {
            put(out, 44 + i * 2, samples[i], 2);
        }
        return out;
    }

    private static void put(byte[] out, int pos, int value, int size) {
        for (int i = 0; i < size; i++) {
            out[pos + i] = (byte) (value >> (8 * i));
        }
    }

    private static short clip(long value) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
    }
}

/*
 * Drives an Android decode-then-encode pipeline into a MediaMuxer, optionally copying a second
 * track through unchanged. b feeds extractor samples into the decoder and signals end of stream
 * once. a drains the encoder into the muxer: it adds the output track when the format changes and
 * starts the muxer at the first data buffer that is not codec config. c copies one passthrough
 * sample per call once the muxer is running. d stops and releases everything while ignoring
 * errors. inputDone and outputDone record when the decoder input has ended and when the encoder
 * has reported end of stream.
 */
package app.export;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMuxer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import kotlin.ResultKt;

public final class Transcoder {

    public final MediaExtractor extractor;

    public final MediaExtractor passthroughExtractor;

    public final MediaCodec decoder;

    public final MediaCodec encoder;

    /**
     * Muxer track index for the passthrough copy. It is -1 when there is no passthrough extractor,
     * the index is negative, or addTrack failed.
     */
    public final int passthroughTrack;

    /**
     * A 512 KiB buffer reused for every passthrough sample, allocated only when a passthrough
     * extractor exists.
     */
    public final ByteBuffer passthroughBuffer;

    /**
     * Stays -1 until the encoder reports its output format in a.
     */
    public int outputTrack;

    public final MediaCodec.BufferInfo decoderInfo;

    public final MediaCodec.BufferInfo encoderInfo;

    public final MediaCodec.BufferInfo passthroughInfo;

    public final MediaMuxer muxer;

    public boolean muxerStarted;

    public boolean outputDone;

    /**
     * Timestamp of the last sample queued, reused to stamp the end-of-stream input buffer.
     */
    public long lastSampleTime;

    public boolean inputDone;

    public boolean decoderDone;

    public boolean finished;

    public int samplesWritten;

    public Transcoder(MediaCodec decoder, MediaCodec encoder, MediaMuxer mediaMuxer, MediaExtractor mediaExtractor, MediaExtractor mediaExtractor2, int passthroughIndex) {
        this.decoder = decoder;
        this.encoder = encoder;
        this.muxer = mediaMuxer;
        this.extractor = mediaExtractor;
        this.passthroughExtractor = mediaExtractor2;
        this.decoderInfo = new MediaCodec.BufferInfo();
        this.encoderInfo = new MediaCodec.BufferInfo();
        this.passthroughInfo = new MediaCodec.BufferInfo();
        this.passthroughBuffer = mediaExtractor2 != null ? ByteBuffer.allocate(512 * 1024) : null;
        this.outputTrack = -1;
        // The passthrough track is added here, before the muxer is started, because MediaMuxer
        // accepts new tracks only before start().
        if (mediaExtractor2 != null && passthroughIndex >= 0) {
            Object add;
            try {
                add = Integer.valueOf(mediaMuxer.addTrack(mediaExtractor2.getTrackFormat(passthroughIndex)));
            } catch (Throwable th) {
                add = ResultKt.createFailure(th);
            }
            // A failed addTrack leaves the passthrough track unused
            if (add instanceof kotlin.Result.Failure) {
                add = -1;
            }
            passthroughIndex = ((Number) add).intValue();
        } else {
            passthroughIndex = -1;
        }
        this.passthroughTrack = passthroughIndex;
    }

    public final void a() {
        // Waits up to 10 ms (10,000 µs) for an encoded buffer. -1 is INFO_TRY_AGAIN_LATER, so a
        // timeout does nothing.
        int dequeueOutputBuffer = this.encoder.dequeueOutputBuffer(this.encoderInfo, 10_000L);
        if (dequeueOutputBuffer != -1) {
            MediaMuxer mediaMuxer = this.muxer;
            // -2 is INFO_OUTPUT_FORMAT_CHANGED. The output track is added only once, from the
            // format the encoder now reports.
            if (dequeueOutputBuffer == -2) {
                if (this.outputTrack < 0) {
                    this.outputTrack = mediaMuxer.addTrack(this.encoder.getOutputFormat());
                    return;
                }
                return;
            }
            // Other negative codes, such as the buffers-changed notice, are ignored.
            if (dequeueOutputBuffer < 0) {
                return;
            }
            MediaCodec mediaCodec = this.encoder;
            ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(dequeueOutputBuffer);
            // Flag 2 is BUFFER_FLAG_CODEC_CONFIG. Codec-specific data already travels in the track
            // format, so such buffers are never written and never start the muxer.
            boolean codecConfig = (this.encoderInfo.flags & 2) != 0;
            // The muxer starts lazily at the first real data buffer, once the output track exists.
            // Any passthrough track was already added by the constructor.
            if (!this.muxerStarted) {
                if (this.outputTrack >= 0) {
                    if (!codecConfig) {
                        mediaMuxer.start();
                        this.muxerStarted = true;
                    }
                }
            }
            if (this.muxerStarted && !codecConfig) {
                // Empty buffers, such as a bare end-of-stream marker, are released without being
                // written or counted.
                if (this.encoderInfo.size > 0) {
                    if (outputBuffer != null) {
                        mediaMuxer.writeSampleData(this.outputTrack, outputBuffer, this.encoderInfo);
                        this.samplesWritten++;
                    }
                }
            }
            // Flag 4 is BUFFER_FLAG_END_OF_STREAM.
            if ((this.encoderInfo.flags & 4) != 0) {
                this.outputDone = true;
            }
            // Every dequeued buffer is released, written or not, so the encoder keeps free output
            // buffers.
            mediaCodec.releaseOutputBuffer(dequeueOutputBuffer, false);
        }
    }

    public final void b() {
        // Returns without doing anything when no decoder input buffer frees up within 10 ms.
        int dequeueInputBuffer = this.decoder.dequeueInputBuffer(10_000L);
        if (dequeueInputBuffer < 0) {
            return;
        }
        ByteBuffer inputBuffer = this.decoder.getInputBuffer(dequeueInputBuffer);
        if (inputBuffer == null) {
            return;
        }
        int readSampleData = this.extractor.readSampleData(inputBuffer, 0);
        // Once the extractor runs dry, an empty buffer with flag 4 (end of stream) is queued a
        // single time, stamped with the last sample time.
        if (readSampleData < 0) {
            if (!this.inputDone) {
                this.decoder.queueInputBuffer(dequeueInputBuffer, 0, 0, this.lastSampleTime, 4);
                this.inputDone = true;
                return;
            }
            return;
        }
        // The sample time is read before advance so it belongs to the data just read.
        this.lastSampleTime = this.extractor.getSampleTime();
        this.decoder.queueInputBuffer(dequeueInputBuffer, 0, readSampleData, this.extractor.getSampleTime(), 0);
        this.extractor.advance();
    }

    public final void c() {
        ByteBuffer byteBuffer;
        MediaExtractor mediaExtractor = this.passthroughExtractor;
        // Copying waits until the muxer has started and a valid track exists, because MediaMuxer
        // rejects samples before start. Each call copies at most one sample.
        if (mediaExtractor != null && (byteBuffer = this.passthroughBuffer) != null) {
            if (this.muxerStarted && this.passthroughTrack >= 0) {
                ((Buffer) byteBuffer).clear();
                int readSampleData = mediaExtractor.readSampleData(byteBuffer, 0);
                // At the end of the passthrough track nothing is written, and later calls keep
                // returning here.
                if (readSampleData < 0) {
                    return;
                }
                MediaCodec.BufferInfo bufferInfo = this.passthroughInfo;
                bufferInfo.offset = 0;
                bufferInfo.size = readSampleData;
                bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
                // Extractor sample flags are copied into the buffer info, so sync-frame marks
                // carry over to the muxer.
                bufferInfo.flags = mediaExtractor.getSampleFlags();
                ((Buffer) byteBuffer).flip();
                this.muxer.writeSampleData(this.passthroughTrack, byteBuffer, bufferInfo);
                mediaExtractor.advance();
            }
        }
    }

    /**
     * Each stop and release sits in its own try, so one failure cannot skip the rest. The order is
     * decoder, then encoder, then muxer. The muxer is stopped only if it was started, since
     * stopping an unstarted MediaMuxer throws.
     */
    public final void d() {
        MediaMuxer mediaMuxer = this.muxer;
        MediaCodec mediaCodec = this.encoder;
        MediaCodec mediaCodec2 = this.decoder;
        try {
            mediaCodec2.stop();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        try {
            mediaCodec2.release();
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
        try {
            mediaCodec.stop();
        } catch (Throwable th3) {
            ResultKt.createFailure(th3);
        }
        try {
            mediaCodec.release();
        } catch (Throwable th4) {
            ResultKt.createFailure(th4);
        }
        try {
            if (this.muxerStarted) {
                mediaMuxer.stop();
            }
        } catch (Throwable th5) {
            ResultKt.createFailure(th5);
        }
        try {
            mediaMuxer.release();
        } catch (Throwable th6) {
            ResultKt.createFailure(th6);
        }
    }
}

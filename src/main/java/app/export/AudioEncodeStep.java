/*
 * Runs one of two unrelated jobs through the e_2 callback, picked by the kind each constructor
 * fixes. Kind 0 feeds PCM chunks into a MediaCodec encoder and hands its output to
 * DocumentExporter.drainEncoder for the MediaMuxer. Kind 1 forwards the stored arguments, plus the
 * composer, to FileHelpers.updateSheet. The generic Object fields mean different things for each
 * kind. In kind 0 the time, frame, track and drain holders are changed in place, so the running
 * timestamp carries over from one call to the next.
 */
package app.export;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;

import L.d_2;
import L.p_2;
import U1.o_2;
import app.document.FileHelpers;
import app.files.ui.DownloadState;
import i2.a_2;
import i2.c_2;
import i2.e_2;
import j2.q;
import j2.s_2;
import j2.t_2;
import o2.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class AudioEncodeStep implements e_2 {
   /**
    * Is 1 for the sheet constructor and 0 for the encoder constructor; e switches on it.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Serializable third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   public final Object eighth;
   public final Object ninth;
   public final int intArg;

   public AudioEncodeStep(String first, DownloadState second, String third, c_2 fourth, a_2 fifth, a_2 sixth, a_2 seventh, a_2 eighth, a_2 ninth, int intArg) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
      this.ninth = ninth;
      this.intArg = intArg;
   }

   /**
    * The fields are not filled in parameter order: bufferInfo goes to seventh, trackHolder to
    * fifth, muxer to eighth, stateHolder to ninth and drainHolder to sixth. e reads them back from
    * the same slots, so the two must change together.
    */
   public AudioEncodeStep(List ranges, MediaCodec codec, t_2 timeHolder, s_2 frameHolder, int sampleRate, MediaCodec.BufferInfo bufferInfo, s_2 trackHolder, MediaMuxer muxer, q stateHolder, s_2 drainHolder) {
      this.kind = 0;
      this.first = ranges;
      this.second = codec;
      this.third = timeHolder;
      this.fourth = frameHolder;
      this.intArg = sampleRate;
      this.seventh = bufferInfo;
      this.fifth = trackHolder;
      this.eighth = muxer;
      this.ninth = stateHolder;
      this.sixth = drainHolder;
   }

   @Override
   public final Object e(Object input, Object extra) {
      switch (this.kind) {
         case 0:
            ByteBuffer byteBuffer = (ByteBuffer) input;
            MediaCodec.BufferInfo bufferInfo = (MediaCodec.BufferInfo) extra;
            Intrinsics.checkNotNullParameter(byteBuffer, "pcm");
            Intrinsics.checkNotNullParameter(bufferInfo, "info");
            List<f_2> list = (List) this.first;
            // A null range list turns filtering off, and every chunk is encoded.
            if (list != null) {
               // An empty but non-null list encodes nothing; each chunk returns at once.
               if (list.isEmpty()) {
                  return o_2.a;
               }
               // Only chunks inside one of the selected ranges are encoded
               boolean inRange = false;
               for (f_2 sourceRange : list) {
                  long start = sourceRange.b;
                  long presentationTimeUs = bufferInfo.presentationTimeUs;
                  // Both bounds are inclusive. With a range b=0, i=500000, a chunk at exactly
                  // 500000 µs is encoded.
                  if (start <= presentationTimeUs && presentationTimeUs <= sourceRange.i) {
                     inRange = true;
                     break;
                  }
               }
               if (!inRange) {
                  return o_2.a;
               }
            }
            MediaCodec mediaCodec = (MediaCodec) this.second;
            q outputHolder = (q) this.ninth;
            // Keep draining output until an input buffer becomes free
            while (true) {
               // The timeout is 20000 µs (20 ms). A negative index means no input buffer is free
               // yet.
               int inputIndex = mediaCodec.dequeueInputBuffer(20000L);
               if (inputIndex >= 0) {
                  ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
                  if (inputBuffer != null) {
                     // Copies at most the codec buffer's capacity, even if the chunk is larger.
                     int size = Math.min(bufferInfo.size, inputBuffer.capacity());
                     // Setting position and limit makes put copy only this chunk's bytes. It
                     // changes the caller's pcm buffer.
                     byteBuffer.position(bufferInfo.offset);
                     byteBuffer.limit(bufferInfo.offset + size);
                     inputBuffer.clear();
                     inputBuffer.put(byteBuffer);
                     t_2 timeHolder = (t_2) this.third;
                     // The queued time comes from the running counter, not the chunk's
                     // presentationTimeUs. Chunks skipped by the range filter therefore leave no
                     // gap in output times.
                     mediaCodec.queueInputBuffer(inputIndex, 0, size, timeHolder.b, bufferInfo.flags);
                     long previous = timeHolder.b;
                     // The counter advances by the chunk's duration. With size 4096, frameHolder.b
                     // 4 and sampleRate 44100: 4096/4 = 1024, then 1024*1000000/44100 = 23219 µs
                     // after long truncation.
                     timeHolder.b = size / ((s_2) this.fourth).b * 1000000L / this.intArg + previous;
                  }
                  // Drains once after queueing, then leaves the loop, so each call queues at most
                  // one chunk.
                  DocumentExporter.drainEncoder(mediaCodec, (MediaCodec.BufferInfo) this.seventh, (s_2) this.fifth, (MediaMuxer) this.eighth, outputHolder, (s_2) this.sixth);
                  break;
               }
               // Draining without feeding lets the encoder free an input buffer. The loop retries
               // until one is available.
               DocumentExporter.drainEncoder(mediaCodec, (MediaCodec.BufferInfo) this.seventh, (s_2) this.fifth, (MediaMuxer) this.eighth, outputHolder, (s_2) this.sixth);
            }
            return o_2.a;
         default:
            p_2 composer = (p_2) input;
            ((Integer) extra).intValue();
            // The sheet path passes intArg with its lowest bit set through d_2.V.
            FileHelpers.updateSheet((String) this.first, (DownloadState) this.second, (String) this.third, (c_2) this.fourth, (a_2) this.fifth, (a_2) this.sixth, (a_2) this.seventh, (a_2) this.eighth, (a_2) this.ninth, composer, d_2.V(this.intArg | 1));
            return o_2.a;
      }
   }
}

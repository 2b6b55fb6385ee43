/*
 * Runs one of two export jobs chosen by kind. Kind 0 decodes each audio work item to a temporary
 * WAV, joins their samples in list order and writes one merged WAV. Kind 1 re-exports a single
 * item with the stored FlipMode and rotation 0. f builds a fresh task carrying the same source,
 * module and extra plus the passed continuation, then calls l on it. l does the work and returns a
 * one-element list holding the EngineOutput.
 */
package app.export;

import audio.WavData;
import app.callback.ItemCallback;
import app.download.WorkItem;
import app.preview.FilePreviews;
import app.media2.MediaUtils;
import app.progress.ProgressSink;
import app.reference.StagingReference;
import app.task.ProgressCallback;
import app.imaging.FlipMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.io.FilesKt;

public final class MediaTask extends a2.i_2 implements i2.c_2 {
    // 0: merge audio files, 1: flip an image
    public final int kind;
    /**
     * Holds an ArrayList of WorkItem for kind 0 or a single WorkItem for kind 1; l casts it by
     * kind, so the two must match.
     */
    public final Object source;
    public final ExportModule module;
    /**
     * Holds the ProgressSink for kind 0 or the FlipMode for kind 1.
     */
    public final Object extra;

    public MediaTask(WorkItem item, ExportModule module, FlipMode flip, Y1.d_2 continuation) {
        super(1, continuation);
        kind = 1;
        source = item;
        this.module = module;
        extra = flip;
    }

    public MediaTask(ExportModule module, ArrayList items, ProgressSink sink, Y1.d_2 continuation) {
        super(1, continuation);
        kind = 0;
        this.module = module;
        source = items;
        extra = sink;
    }

    @Override
    public final Object f(Object value) {
        int kind = this.kind;
        Y1.d_2 continuation = (Y1.d_2) value;
        // Any kind other than 0 is rebuilt through the single-item constructor, which sets kind
        // back to 1.
        switch (kind) {
            case 0:
                {
                    ArrayList items = (ArrayList) this.source;
                    ProgressSink sink = (ProgressSink) extra;
                    // The original instance is not changed; its fields are handed to the new one
                    // as they are.
                    return new MediaTask(module, items, sink, continuation).l(U1.o_2.a);
                }
            default:
                return new MediaTask((WorkItem) this.source, module, (FlipMode) extra, continuation).l(U1.o_2.a);
        }
    }

    @Override
    public final Object l(Object result) {
        switch (kind) {
            case 0:
                {
                    // Kotlin's throwOnFailure rethrows the exception if result is a failed Result.
                    ResultKt.throwOnFailure(result);
                    DocumentExporter audioEngine = this.module.plainExporter;
                    // Each item later gets its own ItemCallback carrying its index, the progress
                    // wrapper and the full list.
                    ProgressCallback progress = new ProgressCallback(1, (ProgressSink) extra);
                    ArrayList items = (ArrayList) this.source;
                    // An empty list is rejected before any temp file exists, so the call to
                    // first() further down cannot fail.
                    if (items.isEmpty()) {
                        throw new IllegalArgumentException("\u6ca1\u6709\u97f3\u9891\u53ef\u5408\u5e76");
                    }
                    // temporary decoded files, removed once merging is done
                    ArrayList<File> decoded = new ArrayList<>();
                    EngineOutput output;
                    try {
                        ArrayList parts = new ArrayList<>(V1.n_2.i0(items));
                        Iterator iterator = items.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index only turns negative after overflowing past Integer.MAX_VALUE,
                            // and then the standard index-overflow error is raised.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // The temp file is recorded before it is read and parsed, so the
                            // finally block removes it even if parsing throws.
                            File file = audioEngine.decodeToTempWav((WorkItem) next, new ItemCallback(index, 1, progress, items));
                            decoded.add(file);
                            parts.add(MediaUtils.parseWavPcm(FilesKt.readBytes(file)));
                            index = nextIndex;
                        }
                        WavData merged = MediaUtils.mergeAudioSamples(parts);
                        byte[] bytes = merged.toBytes();
                        File file = audioEngine.outputs.createTempFile("wav");
                        FilesKt.writeBytes(file, bytes);
                        // One part gets the first description text; two or more get the item
                        // count, e.g. 3 items give a text starting with 3, and the file name is
                        // built from the first item's name and the count.
                        String description = parts.size() == 1 ? "\u53ea\u6709\u4e00\u4efd\uff0c\u7b49\u4e8e\u8f6c\u6210 WAV"
                                : items.size() + " \u4efd\u4f9d\u6b21\u63a5\u6210\u4e00\u6761";
                        output = new EngineOutput(MediaUtils.buildOutputFileName(((WorkItem) CollectionsKt.first(items)).name, "\u5408\u5e76" + items.size() + "\u4efd", "wav"),
                                file,
                                description + " \u00b7 " + merged.sampleRate + "Hz/" + merged.channels + " \u58f0\u9053 \u00b7 " + DocumentExporter.formatSeconds(merged) + " \u79d2");
                    } finally {
                        // Runs on success and on failure alike; anything delete throws is caught
                        // and its failure value dropped, so cleanup never replaces the original
                        // outcome.
                        for (File file : decoded) {
                            try {
                                file.delete();
                            } catch (Throwable e) {
                                ResultKt.createFailure(e);
                            }
                        }
                    }
                    return CollectionsKt.listOf(output);
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    WorkItem item = (WorkItem) this.source;
                    int ordinal = item.kind.ordinal();
                    FlipMode flip = (FlipMode) extra;
                    ExportModule module = this.module;
                    EngineOutput output;
                    // Ordinal 4 goes to the sheet exporter, 20 to buildIco, all others to
                    // convertAndSave; each call gets rotation 0 and the stored flip.
                    if (ordinal != 4) {
                        if (ordinal != 20) {
                            FilePreviews engine = module.bufferPool;
                            output = FilePreviews.convertAndSave(item, 0, flip, null, null, "\u7ffb\u8f6c",
                                    new StagingReference(1, module, ExportModule.class, "staging", "staging(Ljava/lang/String;)Ljava/io/File;",
                                    0, 8));
                        } else {
                            FilePreviews engine = module.bufferPool;
                            output = FilePreviews.buildIco(item, 0, flip, null, null, "\u7ffb\u8f6c",
                                    new StagingReference(1, module, ExportModule.class, "staging", "staging(Ljava/lang/String;)Ljava/io/File;",
                                    0, 7));
                        }
                    } else {
                        output = module.sheetExporter.exportSheet(item, 0, flip, null, null, "\u7ffb\u8f6c");
                    }
                    return CollectionsKt.listOf(output);
                }
        }
    }
}

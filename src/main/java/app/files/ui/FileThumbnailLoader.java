/*
 * Loads the detail record for one WorkItem and, for image, video and PDF entries, a preview
 * bitmap. It then writes both into repository.uiState, but only if that state's detailId still
 * equals requestId. e makes a fresh instance through i, which stores the passed value in L$0, and
 * runs l on it with the unit value. Inside l, failures while reading the detail or the preview
 * never escape: the detail falls back to a placeholder and the preview falls back to null. A
 * bitmap that arrives for a request no longer shown is recycled instead of stored.
 */
package app.files.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import app.download.WorkItem;
import app.export.FileDetail;
import app.files.FileType;
import app.preview.FilePreviews;
import app.media.ui.ReaderHelpersKt;
import kotlin.Result.Failure;
import U1.k_2;
import U1.o_2;
import V1.t_2;
import Y1.d_2;
import a2.i_2;
import i2.e_2;
import s2.u_2;
import v2.E;

import java.io.File;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.Formats;

public final class FileThumbnailLoader extends i_2 implements e_2 {
    /**
     * Holds the value handed to i; l reads it back and casts it to u_2.
     */
    public Object L$0;
    public final WorkItem entry;
    public final AppViewModel repository;
    public final long requestId;

    public FileThumbnailLoader(WorkItem workItem, AppViewModel appViewModel, long requestId, d_2 continuation) {
        super(2, continuation);
        this.entry = workItem;
        this.repository = appViewModel;
        this.requestId = requestId;
    }

    @Override
    public final Object e(Object scopeArg, Object continuation) {
        FileThumbnailLoader fileThumbnailLoader = (FileThumbnailLoader) i((d_2) continuation, (u_2) scopeArg);
        kotlin.Unit unit = o_2.a;
        fileThumbnailLoader.l(unit);
        return unit;
    }

    @Override
    public final d_2 i(d_2 continuation, Object value) {
        FileThumbnailLoader fileThumbnailLoader = new FileThumbnailLoader(this.entry, this.repository, this.requestId, continuation);
        fileThumbnailLoader.L$0 = value;
        return fileThumbnailLoader;
    }

    @Override
    public final Object l(Object result) {
        Object previewResult;
        Object builtInfo;
        Bitmap preview;
        WorkbenchState updated;
        Object current;
        Object thumbnail;
        // Rethrows if result is a kotlin.Result failure, before any file is read.
        ResultKt.throwOnFailure(result);
        u_2 scope = (u_2) this.L$0;
        try {
            this.repository.previews.getClass();
            builtInfo = FilePreviews.buildFileInfo(this.entry);
        } catch (Throwable error) {
            builtInfo = ResultKt.createFailure(error);
        }
        Throwable failure = k_2.a(builtInfo);
        // A non-null throwable from the detail step becomes a placeholder detail. It carries the
        // entry's name and formatted size, the fixed "读取失败" text and the error's message, so the
        // state update below still gets a FileDetail.
        if (failure != null) {
            builtInfo = new FileDetail(this.entry.name, "读取失败", Formats.size(this.entry.size), "", this.entry.fromOperation, t_2.b, failure.getMessage());
        }
        FileDetail fileDetail = (FileDetail) builtInfo;
        FilePreviews filePreviews = this.repository.previews;
        FileType fileType = this.entry.kind;
        // Only image, video and PDF kinds get a preview; every other kind leaves preview null
        // without opening the file.
        if (FileType.imageTypes.contains(fileType) || FileType.videoTypes.contains(fileType) || fileType == FileType.Pdf) {
            filePreviews.getClass();
            try {
                thumbnail = null;
                File file = this.entry.file;
                if (FileType.videoTypes.contains(fileType)) {
                    Intrinsics.checkNotNullParameter(file, "file");
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        // The retriever reads the file by its absolute path and asks for a frame
                        // scaled to 900 by 900. Any throw there leaves a null thumbnail.
                        mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                        thumbnail = ReaderHelpersKt.getScaledFrame(mediaMetadataRetriever, 900, 900);
                    } catch (Throwable error) {
                        thumbnail = ResultKt.createFailure(error);
                    }
                    if (thumbnail instanceof Failure) {
                        thumbnail = null;
                    }
                    // release runs whether or not the frame grab failed. An error from release is
                    // swallowed, so it cannot discard a frame already obtained.
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Throwable error) {
                        ResultKt.createFailure(error);
                    }
                } else if (fileType == FileType.Pdf) {
                    thumbnail = FilePreviews.renderPdfPage(file);
                } else if (FileType.imageTypes.contains(fileType)) {
                    // Images pass 1000 to decodeSampled, a different bound from the 900 used for
                    // video frames.
                    thumbnail = FilePreviews.decodeSampled(file, 1000);
                }
                previewResult = thumbnail;
            } catch (Throwable error) {
                previewResult = ResultKt.createFailure(error);
            }
            if (previewResult instanceof Failure) {
                previewResult = null;
            }
            preview = (Bitmap) previewResult;
        } else {
            preview = null;
        }
        E flow = this.repository.uiState;
        long requestId = this.requestId;
        // Repeats until flow.i(current, updated) returns true, recomputing updated from a freshly
        // read value on each pass. Example: with requestId 7, a state whose detailId is 7 gets
        // fileDetail and preview. A state whose detailId is null or 8 is kept as it is, and the
        // bitmap is recycled because nothing else holds it.
        do {
            current = flow.getValue();
            updated = (WorkbenchState) current;
            Long detailId = updated.detailId;
            if (detailId == null || detailId.longValue() != requestId) {
                if (preview != null) {
                    preview.recycle();
                }
            } else {
                updated = WorkbenchState.copy$default(updated, null, null, null, false, false, null, null, null, false, null, fileDetail, false, preview, null, false, null, false, null, null, false, false, 2089983);
            }
        } while (!flow.i(current, updated));
        // Returns the unit value whether or not the state was changed.
        return o_2.a;
    }
}

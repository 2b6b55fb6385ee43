package app.files.ui;

import app.files.FileType;
import java.util.EnumSet;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The category chips above the list. predicate takes a FileType and returns a Boolean; a state
 * holds one of these constants and the chips compare by identity.
 */
public enum ItemFilter {
    All("全部", kind -> true),
    Documents("文档", ItemFilter::isDocument),
    Images("图片", kind -> FileType.imageTypes.contains(kind)),
    Video("视频", kind -> FileType.videoTypes.contains(kind)),
    Audio("音频", kind -> FileType.audioTypes.contains(kind)),
    Other("其他", kind -> !isDocument(kind) && !FileType.imageTypes.contains(kind)
            && !FileType.videoTypes.contains(kind) && !FileType.audioTypes.contains(kind));

    public static final List<ItemFilter> options = List.of(values());

    public final String label;
    public final Function1<FileType, Boolean> predicate;

    ItemFilter(String label, Function1<FileType, Boolean> predicate) {
        this.label = label;
        this.predicate = predicate;
    }

    private static boolean isDocument(FileType kind) {
        return kind == FileType.Pdf || kind.isText() || EnumSet.of(FileType.Docx, FileType.Xlsx, FileType.Pptx,
                FileType.Odt, FileType.Ods, FileType.Epub, FileType.Rtf).contains(kind);
    }
}

/*
 * Value for one work item: a file with display name, type, size, time added, optional source
 * operation, shared path and group id. One constructor takes every field, and another drops
 * sharedPath and uses bit 0x40 of a flag word to null fromOperation. copy rebuilds an item
 * changing only name, file and sharedPath under a bit mask. displayType and formatSize derive
 * display text, and equals and hashCode cover all nine fields.
 */
package app.download;

import app.files.FileType;

import C.DataClassParts;


import java.io.File;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.util.Formats;


/**
 * 一个工作项
 */
public final class WorkItem {

    public final long id;

    /** 展示名 */
    public final String name;

    /** 对应的文件 */
    public final File file;

    public final FileType kind;

    /** 字节数 */
    public final long size;

    /** 加入时间 */
    public final long addedAt;

    public final String fromOperation;

    /**
     * Null when built by the flag constructor; set only through the full constructor or copy.
     */
    public final String sharedPath;

    public final long groupId;

    // defaults 的 0x40 位置上时 fromOperation 取 null；sharedPath 总是 null
    public WorkItem(long id,
                    String name,
                    File file,
                    FileType kind,
                    long size,
                    long addedAt,
                    String fromOperation,
                    long groupId,
                    int defaults) {
        // With defaults 0x40, fromOperation becomes null even if one was passed; with defaults 0
        // it is kept. Other bits have no effect here.
        this(id, name, file, kind, size, addedAt, (defaults & 0x40) != 0 ? null : fromOperation, null, groupId);
    }

    public WorkItem(long id,
                    String name,
                    File file,
                    FileType kind,
                    long size,
                    long addedAt,
                    String fromOperation,
                    String sharedPath,
                    long groupId) {
        // Only name is checked, but hashCode and displayType dereference file and kind, so those
        // must be non-null too.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.file = file;
        this.kind = kind;
        this.size = size;
        this.addedAt = addedAt;
        this.fromOperation = fromOperation;
        this.sharedPath = sharedPath;
        this.groupId = groupId;
    }

    /** 复制一份；mask 的 0x2/0x4/0x80 位置上时对应的 name/file/sharedPath 沿用原值 */
    public static WorkItem copy(WorkItem item, String name, File file, String sharedPath, int mask) {
        // A set bit keeps the original and a clear bit takes the argument, so mask 0x2|0x80
        // replaces only file. id, kind, size, addedAt, fromOperation and groupId are always
        // carried over.
        String newName = (mask & 2) != 0 ? item.name : name;
        File newFile = (mask & 4) != 0 ? item.file : file;
        String newSharedPath = (mask & 0x80) != 0 ? item.sharedPath : sharedPath;
        // The chosen name and file must be non-null, so a clear bit paired with a null argument
        // throws here.
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newFile, "file");
        FileType kind = item.kind;
        Intrinsics.checkNotNullParameter(kind, "kind");
        return new WorkItem(item.id, newName, newFile, kind, item.size, item.addedAt, item.fromOperation,
                newSharedPath, item.groupId);
    }

    /**
     * 取点号后面的部分（小写）作为文件类型；
     * 没有扩展名则用文件类别本身的名字
     */
    public final String displayType() {
        String fallback = kind.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(fallback, "toLowerCase(...)");
        String fileNameLower = name;
        Intrinsics.checkNotNullParameter(fileNameLower, "fileName");
        int idx = fileNameLower.lastIndexOf('.');
        // No dot, or a trailing dot, falls back to the kind name: "README" and "report." give the
        // lower-cased kind, "Photo.JPG" gives "jpg" and "a.tar.gz" gives "gz".
        if (idx < 0 || idx == fileNameLower.length() - 1) {
            return fallback;
        }
        String repaired = fileNameLower.substring(idx + 1);
        Intrinsics.checkNotNullExpressionValue(repaired, "substring(...)");
        String result = repaired.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(result, "toLowerCase(...)");
        return result;
    }

    public final long getGroupId() {
        return groupId;
    }

    public final String getName() {
        return name;
    }

    /** 人类可读的大小 */
    public final String formatSize() {
        return Formats.size(size);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkItem)) {
            return false;
        }
        WorkItem other = (WorkItem) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(file, other.file)) {
            return false;
        }
        if (kind != other.kind) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (addedAt != other.addedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(fromOperation, other.fromOperation)) {
            return false;
        }
        if (!Intrinsics.areEqual(sharedPath, other.sharedPath)) {
            return false;
        }
        return groupId == other.groupId;
    }

    @Override
    public final int hashCode() {
        int h = DataClassParts.hashString(Long.hashCode(id) * 31, 31, name);
        h = (file.hashCode() + h) * 31;
        h = DataClassParts.hashLong(DataClassParts.hashLong((kind.hashCode() + h) * 31, 31, size), 31, addedAt);
        // fromOperation and sharedPath add 0 when null, matching the null-tolerant comparison in
        // equals.
        h = (h + (fromOperation == null ? 0 : fromOperation.hashCode())) * 31;
        h = (h + (sharedPath != null ? sharedPath.hashCode() : 0)) * 31;
        return Long.hashCode(groupId) + h;
    }

    @Override
    public final String toString() {
        return "WorkItem(id=" + id + ", name=" + name + ", file=" + file + ", kind=" + kind + ", size=" + size
                + ", addedAt=" + addedAt + ", fromOperation=" + fromOperation + ", sharedPath=" + sharedPath
                + ", groupId=" + groupId + ")";
    }
}

/*
 * Archive entry that carries a type, a raw type character, a link target and a data offset in
 * addition to its name and size. describe() runs its checks in a fixed order (directory, then
 * entry type, then size) and returns the first message that applies, or null when none does.
 */
package archive;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.Formats;

public final class FileSystemEntry implements ArchiveEntry {
    public final String name;
    public final long size;
    public final boolean directory;
    public final ValueReader fileType;
    public final char typeChar;
    public final String linkTarget;
    public final long lastModified;
    /** Where the entry's data starts in the archive. */
    public final long offset;

    public FileSystemEntry(
            String name,
            long size,
            boolean directory,
            ValueReader fileType,
            char typeChar,
            String linkTarget,
            long lastModified,
            long offset
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.size = size;
        this.directory = directory;
        this.fileType = fileType;
        this.typeChar = typeChar;
        this.linkTarget = linkTarget;
        this.lastModified = lastModified;
        this.offset = offset;
    }

    @Override
    public final boolean isDirectory() {
        return directory;
    }

    @Override
    public final String describe() {
        String description;

        // Directories return here, before fileType or size is examined, so a directory is never
        // refused for its size.
        if (directory) {
            description = "是个目录（目录里的东西会单独列出来）";
        } else {
            ValueReader symlink = ValueReader.Symlink;
            // Types are compared by identity against the ValueReader constants. A type that
            // matches none of them falls through to the size check.
            ValueReader type = fileType;

            if (type == symlink) {
                description = "是个符号链接，解出来等于在别人目录里放文件";
            } else if (type == ValueReader.Link) {
                String shownTarget;
                String target = linkTarget;

                // An empty or whitespace-only target, such as "  ", is replaced by a fixed
                // placeholder instead of being shown as blank text.
                if (StringsKt.isBlank(target)) {
                    shownTarget = "包外";
                } else {
                    shownTarget = target;
                }

                description = "是个硬链接（指向 " + shownTarget + "），链接关系解出来就没了";
            } else if (type == ValueReader.CharDevice
                    || type == ValueReader.BlockDevice
                    || type == ValueReader.Fifo) {
                description = C.j_2.l("是 ", type.label, "，手机上没有那样东西");
            } else if (type == ValueReader.GnuSparse) {
                description = "是稀疏文件，块映射那套不解";
            } else if (type == ValueReader.Volume) {
                description = "是卷标";
            } else if (type == ValueReader.Other) {
                // typeChar is quoted raw, so the message shows the exact character found.
                description = "类型字符是 '" + typeChar + "'，认不出来";
            } else {
                // Regular entries above 64 MiB are refused
                if (size > 67108864) {
                    description = C.j_2.l("单条 ", Formats.size(size), " 超过上限");
                } else {
                    // null is the only result without a message. It is reached only by a
                    // non-directory whose type is not listed above and whose size is within the
                    // limit.
                    description = null;
                }
            }
        }
        return description;
    }

    @Override
    public final long getSize() {
        return size;
    }

    @Override
    public final String getName() {
        return name;
    }
}

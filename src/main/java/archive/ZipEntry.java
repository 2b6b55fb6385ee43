/*
 * One ZIP entry record: name, compression method, general-purpose flags, CRC, both sizes, local
 * header offset, modification time and external attributes. describe() checks in order for
 * encryption, a method absent from CompressionMethod.methods, a Unix symlink mode and the 64 MiB
 * size limit. It returns the first message that applies, or null. Equality and hashing cover all
 * nine fields, so two records that differ only in offset are different entries.
 */
package archive;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.Formats;

public final class ZipEntry implements ArchiveEntry {
    public final String name;
    /**
     * Compression method id. describe() accepts it only when some CompressionMethod in
     * CompressionMethod.methods has the same id.
     */
    public final int method;
    public final int flags;
    public final long crc;
    public final long compressedSize;
    public final long size;
    public final long localHeaderOffset;
    public final long modifiedTime;
    /**
     * describe() reads only the file-type bits of the upper 16 bits.
     */
    public final int externalAttributes;

    public ZipEntry(
            String name,
            int method,
            int flags,
            long crc,
            long compressedSize,
            long size,
            long localHeaderOffset,
            long modifiedTime,
            int externalAttributes
    ) {
        this.name = name;
        this.method = method;
        this.flags = flags;
        this.crc = crc;
        this.compressedSize = compressedSize;
        this.size = size;
        this.localHeaderOffset = localHeaderOffset;
        this.modifiedTime = modifiedTime;
        this.externalAttributes = externalAttributes;
    }

    @Override
    public final boolean isDirectory() {
        // The case flag makes no difference for "/". "docs/" is a directory; "docs" and
        // "docs/readme" are not.
        return StringsKt.endsWith(name, "/", false);
    }

    @Override
    public final String describe() {
        String methodLabel;

        // Bit 0 of the general purpose flags marks an encrypted entry
        if ((flags & 1) != 0) {
            return "带口令";
        } else {
            b2.a_2 methods = CompressionMethod.methods;
            V1.b_2 iterator = new V1.b_2(0, methods);
            Object found;

            // Linear search for the first method whose id equals this entry's. found stays null
            // only when the iterator runs out, which includes an empty list.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                found = iterator.next();
            } while (((CompressionMethod) found).id != method);

            if (found == null) {
                // These names serve only the message. Any id, even 0 or 8, reaches this switch
                // whenever it is missing from CompressionMethod.methods.
                switch (method) {
                    case 0:
                        methodLabel = "不压缩";
                        break;
                    case 8:
                        methodLabel = "Deflate";
                        break;
                    case 12:
                        methodLabel = "bzip2";
                        break;
                    case 14:
                        methodLabel = "LZMA";
                        break;
                    case 93:
                        methodLabel = "zstd";
                        break;
                    case 98:
                        methodLabel = "PPMd";
                        break;
                    default:
                        methodLabel = C.j_2.i(method, "方式 ");
                        break;
                }

                return C.j_2.l("用了解不了的压缩方式（", methodLabel, "）");
            } else {
                // Unix file mode in the high half of the external attributes: symbolic link
                if ((externalAttributes >>> 16 & 0xF000) == 0xA000) {
                    return "是个符号链接，解出来等于在别人目录里放文件";
                }

                // Same strict 67108864-byte limit as FileSystemEntry, applied to the uncompressed
                // size rather than compressedSize. An entry of exactly that size passes.
                if (size > 67108864) {
                    return C.j_2.l("单条 ", Formats.size(size), " 超过上限");
                } else {
                    // Reached only by an unencrypted entry whose method is listed, with no symlink
                    // mode and a size within the limit.
                    return null;
                }
            }
        }
    }

    @Override
    public final long getSize() {
        return size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ZipEntry)) {
            return false;
        }

        ZipEntry zipEntry = (ZipEntry) other;
        String name = zipEntry.name;
        // Intrinsics.areEqual treats two null names as equal. After that, each remaining field
        // must match exactly.
        if (Intrinsics.areEqual(this.name, name)) {
            if (method != zipEntry.method) {
                return false;
            }

            if (flags != zipEntry.flags) {
                return false;
            }

            if (crc != zipEntry.crc) {
                return false;
            }

            if (compressedSize != zipEntry.compressedSize) {
                return false;
            }

            if (size != zipEntry.size) {
                return false;
            }

            if (localHeaderOffset != zipEntry.localHeaderOffset) {
                return false;
            }

            if (modifiedTime != zipEntry.modifiedTime) {
                return false;
            }

            if (externalAttributes != zipEntry.externalAttributes) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares is passed in here, so entries that are equal get the
        // same hash.
        return Integer.hashCode(externalAttributes) + C.j_2.d(C.j_2.d(C.j_2.d(C.j_2.d(C.j_2.d(m.j_2.a(flags, m.j_2.a(method, name.hashCode() * 31, 31), 31), 31, crc), 31, compressedSize), 31, size), 31, localHeaderOffset), 31, modifiedTime);
    }

    @Override
    public final String toString() {
        return "ZipEntry(name=" + name + ", method=" + method + ", flags=" + flags + ", crc=" + crc + ", compressedSize=" + compressedSize + ", size=" + size + ", localHeaderAt=" + localHeaderOffset + ", modifiedAt=" + modifiedTime + ", externalAttributes=" + externalAttributes + ")";
    }
}

/*
 * Turns raw TIFF/Exif bytes into a list of labelled name/value entries for display. parseExif
 * reads the byte-order mark, then walks the first IFD through readIfd. readIfd follows the Exif
 * and GPS sub-IFD pointers into the same three lists, sorting each decoded value by tag into GPS,
 * shooting or general entries. After the walk, shooting entries are appended with a prefix, and
 * GPS latitude and longitude are joined into one location entry. readUnsignedShort and readInt do
 * every multi-byte read in the chosen byte order.
 */
package exif;

import C.j_2;

import U1.h_2;
import V1.k_2;
import V1.l_2;
import V1.t_2;
import V1.y_2;

import o.b_2;
import r2.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * All members are static, so the tag tables are shared by every call and never change after class
 * initialisation.
 */
public abstract class ExifParser {
    /**
     * Tags whose decoded values go to the shooting list; parseExif later appends them after the
     * general entries with a fixed prefix.
     */
    public static final Set shootingTagIds;
    /**
     * Tags 1 to 8 are the GPS tags named at the end of tagNames; their values are kept apart so
     * latitude and longitude can be merged.
     */
    public static final Set gpsTagIds = SetsKt.setOf(1, 2, 3, 4, 5, 6, 7, 8);
    // Byte size of one value for each TIFF field type.
    public static final Object typeSizes = y_2.e0(new h_2(1, 1), new h_2(2, 1), new h_2(3, 2), new h_2(4, 4), new h_2(5, 8), new h_2(6, 1), new h_2(7, 1), new h_2(8, 2), new h_2(9, 4), new h_2(10, 8), new h_2(11, 4), new h_2(12, 8));
    /**
     * Display label for each known tag; readIfd falls back to a hex label for any tag missing
     * here, and parseExif finds GPS values by matching these labels.
     */
    public static final Object tagNames = y_2.e0(new h_2(270, "图片说明"), new h_2(271, "制造商"), new h_2(272, "机型"), new h_2(274, "方向"), new h_2(282, "水平分辨率"), new h_2(283, "分辨率单位"), new h_2(296, "归属"), new h_2(305, "系统"), new h_2(306, "修改时间"), new h_2(315, "作者"), new h_2(33432, "版权"), new h_2(34665, "Exif 子块"), new h_2(34853, "GPS 子块"), new h_2(34855, "ISO"), new h_2(33434, "曝光时间"), new h_2(37386, "焦距"), new h_2(37377, "快门速度（APEX）"), new h_2(37378, "光圈（APEX）"), new h_2(36867, "拍摄时间"), new h_2(36868, "数字化时间"), new h_2(37121, "组件配置"), new h_2(40962, "像素宽"), new h_2(40963, "像素高"), new h_2(41486, "焦平面水平分辨率"), new h_2(41487, "焦平面垂直分辨率"), new h_2(37510, "BPS"), new h_2(1, "北纬/南纬"), new h_2(2, "纬度"), new h_2(3, "东经/西经"), new h_2(4, "经度"), new h_2(5, "海拔参考"), new h_2(6, "海拔"), new h_2(7, "时间"), new h_2(8, "卫星定位号"));

    static {
        Integer focalLengthTag = 37386;
        Integer shutterSpeedTag = 37377;
        Integer apertureTag = 37378;
        // focalLengthTag is listed twice, but a set keeps each tag once, so the set holds twelve
        // tags.
        shootingTagIds = SetsKt.setOf(33434, focalLengthTag, shutterSpeedTag, apertureTag, 34855, 36867, 36868, 37121, focalLengthTag, 40962, 40963, 41486, 41487);
    }

    public static List parseExif(byte[] data) {
        boolean bigEndian;
        // Eight bytes is the smallest input that holds the byte-order mark and the four-byte
        // first-IFD offset read at position 4.
        if (data.length < 8) {
            return t_2.b;
        }
        // "MM" selects big-endian and "II" little-endian; any other mark stops parsing.
        String byteOrder = new String(data, 0, 2, a_2.e);
        if (Intrinsics.areEqual(byteOrder, "MM")) {
            bigEndian = true;
        } else {
            if (!Intrinsics.areEqual(byteOrder, "II")) {
                return t_2.b;
            }
            bigEndian = false;
        }
        ArrayList entries = new ArrayList();
        ArrayList gpsEntries = new ArrayList();
        ArrayList shootingEntries = new ArrayList();
        // If the first IFD is out of bounds, revisited or lists more than 255 entries, only the
        // general entries gathered so far are returned. Shooting and GPS values are then dropped.
        if (!readIfd(data, readInt(data, 4, bigEndian), bigEndian, entries, gpsEntries, shootingEntries)) {
            return entries;
        }
        // Shooting entries are kept out of the general list while reading so they always appear
        // after it, whatever order the IFDs were read in.
        Iterator it = shootingEntries.iterator();
        while (it.hasNext()) {
            h_2 entry = (h_2) it.next();
            entries.add(new h_2(j_2.y("拍摄参数 ", (String) entry.b), (String) entry.i));
        }
        // GPS entries with no location are not returned at all; only the merged location below can
        // reach the result.
        if (gpsEntries.isEmpty()) {
            return entries;
        }
        Object location = null;
        Object latitudeEntry = null;
        for (Object candidate : gpsEntries) {
            h_2 gpsEntry = (h_2) candidate;
            if (Intrinsics.areEqual(gpsEntry.b, "纬度")) {
                latitudeEntry = candidate;
                break;
            }
        }
        // A location needs both the latitude (tag 2) and the longitude (tag 4). If either is
        // missing, location stays null and nothing is added.
        h_2 latitudePair = (h_2) latitudeEntry;
        String latitude = latitudePair != null ? (String) latitudePair.i : null;
        if (latitude != null) {
            Object longitudeEntry = null;
            for (Object candidate : gpsEntries) {
                h_2 gpsEntry = (h_2) candidate;
                if (Intrinsics.areEqual(gpsEntry.b, "经度")) {
                    longitudeEntry = candidate;
                    break;
                }
            }
            h_2 longitudePair = (h_2) longitudeEntry;
            String longitude = longitudePair != null ? (String) longitudePair.i : null;
            if (longitude != null) {
                Object latitudeRefEntry = null;
                for (Object candidate : gpsEntries) {
                    h_2 gpsEntry = (h_2) candidate;
                    if (Intrinsics.areEqual(gpsEntry.b, "北纬/南纬")) {
                        latitudeRefEntry = candidate;
                        break;
                    }
                }
                h_2 latitudeRefPair = (h_2) latitudeRefEntry;
                String latitudeRef = latitudeRefPair != null ? (String) latitudeRefPair.i : null;
                // A missing latitude reference (tag 1) defaults to "N", and below a missing
                // longitude reference (tag 3) defaults to "E".
                if (latitudeRef == null) {
                    latitudeRef = "N";
                }
                Iterator gpsIterator = gpsEntries.iterator();
                while (true) {
                    if (!gpsIterator.hasNext()) {
                        break;
                    }
                    Object next = gpsIterator.next();
                    if (Intrinsics.areEqual(((h_2) next).b, "东经/西经")) {
                        location = next;
                        break;
                    }
                }
                h_2 longitudeRefPair = (h_2) location;
                String longitudeRef = longitudeRefPair != null ? (String) longitudeRefPair.i : null;
                if (longitudeRef == null) {
                    longitudeRef = "E";
                }
                // Example: latitude "30", reference "S", longitude "120", no longitude reference
                // gives "30S 120E".
                location = latitude + latitudeRef + " " + longitude + longitudeRef;
            }
        }
        if (location != null) {
            entries.add(new h_2("GPS 位置", location));
        }
        return entries;
    }

    // Reads one IFD; Exif and GPS sub-IFD pointers are followed recursively.
    public static boolean readIfd(byte[] data, int offset, boolean bigEndian, ArrayList entries, ArrayList gpsEntries, ArrayList shootingEntries) {
        return readIfd(data, offset, bigEndian, entries, gpsEntries, shootingEntries, new HashSet());
    }

    /**
     * visitedOffsets is shared across the recursion, so an IFD that points back to itself or to an
     * earlier IFD is read only once and the walk ends.
     */
    private static boolean readIfd(byte[] data, int offset, boolean bigEndian, ArrayList entries, ArrayList gpsEntries, ArrayList shootingEntries, Set visitedOffsets) {
        String value;
        if (offset < 0 || offset + 2 > data.length || !visitedOffsets.add(Integer.valueOf(offset))) {
            return false;
        }
        int entryCount = readUnsignedShort(data, offset, bigEndian);
        // A count above 255 is treated as a bad IFD, and its entries are not read.
        if (entryCount > 255) {
            return false;
        }
        int entriesStart = offset + 2;
        for (int index = 0; index < entryCount; index++) {
            // Entries are 12 bytes each after the 2-byte count. Example: an IFD at offset 8 puts
            // entry 3 at 10 + 36 = 46.
            int entryOffset = (index * 12) + entriesStart;
            if (entryOffset + 12 > data.length) {
                return false;
            }
            int tag = readUnsignedShort(data, entryOffset, bigEndian);
            int type = readUnsignedShort(data, entryOffset + 2, bigEndian);
            // Unknown field types are skipped without stopping the IFD, since their size can't be
            // computed.
            Integer typeSize = (Integer) ((Map) typeSizes).get(type);
            if (typeSize == null) {
                continue;
            }
            // The mask reads the count as unsigned. A count of 0xFFFFFFFF becomes 4294967295, so
            // byteSize overflows the data length and the entry is skipped below.
            long count = readInt(data, entryOffset + 4, bigEndian) & 4294967295L;
            long byteSize = typeSize.intValue() * count;
            // Values of at most four bytes are stored inline in the entry.
            long valueOffset = byteSize <= 4 ? entryOffset + 8L : readInt(data, entryOffset + 8, bigEndian) & 4294967295L;
            // Example: type 3 with count 2 is 4 bytes, read inline at entryOffset + 8. Type 5 with
            // count 1 is 8 bytes, read at the stored offset.
            if (valueOffset + byteSize > data.length || valueOffset < 0) {
                continue;
            }
            // Sub-IFD values land in the same lists; their success flag is ignored, so a bad
            // sub-IFD does not fail the parent.
            if (tag == 34665) {
                readIfd(data, readInt(data, entryOffset + 8, bigEndian), bigEndian, entries, gpsEntries, shootingEntries, visitedOffsets);
                continue;
            } else if (tag == 34853) {
                readIfd(data, readInt(data, entryOffset + 8, bigEndian), bigEndian, entries, gpsEntries, shootingEntries, visitedOffsets);
                continue;
            } else if (tag == 40961) {
                continue;
            }
            int start = (int) valueOffset;
            int itemCount = (int) count;
            // Text keeps bytes up to the first zero, is trimmed, and is dropped if empty. It is
            // also dropped if any character falls outside 32–126 and 192–255.
            if (type == 2) {
                byte[] rawBytes = ArraysKt.copyOfRange(data, start, Math.min(itemCount + start, data.length));
                ArrayList textBytes = new ArrayList();
                for (byte b : rawBytes) {
                    if (b == 0) {
                        break;
                    } else {
                        textBytes.add(Byte.valueOf(b));
                    }
                }
                byte[] text = CollectionsKt.toByteArray(textBytes);
                CharSequence trimmed = StringsKt.trim(new String(text, a_2.e));
                String candidate = trimmed.toString();
                value = null;
                if (candidate.length() > 0) {
                    boolean printable = true;
                    for (int pos = 0; pos < candidate.length(); pos++) {
                        char ch = candidate.charAt(pos);
                        if ((' ' > ch || ch >= 127) && (192 > ch || ch >= 256)) {
                            printable = false;
                            break;
                        }
                    }
                    if (printable) {
                        value = candidate;
                    }
                }
            } else if (type == 1) {
                // Byte, long and signed-long fields are shown only for a single value; other
                // counts give null and the entry is dropped.
                value = count == 1 ? String.valueOf(data[start] & 255) : null;
            } else if (type == 3) {
                if (count == 1) {
                    value = String.valueOf(readUnsignedShort(data, start, bigEndian));
                } else {
                    // Shorts are read two bytes apart from start, in the file's byte order.
                    int[] shorts = new int[itemCount];
                    for (int pos = 0; pos < itemCount; pos++) {
                        shorts[pos] = readUnsignedShort(data, (pos * 2) + start, bigEndian);
                    }
                    value = k_2.l0(shorts, null, 63);
                }
            } else if (type == 4) {
                // Masking shows the long as unsigned, so bytes FF FF FF FF print as 4294967295,
                // while type 9 below prints the same bytes as -1.
                value = count == 1 ? String.valueOf(readInt(data, start, bigEndian) & 4294967295L) : null;
            } else if (type == 9) {
                value = count == 1 ? String.valueOf(readInt(data, start, bigEndian)) : null;
            } else if (type == 5) {
                // Unsigned (flag 0) and signed (flag 1) rationals with more than eight items are
                // dropped; shorter ones are formatted per index 0 to itemCount through
                // ElementAccessor.
                if (itemCount <= 8) {
                    RationalReader rationalReader = new RationalReader(0, bigEndian);
                    ElementAccessor elementAccessor = new ElementAccessor(rationalReader, data, start);
                    value = l_2.x0(b_2.G(0, itemCount), " ", null, null, elementAccessor, 30);
                } else {
                    value = null;
                }
            } else if (type == 10) {
                if (itemCount <= 8) {
                    RationalReader rationalReader = new RationalReader(1, bigEndian);
                    ElementAccessor elementAccessor = new ElementAccessor(rationalReader, data, start);
                    value = l_2.x0(b_2.G(0, itemCount), " ", null, null, elementAccessor, 30);
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
            if (value != null) {
                String name = (String) ((Map) tagNames).get(tag);
                if (name == null) {
                    // Example: an unnamed tag 41728 gets the label ending "0xA300".
                    name = String.format("标签 0x%04X", Arrays.copyOf(new Object[]{Integer.valueOf(tag)}, 1));
                }
                // Orientation values 1 to 8 get a descriptive label after the number; other values
                // are kept as read.
                if (tag == 274) {
                    Integer orientation = StringsKt.toIntOrNull(StringsKt.trim(value).toString());
                    if (orientation != null && orientation.intValue() == 1) {
                        value = "1 正常";
                    } else if (orientation != null && orientation.intValue() == 2) {
                        value = "2 左右镜像";
                    } else if (orientation != null && orientation.intValue() == 3) {
                        value = "3 转一百八十度";
                    } else if (orientation != null && orientation.intValue() == 4) {
                        value = "4 上下镜像";
                    } else if (orientation != null && orientation.intValue() == 5) {
                        value = "5 镜像后转九十度";
                    } else if (orientation != null && orientation.intValue() == 6) {
                        value = "6 顺时针九十度";
                    } else if (orientation != null && orientation.intValue() == 7) {
                        value = "7 镜像后反转九十度";
                    } else if (orientation != null && orientation.intValue() == 8) {
                        value = "8 逆时针九十度";
                    }
                }
                // GPS tags are checked first, so a tag in both sets would count as GPS.
                if (gpsTagIds.contains(Integer.valueOf(tag))) {
                    gpsEntries.add(new h_2(name, value));
                } else if (shootingTagIds.contains(Integer.valueOf(tag))) {
                    shootingEntries.add(new h_2(name, value));
                } else {
                    entries.add(new h_2(name, value));
                }
            }
        }
        // True only means this IFD's bounds and entry count were valid; single entries may still
        // have been skipped.
        return true;
    }

    /**
     * Example: bytes 01 02 give 258 big-endian and 513 little-endian. The caller must ensure
     * offset + 1 is within the array.
     */
    public static int readUnsignedShort(byte[] data, int offset, boolean bigEndian) {
        int first = data[offset] & 255;
        int second = data[offset + 1] & 255;
        return bigEndian ? second | (first << 8) : (second << 8) | first;
    }

    /**
     * Bytes 00 00 01 00 give 256 big-endian and 65536 little-endian. The result is a signed int,
     * so callers mask with 4294967295L when they need it unsigned.
     */
    public static int readInt(byte[] data, int offset, boolean bigEndian) {
        int[] bytes = new int[4];
        for (int pos = 0; pos < 4; pos++) {
            bytes[pos] = data[offset + pos] & 255;
        }
        return bigEndian ? (bytes[0] << 24) | (bytes[1] << 16) | (bytes[2] << 8) | bytes[3] : (bytes[3] << 24) | (bytes[2] << 16) | (bytes[1] << 8) | bytes[0];
    }
}

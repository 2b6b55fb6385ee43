/*
 * Value for one media item: its Uri plus display name, byte size, a video flag and time added.
 * Equality, hash and text form cover all five fields.
 */
package app.download;

import android.net.Uri;

import C.DataClassParts;

/**
 * 一个媒体文件：uri + 展示用的名字/大小/类型。
 */
public final class MediaEntry {

    public final Uri uri;

    /** 显示名 */
    public final String name;

    public final long size;

    public final boolean isVideo;

    /** 加入时的时间戳 */
    public final long addedAt;

    /**
     * Nothing is null-checked, but equals calls methods on uri and name directly, so both must be
     * non-null.
     */
    public MediaEntry(Uri uri,
                      String name,
                      long size,
                      boolean isVideo,
                      long addedAt) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.isVideo = isVideo;
        this.addedAt = addedAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaEntry)) {
            return false;
        }
        MediaEntry other = (MediaEntry) o;
        // Uri.equals compares the Uri text, so the same content reached through differently
        // written Uris counts as different entries.
        if (!this.uri.equals(other.uri)) {
            return false;
        }
        if (!name.equals(other.name)) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (isVideo != other.isVideo) {
            return false;
        }
        return addedAt == other.addedAt;
    }

    @Override
    public final int hashCode() {
        // Folds uri, name, size, isVideo and addedAt in that order with multiplier 31, so entries
        // that are equal hash alike.
        int h = DataClassParts.hashBoolean(
                DataClassParts.hashLong(DataClassParts.hashString(uri.hashCode() * 31, 31, name), 31, size),
                31, isVideo);
        return Long.hashCode(addedAt) + h;
    }

    @Override
    public final String toString() {
        return "MediaEntry(uri=" + uri + ", name=" + name + ", size=" + size + ", isVideo=" + isVideo
                + ", addedAt=" + addedAt + ")";
    }
}

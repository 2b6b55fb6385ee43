/*
 * Immutable value for the download state in which a release and its asset are known, together with
 * a progress percent and an optional downloaded file. Equality and hashing cover all four fields.
 * copy$default derives a new state while always keeping the release and the asset.
 */
package app.files.ui;

import hashing.Bits;
import java.io.File;
import updates.ReleaseInfo;
import updates.UpdateInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableState implements DownloadState {
    public final ReleaseInfo release;
    public final UpdateInfo asset;
    public final int percent;
    public final File downloaded;

    public AvailableState(ReleaseInfo release, UpdateInfo asset, int percent, File downloaded) {
        this.release = release;
        this.asset = asset;
        this.percent = percent;
        this.downloaded = downloaded;
    }

    /**
     * percent is always taken from the argument. file is replaced by the current downloaded file
     * only when mask bit 8 is set. Example: copy$default(s, 40, null, 8) keeps s.downloaded and
     * sets percent to 40.
     */
    public static AvailableState copy$default(AvailableState availableState, int percent, File file, int mask) {
        ReleaseInfo release = availableState.release;
        UpdateInfo asset = availableState.asset;
        if ((mask & 8) != 0) {
            file = availableState.downloaded;
        }
        return new AvailableState(release, asset, percent, file);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableState)) {
            return false;
        }
        AvailableState availableState = (AvailableState) obj;
        return Intrinsics.areEqual(this.release, availableState.release) && Intrinsics.areEqual(this.asset, availableState.asset) && this.percent == availableState.percent && Intrinsics.areEqual(this.downloaded, availableState.downloaded);
    }

    /**
     * release and asset are dereferenced here, so both must be non-null. A null downloaded file
     * adds 0.
     */
    @Override
    public final int hashCode() {
        int combined = Bits.combine(this.percent, (this.asset.hashCode() + (this.release.hashCode() * 31)) * 31, 31);
        File file = this.downloaded;
        return combined + (file == null ? 0 : file.hashCode());
    }

    @Override
    public final String toString() {
        return "Available(release=" + this.release + ", asset=" + this.asset + ", percent=" + this.percent + ", downloaded=" + this.downloaded + ")";
    }
}

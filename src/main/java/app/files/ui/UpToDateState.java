/*
 * Download state saying that no newer release exists, carrying the current version name.
 * UpdateSheetContent strips one leading "v" from the name before display, and hashCode needs it
 * non-null.
 */
package app.files.ui;

import support.ComposerHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UpToDateState implements DownloadState {
    public final String versionName;

    public UpToDateState(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpToDateState) && Intrinsics.areEqual(this.versionName, ((UpToDateState) obj).versionName);
    }

    @Override
    public final int hashCode() {
        return this.versionName.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerHelper.finish(new StringBuilder("UpToDate(versionName="), this.versionName, ")");
    }
}

/*
 * Download state for a failed update check, carrying the message to show. Equality compares
 * messages, and hashCode needs a non-null message.
 */
package app.files.ui;

import support.ComposerHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FailedState implements DownloadState {
    public final String message;

    public FailedState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FailedState) && Intrinsics.areEqual(this.message, ((FailedState) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerHelper.finish(new StringBuilder("Failed(message="), this.message, ")");
    }
}

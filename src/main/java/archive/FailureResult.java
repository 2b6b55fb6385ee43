/*
 * ListOutcome for a failed listing, carrying a non-null reason text.
 */
package archive;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult implements ListOutcome {
    public final String reason;

    public FailureResult(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }
}

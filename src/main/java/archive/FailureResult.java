package archive;

/**
 * ListOutcome for a listing that could not be produced, with its reason.
 */
public final class FailureResult implements ListOutcome {
    public final String reason;

    public FailureResult(String reason) {
        j2.j_2.e("reason", reason);
        this.reason = reason;
    }
}

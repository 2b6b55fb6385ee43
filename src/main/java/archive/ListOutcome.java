package archive;

/** What listing an archive gave: the readable entries (ListingResult) or why not (FailureResult). */
public interface ListOutcome {
}

/*
 * Lists the outcomes a single page can end with when processed.
 */
package app.export;

public enum PageOutcome {
    Replaced,
    Kept,
    Skipped,
    NoRoom
}

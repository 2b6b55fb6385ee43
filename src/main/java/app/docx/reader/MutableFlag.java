/*
 * Pairs a boolean fixed at construction with a writable boolean that starts false.
 */
package app.docx.reader;

public final class MutableFlag {
    public final boolean fixed;
    public boolean value = false;

    public MutableFlag(boolean fixed) {
        this.fixed = fixed;
    }
}

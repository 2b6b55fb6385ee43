/*
 * Pairs a text label with an on/off flag, both fixed at construction.
 */
package app.docx.reader;

public final class LabeledFlag {
    public final String label;

    public final boolean enabled;

    public LabeledFlag(final String label, final boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

}

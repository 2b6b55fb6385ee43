package app.markup;

/** What text extraction passed over without carrying it: pictures and scripts. */
public final class InlineState {
    public int images;
    public int scripts;
}

package app.markup;

/** A decoded character reference and how many source characters it took. */
public final class EntityResult {
    public final String text;
    public final int length;

    public EntityResult(String text, int length) {
        this.text = text;
        this.length = length;
    }
}

package app.markup;

/** A decoded character reference and how many source characters it took. */
public final class EntityResult {
    public final String first;
    public final int second;

    public EntityResult(String first, int second) {
        this.first = first;
        this.second = second;
    }
}

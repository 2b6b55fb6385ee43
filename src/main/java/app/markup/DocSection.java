package app.markup;

import java.util.List;
import j2.j_2;

/**
 * Holds two lists; the constructor stores both references as given, without copying.
 */
public final class DocSection {
    public final List parts;
    public final List notes;

    public DocSection(List parts, List notes) {
        j_2.e("parts", parts);
        j_2.e("notes", notes);
        this.parts = parts;
        this.notes = notes;
    }
}

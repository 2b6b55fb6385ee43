/*
 * Pairs a list of parts with a list of notes; both must be non-null, and neither list's element
 * type is declared.
 */
package app.markup;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DocSection {
    public final List parts;
    public final List notes;

    public DocSection(List parts, List notes) {
        Intrinsics.checkNotNullParameter(parts, "parts");
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.parts = parts;
        this.notes = notes;
    }
}

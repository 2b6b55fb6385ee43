package app.docx.reader;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ParsedDocument {
    public final ArrayList pages;
    public final ArrayList notes;

    // Takes the lists without null checks; the flag is not used.
    public ParsedDocument(ArrayList pages, ArrayList notes, boolean unchecked) {
        this.pages = pages;
        this.notes = notes;
    }

    /**
     * Holds the same fields as the three-argument form, but each list first goes through Intrinsics.checkNotNullParameter
     * with its name.
     */
    public ParsedDocument(ArrayList pages, ArrayList notes) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.pages = pages;
        this.notes = notes;
    }
}

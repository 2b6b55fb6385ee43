package app.markup;

import java.util.ArrayList;

/** Markdown text and the notes about what its syntax could not carry. */
public final class MarkupResult {
    public final String text;
    public final ArrayList extraNotes;

    public MarkupResult(String text, ArrayList extraNotes) {
        this.text = text;
        this.extraNotes = extraNotes;
    }
}

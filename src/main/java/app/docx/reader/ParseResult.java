package app.docx.reader;

import app.markup.DocSection;

import java.util.List;

/** A document read into blocks, with the notes about what did not come across. */
public final class ParseResult {
    public final DocSection section;
    public final List notes;

    public ParseResult(DocSection section, List notes) {
        this.section = section;
        this.notes = notes;
    }
}

package document;

import app.markup.DocSection;
import app.markup.HtmlNode;
import app.markup.MarkupBuilder;
import app.markup.MarkupParser;
import app.markup.MarkupResult;

import java.util.ArrayList;

/** Writes one chapter body as Markdown or as plain text. */
public final class ChapterParser {
    private ChapterParser() {
    }

    public static ChapterBlocks parse(HtmlNode body, boolean markdown) {
        DocSection section = MarkupParser.parseSection(body);
        ArrayList notes = new ArrayList(section.notes);
        String text;
        if (markdown) {
            MarkupResult result = MarkupParser.toMarkdown(MarkupBuilder.extractParts(section.parts), true);
            notes.addAll(result.extraNotes);
            text = result.text;
        } else {
            text = MarkupBuilder.extractPlainText(section.parts);
        }
        return new ChapterBlocks(notes, text.trim());
    }
}

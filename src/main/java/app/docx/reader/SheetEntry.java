package app.docx.reader;

/** A sheet listed in a workbook: its name and its part (null when the relationship is broken). */
public final class SheetEntry {
    public final String name;
    public final String path;

    public SheetEntry(String name, String path) {
        this.name = name;
        this.path = path;
    }
}

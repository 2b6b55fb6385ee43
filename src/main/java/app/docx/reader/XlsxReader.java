/*
 * Turns an xlsx package into plain-text sheets. readWorkbook opens the package and reads the
 * shared strings and the date-style indexes once. It then walks listSheets in workbook order and
 * hands each sheet part to readSheet, with the two lookups that map cell values to text. readSheet
 * relies on column, number and date to place and format each cell. Sheets whose part is missing or
 * unresolved are skipped, and only their names go into the notes.
 */
package app.docx.reader;

import java.math.BigDecimal;
import java.math.MathContext;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

import app.export.OfficeDocument;
import app.files.FileType;
import app.office.Sheet;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** Reads the parts of an Excel workbook: shared strings, date styles, the sheet list and sheets. */
public final class XlsxReader {
    /**
     * Day zero of the serial date scale that date counts from: serial 1 is 1899-12-31.
     */
    private static final LocalDateTime EPOCH = LocalDate.of(1899, 12, 30).atStartOfDay();

    private XlsxReader() {
    }

    /** Every sheet of an xlsx file; notes name the sheets whose parts could not be read. */
    public static ParsedDocument readWorkbook(java.io.File file) {
        OfficeDocument document = new OfficeDocument(file);
        try {
            // The package's detected kind, held in lazyParts, must be Xlsx; anything else is
            // rejected before any part is read.
            if (document.lazyParts != FileType.Xlsx) {
                throw new IllegalArgumentException("这份包里没有 xl/workbook.xml，它不是 xlsx");
            }
            // Both lookups are built once and shared by every sheet, since cells refer to them by
            // index.
            List shared = readSharedStrings(document.readPart("xl/sharedStrings.xml"));
            Set dates = readStyles(document.readPart("xl/styles.xml"));
            ArrayList sheets = new ArrayList();
            ArrayList notes = new ArrayList();
            for (Object item : listSheets(new app.export.NameResolver(document, 3))) {
                SheetEntry entry = (SheetEntry) item;
                // A sheet with no resolved path, or whose part readPart returns as null, is not
                // read; only its name is kept as a note.
                byte[] bytes = entry.path == null ? null : document.readPart(entry.path);
                if (bytes == null) {
                    notes.add(entry.name);
                    continue;
                }
                // withNotes is true, so each Sheet carries its own formula and error notes,
                // separate from the workbook-level notes list.
                base.Pair read = readSheet(entry.name, bytes, shared, dates, true);
                sheets.add(new Sheet(entry.name, (List) read.first, (List) read.second));
            }
            return new ParsedDocument(sheets, notes);
        } finally {
            // Closing in finally releases the package even when a part fails to parse and
            // XmlParser throws.
            document.close();
        }
    }

    /** The shared string table in order; empty when the part is absent. */
    public static List readSharedStrings(byte[] bytes) {
        ArrayList out = new ArrayList();
        if (bytes == null) {
            return out;
        }
        // One entry per si, kept in document order, because "s" cells index this list by position.
        for (Element item : XmlQuery.children(XmlParser.parse(bytes, "Excel"), "si")) {
            StringBuilder text = new StringBuilder();
            for (Object t : XmlQuery.findAll(item, "t")) {
                Element parent = (Element) ((Element) t).getParentNode();
                // Text under rPh is phonetic reading and is skipped, so only the visible string is
                // kept.
                if (!XmlQuery.localName(parent).equals("rPh")) {
                    text.append(((Element) t).getTextContent());
                }
            }
            out.add(text.toString());
        }
        return out;
    }

    /** The indexes of the cell formats that show dates or times. */
    public static Set readStyles(byte[] bytes) {
        HashSet<Integer> dates = new HashSet<>();
        if (bytes == null) {
            return dates;
        }
        Element root = XmlParser.parse(bytes, "Excel");
        HashSet<Integer> dateFormats = new HashSet<>();
        // Built-in format ids that are always taken as dates, whatever the styles part declares.
        for (int id : new int[]{14, 15, 16, 17, 18, 19, 20, 21, 22, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 45, 46, 47,
                50, 51, 52, 53, 54, 55, 56, 57, 58}) {
            dateFormats.add(id);
        }
        for (Object format : XmlQuery.findAll(root, "numFmt")) {
            Integer id = StringsKt.toIntOrNull(String.valueOf(XmlQuery.attribute((Element) format, "numFmtId")));
            String code = String.valueOf(XmlQuery.attribute((Element) format, "formatCode"));
            // Quoted literals, bracketed sections such as [Red] and backslash escapes are stripped
            // first. For example, "[Red]yyyy-mm-dd" leaves "yyyy-mm-dd", which is a date, while
            // "\"days\" 0.00" leaves " 0.00", which is not.
            String bare = code.replaceAll("\"[^\"]*\"|\\[[^\\]]*\\]|\\\\.", "").toLowerCase();
            // A missing numFmtId reads as the text "null", which yields no id, so that format is
            // ignored.
            if (id != null && bare.matches(".*[dmyhs].*") && !bare.contains("general")) {
                dateFormats.add(id);
            }
        }
        ArrayList groups = XmlQuery.findAll(root, "cellXfs");
        if (!groups.isEmpty()) {
            // A cell's s attribute is a position in this first cellXfs list, so the set stores
            // positions i, not format ids.
            List<Element> formats = XmlQuery.children((Element) groups.get(0), "xf");
            for (int i = 0; i < formats.size(); i++) {
                Integer id = StringsKt.toIntOrNull(String.valueOf(XmlQuery.attribute(formats.get(i), "numFmtId")));
                if (id != null && dateFormats.contains(id)) {
                    dates.add(i);
                }
            }
        }
        return dates;
    }

    /** The sheets in workbook order with their part names. */
    public static List listSheets(i2.c_2 read) {
        byte[] workbook = (byte[]) read.f("xl/workbook.xml");
        if (workbook == null) {
            throw new IllegalArgumentException("这份包里没有 xl/workbook.xml，它不是 xlsx");
        }
        // Targets are resolved against "xl/", so "worksheets/sheet1.xml" becomes
        // "xl/worksheets/sheet1.xml".
        Map<String, String> targets = XmlQuery.relationships((byte[]) read.f("xl/_rels/workbook.xml.rels"), "xl/");
        ArrayList out = new ArrayList();
        for (Object sheet : XmlQuery.findAll(XmlParser.parse(workbook, "Excel"), "sheet")) {
            String name = XmlQuery.attribute((Element) sheet, "name");
            String id = XmlQuery.relationshipId((Element) sheet);
            // A sheet without a name gets one from its position, so the third such entry becomes
            // "Sheet3". A missing id or target leaves the path null.
            out.add(new SheetEntry(name == null ? "Sheet" + (out.size() + 1) : name, id == null ? null : targets.get(id)));
        }
        return out;
    }

    /**
     * A sheet's rows of cell text, with empty rows and cells in the gaps and trailing empties cut.
     * Dates are written as yyyy-MM-dd (with the time when there is one), numbers to 15 digits.
     * second is the notes about the sheet, gathered when withNotes is set.
     */
    public static base.Pair readSheet(String name, byte[] bytes, List shared, Set dateStyles, boolean withNotes) {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        int formulas = 0;
        int errors = 0;
        for (Object item : XmlQuery.findAll(XmlParser.parse(bytes, "Excel"), "row")) {
            Element row = (Element) item;
            Integer number = StringsKt.toIntOrNull(String.valueOf(XmlQuery.attribute(row, "r")));
            // r is 1-based. A row without r goes after the last row seen, and a gap is filled with
            // empty rows: row r="4" read after row 1 adds three rows.
            int index = number == null ? rows.size() : number - 1;
            while (rows.size() <= index) {
                rows.add(new ArrayList<>());
            }
            ArrayList<String> cells = rows.get(index);
            for (Element cell : XmlQuery.children(row, "c")) {
                // A cell without a usable reference takes the next free column. Columns skipped
                // over stay "".
                int column = column(XmlQuery.attribute(cell, "r"), cells.size());
                while (cells.size() <= column) {
                    cells.add("");
                }
                // Only the formula is counted; the text comes from the cached value in v.
                if (!XmlQuery.children(cell, "f").isEmpty()) {
                    formulas++;
                }
                // A missing t attribute becomes the text "null" and falls through to the numeric
                // default.
                String type = String.valueOf(XmlQuery.attribute(cell, "t"));
                Element valueElement = CollectionsKt.firstOrNull(XmlQuery.children(cell, "v"));
                String value = valueElement == null ? null : valueElement.getTextContent();
                String text;
                switch (type) {
                    case "s":
                        Integer position = value == null ? null : StringsKt.toIntOrNull(value.trim());
                        // A shared index that is missing, not a number or out of range gives ""
                        // instead of failing.
                        text = position != null && position >= 0 && position < shared.size() ? (String) shared.get(position) : "";
                        break;
                    case "inlineStr":
                        StringBuilder inline = new StringBuilder();
                        for (Object t : XmlQuery.findAll(cell, "t")) {
                            inline.append(((Element) t).getTextContent());
                        }
                        text = inline.toString();
                        break;
                    case "b":
                        // Boolean cells store 1 or 0; any value other than 1 reads as FALSE.
                        text = value == null ? "" : value.trim().equals("1") ? "TRUE" : "FALSE";
                        break;
                    case "e":
                        errors++;
                        text = value == null ? "" : value;
                        break;
                    case "str":
                    case "d":
                        text = value == null ? "" : value;
                        break;
                    default:
                        Integer style = StringsKt.toIntOrNull(String.valueOf(XmlQuery.attribute(cell, "s")));
                        // Untyped cells are dates only when their style position is in dateStyles;
                        // otherwise they are numbers.
                        text = value == null ? "" : style != null && dateStyles.contains(style) ? date(value) : number(value);
                }
                cells.set(column, text);
            }
        }
        // Trailing empties are cut per row first, so a row holding only "" cells ends up empty.
        // Such a row is then dropped if it is at the end.
        for (ArrayList<String> cells : rows) {
            while (!cells.isEmpty() && cells.get(cells.size() - 1).isEmpty()) {
                cells.remove(cells.size() - 1);
            }
        }
        while (!rows.isEmpty() && rows.get(rows.size() - 1).isEmpty()) {
            rows.remove(rows.size() - 1);
        }
        ArrayList notes = new ArrayList();
        if (withNotes && formulas > 0) {
            notes.add(formulas + " 格是公式，只取了存着的计算结果");
        }
        if (withNotes && errors > 0) {
            notes.add(errors + " 格是错误值（#N/A 这类），照原样写");
        }
        return new base.Pair(rows, notes);
    }

    /** The 0-based column of a reference such as "BC12"; next when there is no reference. */
    private static int column(String reference, int next) {
        if (reference == null) {
            return next;
        }
        int column = 0;
        int i = 0;
        for (; i < reference.length() && Character.isLetter(reference.charAt(i)); i++) {
            // Letters are base 26 with A as 1: for "BC12", B gives 2, then 2*26+3=55, the loop
            // stops at '1', and the method returns 54.
            column = column * 26 + (Character.toUpperCase(reference.charAt(i)) - 'A' + 1);
        }
        // No leading letters, or a column past 16384, falls back to next.
        return i == 0 || column > 16384 ? next : column - 1;
    }

    private static String number(String value) {
        try {
            // Rounding to 15 significant digits hides binary noise: "0.1000000000000000055"
            // becomes "0.1". toPlainString keeps "1E+3" as "1000".
            return new BigDecimal(value.trim()).round(new MathContext(15)).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private static String date(String value) {
        try {
            double serial = Double.parseDouble(value.trim());
            // The fraction of a day becomes whole seconds: serial 0.25 gives 21600 seconds, and
            // since that is under 1 day the result is "06:00:00".
            long seconds = Math.round(serial * 86400);
            LocalDateTime time = EPOCH.plusSeconds(seconds);
            // A whole day prints as a date only, e.g. serial 1 gives "1899-12-31". A value under 1
            // with a time part is time only, and anything else gets both.
            String pattern = seconds % 86400 == 0 ? "yyyy-MM-dd" : serial < 1 ? "HH:mm:ss" : "yyyy-MM-dd HH:mm:ss";
            return time.format(DateTimeFormatter.ofPattern(pattern));
        } catch (RuntimeException e) {
            return value;
        }
    }
}

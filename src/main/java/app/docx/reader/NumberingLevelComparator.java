/*
 * Orders elements by their ilvl attribute read as an integer, so sorting with it puts lower levels
 * first.
 */
package app.docx.reader;

import java.util.Comparator;

import org.w3c.dom.Element;
import kotlin.text.StringsKt;

public final class NumberingLevelComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String attrValue = XmlQuery.attribute((Element) first, "ilvl");
        // A missing or non-numeric ilvl counts as level 0, so ilvl="x" sorts together with
        // ilvl="0".
        Integer parseIntOrNull = StringsKt.toIntOrNull(attrValue == null ? "0" : attrValue);
        int intValue = parseIntOrNull == null ? 0 : parseIntOrNull.intValue();
        String secondValue = XmlQuery.attribute((Element) second, "ilvl");
        Integer parseIntOrNull2 = StringsKt.toIntOrNull(secondValue == null ? "0" : secondValue);
        int secondLevel = parseIntOrNull2 != null ? parseIntOrNull2.intValue() : 0;
        return Integer.compare(intValue, secondLevel);
    }
}

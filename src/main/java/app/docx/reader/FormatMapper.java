/*
 * Converts one input value to one output value according to a kind number fixed at construction,
 * so one class can serve as many small conversion functions. The method f casts its argument to
 * the type that kind expects and checks it for null. It then reads a field, formats a label,
 * searches a list or tests a condition. Kind 19 creates a kind-20 instance internally to render
 * its integers. Any kind outside 0 to 28 goes to the default branch.
 */
package app.docx.reader;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import app.files.FileType;
import app.format.Cue;
import app.lang.LangAttributes;
import app.markup.DocRun;
import org.w3c.dom.Element;
import pdf.pages.ImageSpec;
import pdf.pages.NamedList;
import pdf.pages.PdfMetadata;
import toml.IcoEntry;
import toml.IcoImage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// One function class shared by several mappings; kind selects which one runs.
public final class FormatMapper implements i2.c_2 {
    /**
     * Set only in the constructor, so an instance runs the same branch of f on every call.
     */
    public final int kind;
    
    public FormatMapper(final int s) {
        this.kind = s;
    }
    
    /**
     * An input of the wrong type for the chosen kind fails with ClassCastException at the cast. In
     * kinds that call a Kotlin null check, a null input fails there.
     */
    @Override
    public final Object f(final Object p) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 2 are identical: each returns the element's text content after
                // checking it is not null.
                final Element element = (Element)p;
                Intrinsics.checkNotNullParameter((Object)element, "it");
                final String textContent = element.getTextContent();
                Intrinsics.checkNotNullExpressionValue((Object)textContent, "getTextContent(...)");
                return textContent;
            }
            case 1: {
                final DocRun docRun = (DocRun)p;
                Intrinsics.checkNotNullParameter((Object)docRun, "it");
                return docRun.text;
            }
            case 2: {
                final Element element2 = (Element)p;
                Intrinsics.checkNotNullParameter((Object)element2, "it");
                final String textContent2 = element2.getTextContent();
                Intrinsics.checkNotNullExpressionValue((Object)textContent2, "getTextContent(...)");
                return textContent2;
            }
            case 3: {
                final core.NameValuePair docItem = (core.NameValuePair)p;
                Intrinsics.checkNotNullParameter((Object)docItem, "it");
                return docItem.value;
            }
            case 4: {
                // Walks PdfMetadata.infoKeys in order and returns the first entry whose b equals
                // the input's b. When nothing matches it throws NoSuchElementException rather than
                // returning null.
                final U1.h_2 pair = (U1.h_2)p;
                Intrinsics.checkNotNullParameter((Object)pair, "<destruct>");
                final String s2 = (String)pair.b;
                for (final U1.h_2 infoKey : (List<U1.h_2>)PdfMetadata.infoKeys) {
                    if (Intrinsics.areEqual(infoKey.b, (Object)s2)) {
                        return (CharSequence)infoKey.i;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            case 5: {
                final ImageSpec imageSpec = (ImageSpec)p;
                Intrinsics.checkNotNullParameter((Object)imageSpec, "it");
                return imageSpec.count;
            }
            case 6: {
                final ImageSpec imageSpec2 = (ImageSpec)p;
                Intrinsics.checkNotNullParameter((Object)imageSpec2, "it");
                return imageSpec2.scale;
            }
            case 7: {
                final Cue cue = (Cue)p;
                Intrinsics.checkNotNullParameter((Object)cue, "it");
                return cue.startMs;
            }
            case 8: {
                final Cue cue2 = (Cue)p;
                Intrinsics.checkNotNullParameter((Object)cue2, "it");
                return cue2.endMs;
            }
            case 9: {
                // Takes element 1 of what match.a() returns and strips surrounding whitespace.
                final r2.e_2 match = (r2.e_2)p;
                Intrinsics.checkNotNullParameter((Object)match, "it");
                return StringsKt.trim((String)((r2.d_2)match.a()).get(1)).toString();
            }
            case 10: {
                // Kinds 10 and 11 repeat kinds 7 and 8, returning a cue's start and end.
                final Cue cue3 = (Cue)p;
                Intrinsics.checkNotNullParameter((Object)cue3, "it");
                return cue3.startMs;
            }
            case 11: {
                final Cue cue4 = (Cue)p;
                Intrinsics.checkNotNullParameter((Object)cue4, "it");
                return cue4.endMs;
            }
            case 12: {
                final String text = (String)p;
                Intrinsics.checkNotNullParameter((Object)text, "it");
                // The search starts at index 0. When it returns null, this kind also returns null
                // instead of throwing.
                final r2.e_2 b = LangAttributes.LANG_ATTR_RE.b(text, 0);
                if (b != null) {
                    return b.c();
                }
                return null;
            }
            case 13: {
                // Formatter adds 256 to negative bytes, so 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", new Object[] { (Byte)p });
            }
            case 14: {
                final Y1.g_2 item = (Y1.g_2)p;
                // Works as a type filter: an s2.q input is returned as that type, and any other
                // input, null included, becomes null.
                if (item instanceof s2.q) {
                    return (s2.q)item;
                }
                return null;
            }
            case 15: {
                final o2.f_2 range = (o2.f_2)p;
                Intrinsics.checkNotNullParameter((Object)range, "range");
                final long i = range.i;
                final String value;
                // An end of Long.MAX_VALUE marks an open range and gets a fixed label instead of a
                // number.
                if (i >= Long.MAX_VALUE) {
                    value = "\u7247\u5c3e";
                }
                else {
                    // Divides by 1,000,000 and rounds half up to one decimal in the default
                    // locale, so 1,250,000 gives 1.3.
                    value = String.format("%.1f", new Object[] { i / 1000000.0 }) + " \u79d2";
                }
                // The start b is formatted the same way and placed first. For example, b=1,500,000
                // and i=3,000,000 give 1.5 and 3.0 around the fixed words.
                return String.format("%.1f", new Object[] { range.b / 1000000.0 }) + " \u79d2\u5230 " + value;
            }
            case 16: {
                final Map.Entry entry = (Map.Entry)p;
                Intrinsics.checkNotNullParameter((Object)entry, "<destruct>");
                final Object key = entry.getKey();
                Intrinsics.checkNotNullExpressionValue(key, "component1(...)");
                final String s3 = (String)key;
                final Object count = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(count, "component2(...)");
                final Long n2 = (Long)count;
                final StringBuilder value;
                // StringsKt.first throws NoSuchElementException on an empty key. A key that starts
                // with a digit or a space is appended straight after the count, so key " px" with
                // count 3 gives "3 px". Any other key gets a separator text between the count and
                // the key.
                if (!Character.isDigit(StringsKt.first(s3)) && !StringsKt.startsWith(s3, " ", false)) {
                    value = new StringBuilder();
                    value.append(n2);
                    value.append(" \u5904");
                }
                else {
                    value = new StringBuilder();
                    value.append(n2);
                }
                return value.append(s3).toString();
            }
            case 17: {
                final IcoImage icoImage = (IcoImage)p;
                Intrinsics.checkNotNullParameter((Object)icoImage, "it");
                // Width and height are joined by a fixed separator, and kind 18 does the same for
                // IcoEntry.
                return icoImage.width + "\u00d7" + icoImage.height;
            }
            case 18: {
                final IcoEntry icoEntry = (IcoEntry)p;
                Intrinsics.checkNotNullParameter((Object)icoEntry, "it");
                return icoEntry.width + "\u00d7" + icoEntry.height;
            }
            case 19: {
                final NamedList list = (NamedList)p;
                Intrinsics.checkNotNullParameter((Object)list, "sheet");
                // Passes "+" and a kind-20 mapper, which turns each child integer n into the text
                // of n+1, so 0 becomes "1".
                final String pages = V1.l_2.x0(list.children, "+", null, null, new FormatMapper(20), 30);
                final int size = list.rows.size();
                return new StringBuilder().append(list.name).append("\uff08\u7b2c ").append(pages).append(" \u9875 ")
                        .append(size).append(" \u884c\uff09").toString();
            }
            case 20: {
                return String.valueOf(((Integer)p).intValue() + 1);
            }
            case 21: {
                final U1.h_2 pair3 = (U1.h_2)p;
                Intrinsics.checkNotNullParameter((Object)pair3, "<destruct>");
                // Keeps only the first 24 characters of the second value, and shorter strings are
                // kept whole.
                return (String)pair3.b + "\uff08\u539f\u6765\u5199\u7740\u300c" + StringsKt.take((String)pair3.i, 24) + "\u300d\uff09";
            }
            case 22: {
                final String s4 = (String)p;
                // Returns true only for the empty string. A null input throws from checkNotNull.
                Intrinsics.checkNotNull(s4);
                return s4.length() == 0;
            }
            case 23: {
                final int page = (Integer)p;
                // Page 0 gets its own fixed label. Any other value, negative included, is embedded
                // as it is.
                if (page == 0) {
                    return "\u6700\u524d\u9762";
                }
                return "\u7b2c " + page + " \u9875\u540e";
            }
            case 24: {
                // Same as kind 20. Integer.MAX_VALUE wraps to Integer.MIN_VALUE before conversion.
                return String.valueOf(((Integer)p).intValue() + 1);
            }
            case 25: {
                final Throwable throwable = (Throwable)p;
                Intrinsics.checkNotNullParameter((Object)throwable, "it");
                // Returns the next throwable in the cause chain, or null at its end; kind 26
                // repeats this.
                return throwable.getCause();
            }
            case 26: {
                final Throwable throwable2 = (Throwable)p;
                Intrinsics.checkNotNullParameter((Object)throwable2, "it");
                return throwable2.getCause();
            }
            case 27: {
                final Map.Entry entry = (Map.Entry)p;
                Intrinsics.checkNotNullParameter((Object)entry, "it");
                final Object key2 = entry.getKey();
                final Object value2 = entry.getValue();
                // String concatenation writes a null key or value as "null".
                return key2 + " " + value2 + " \u5f20";
            }
            case 28: {
                // Ignores its input and returns the same value every time.
                return U1.o_2.a;
            }
            default: {
                // Checks only that the input is a non-null FileType and returns TRUE.
                Intrinsics.checkNotNullParameter((Object)(FileType)p, "it");
                return Boolean.TRUE;
            }
        }
    }
}

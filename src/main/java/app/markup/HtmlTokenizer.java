/*
 * Converts an HTML string into a flat list of tokens in one left-to-right pass. Plain characters
 * and decoded entities collect in a shared buffer, and flushText turns that buffer into a TextNode
 * whenever another token is emitted and once more at the end. Comments, CDATA sections,
 * declarations and '<?' constructs become BogusToken. Tags closed by '>' become TagToken with a
 * lowercased name and an attribute map filled through parseAttributeValue. An opening raw-text
 * element captures everything up to its close tag as one RawTextToken. A '<' that does not start a
 * completed tag stays literal text.
 */
package app.markup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class HtmlTokenizer {
    /**
     * An opening tag with one of these names makes tokenize take everything up to the matching
     * close tag as a single RawTextToken instead of parsing the markup inside it.
     */
    public static final Set RAW_TEXT_ELEMENTS;
    public static final Set VOID_ELEMENTS;

    static {
        VOID_ELEMENTS = SetsKt.setOf(new String[]{"area", "base", "br", "col", "embed", "hr", "img", "input", "link", "meta", "param", "source", "track", "wbr"});
        RAW_TEXT_ELEMENTS = SetsKt.setOf(new String[]{"script", "style", "textarea", "title", "iframe", "noscript"});
    }

    /**
     * Turns pending text into one TextNode. An empty buffer adds nothing, so adjacent tags never
     * produce empty text tokens.
     */
    public static void flushText(ArrayList tokens, StringBuilder buf) {
        if (buf.length() == 0) {
            return;
        }
        String text2 = buf.toString();
        Intrinsics.checkNotNullExpressionValue(text2, "toString(...)");
        tokens.add(new TextNode(text2));
        // Clearing lets the same buffer be reused for the whole tokenize run.
        buf.setLength(0);
    }

    /**
     * Reads an attribute value starting at pos and returns the decoded value paired with the index
     * just past it, or null when no value can be read. With expectEquals, an '=' must follow after
     * optional whitespace; without it, an '=' at pos is skipped only if present. Double-quoted,
     * single-quoted and unquoted values are all entity-decoded with the shared state.
     */
    public static U1.h_2 parseAttributeValue(String source, int pos, boolean expectEquals, ParseState state) {
        if (expectEquals) {
            while (pos < source.length() && CharsKt.isWhitespace(source.charAt(pos))) {
                pos++;
            }
            Character it = StringsKt.getOrNull(source, pos);
            // No '=' means there is no value; the caller keeps the empty string it already stored
            // for the name.
            if (it == null || it != '=') {
                return null;
            }
            pos++;
        } else {
            Character it2 = StringsKt.getOrNull(source, pos);
            if (it2 != null && it2 == '=') {
                pos++;
            }
        }
        while (pos < source.length() && CharsKt.isWhitespace(source.charAt(pos))) {
            pos++;
        }
        // At end of input the quote is null and control falls to the unquoted branch, which
        // returns an empty value ending at pos.
        Character quote = StringsKt.getOrNull(source, pos);
        if (quote == null || quote != '\"') {
            if (quote != null && quote == '\'') {
                int pos2 = pos + 1;
                int end = r2.k_2.a0(source, quote, pos2, false, 4);
                // An unterminated single-quoted value fails the whole read rather than running to
                // the end of input.
                if (end < 0) {
                    return null;
                }
                String substring = source.substring(pos2, end);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                String decoded = HtmlEntities.decode(substring, state);
                // The next position is one past the closing quote. Example: a quote at 5 that
                // closes at 7 yields the text from 6 to 7 and the position 8.
                Integer valueOf = Integer.valueOf(end + 1);
                return new U1.h_2(decoded, valueOf);
            }
            // Unquoted value: runs until whitespace or '>'
            int j3 = pos;
            while (j3 < source.length() && !CharsKt.isWhitespace(source.charAt(j3)) && source.charAt(j3) != '>') {
                j3++;
            }
            String substring2 = source.substring(pos, j3);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            String decoded2 = HtmlEntities.decode(substring2, state);
            // The returned index points at the stopping whitespace or '>' itself, so the tag loop
            // still sees a '>' that ends the tag.
            Integer valueOf2 = Integer.valueOf(j3);
            return new U1.h_2(decoded2, valueOf2);
        }
        int pos3 = pos + 1;
        // Double-quoted value, handled the same way as the single-quoted one, including the null
        // result when unterminated.
        int j4 = r2.k_2.a0(source, quote, pos3, false, 4);
        if (j4 < 0) {
            return null;
        }
        String substring3 = source.substring(pos3, j4);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        String decoded3 = HtmlEntities.decode(substring3, state);
        Integer valueOf3 = Integer.valueOf(j4 + 1);
        return new U1.h_2(decoded3, valueOf3);
    }

    /**
     * Walks source with index i; each branch moves i forward past what it consumed and returns the
     * tokens in document order. The same state object is passed to every entity decode.
     */
    public static ArrayList tokenize(String source, ParseState state) {
        Intrinsics.checkNotNullParameter(source, "source");
        ArrayList tokens = new ArrayList<>();
        StringBuilder buf = new StringBuilder();
        int i = 0;
        while (i < source.length()) {
            char c = source.charAt(i);
            if (c != '<') {
                if (c == '&') {
                    // An entity reference is decoded straight into the text buffer; parseEntity
                    // also reports how many source characters to skip.
                    EntityResult d = HtmlEntities.parseEntity(source, i, state);
                    buf.append(d.text);
                    i += d.length;
                } else {
                    buf.append(c);
                    i++;
                }
            } else {
                int next = i + 1;
                Character next2 = StringsKt.getOrNull(source, next);
                // Both '<!' and '<?' come here; anything that is not a comment or CDATA section
                // runs to the next '>'.
                if ((next2 != null && next2 == '!') || (next2 != null && next2 == '?')) {
                    // Comments, CDATA sections and declarations become opaque tokens
                    if (source.startsWith("<!--", i)) {
                        // The search for '-->' starts after '<!--', so '<!-->' does not count as
                        // closed. An unclosed comment consumes the rest of the input.
                        int commentEnd = r2.k_2.b0(source, "-->", i + 4, false, 4);
                        commentEnd = commentEnd < 0 ? source.length() : commentEnd + 3;
                        flushText(tokens, buf);
                        String substring = source.substring(i, commentEnd);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        tokens.add(new BogusToken());
                        i = commentEnd;
                    } else if (source.startsWith("<![CDATA[", i)) {
                        // An unterminated CDATA section likewise consumes everything to the end of
                        // the input.
                        int cdataEnd = r2.k_2.b0(source, "]]>", i, false, 4);
                        cdataEnd = cdataEnd < 0 ? source.length() : cdataEnd + 3;
                        flushText(tokens, buf);
                        String substring2 = source.substring(i, cdataEnd);
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                        tokens.add(new BogusToken());
                        i = cdataEnd;
                    } else {
                        // Declarations and '<?' constructs end at the first '>', with no regard
                        // for quotes.
                        int declEnd = r2.k_2.a0(source, '>', i, false, 4);
                        declEnd = declEnd < 0 ? source.length() : declEnd + 1;
                        flushText(tokens, buf);
                        String substring3 = source.substring(i, declEnd);
                        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                        tokens.add(new BogusToken());
                        i = declEnd;
                    }
                } else if (next2 != null) {
                    // Only a letter or '/' after '<' can begin a tag; anything else leaves the '<'
                    // as text.
                    if (Character.isLetter(next2.charValue()) || next2.charValue() == '/') {
                        Character nextSlash = StringsKt.getOrNull(source, next);
                        boolean closing = nextSlash != null && nextSlash.charValue() == '/';
                        // For closing tags start skips the '/', so '</p>' yields the name p with
                        // closing set.
                        int start = closing ? i + 2 : next;
                        int k = start;
                        // The name runs over letters, digits and characters matched against
                        // "-:_.", and ends at the first other character.
                        while (k < source.length() && (
                                Character.isLetterOrDigit(source.charAt(k)) || r2.k_2.S("-:_.", source.charAt(k)))) {
                            k++;
                        }
                        // Stays null unless the tag is closed by '>'
                        U1.h_2 tagTok = null;
                        // An empty name, as in '</>' or '< ', leaves tagTok null so the '<' is
                        // kept as text.
                        if (k != start) {
                            String substring4 = source.substring(start, k);
                            Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
                            Locale locale = Locale.ROOT;
                            // Lowercasing with Locale.ROOT keeps the lookup in RAW_TEXT_ELEMENTS
                            // independent of the default locale.
                            String lowerCase = substring4.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                            // LinkedHashMap keeps attributes in source order; a repeated name
                            // overwrites the value but keeps its first position.
                            LinkedHashMap attrs = new LinkedHashMap();
                            int pos = k;
                            // Holds the most recent attribute name, so a detached '=' can still
                            // give that attribute a value.
                            String attrName = "";
                            while (true) {
                                if (pos < source.length()) {
                                    while (pos < source.length() && CharsKt.isWhitespace(source.charAt(pos))) {
                                        pos++;
                                    }
                                    if (pos >= source.length()) {
                                        break;
                                    }
                                    char c2 = source.charAt(pos);
                                    // '/' and ';' are skipped one at a time, which lets a
                                    // self-closing '<br/>' finish normally on its '>'.
                                    if (c2 != '/' && c2 != ';') {
                                        if (c2 == '=') {
                                            // A detached '=' as in 'a = 1' gives its value to the
                                            // previous name; with no previous name the value is
                                            // dropped. When no value can be read, two characters
                                            // are skipped.
                                            U1.h_2 r = parseAttributeValue(source, pos + 1, false, state);
                                            if (r != null && attrName.length() > 0) {
                                                attrs.put(attrName, r.b);
                                            }
                                            pos = r == null ? pos + 2 : ((Integer) r.i).intValue();
                                        } else if (c2 == '>') {
                                            // Only reaching '>' completes a tag; the pair holds
                                            // the token and the index just after the '>'.
                                            tagTok = new U1.h_2(new TagToken(lowerCase, attrs, closing), Integer.valueOf(pos + 1));
                                            break;
                                        } else {
                                            int pos2 = pos;
                                            while (pos2 < source.length() && !CharsKt.isWhitespace(source.charAt(pos2)) && source.charAt(pos2) != '=' && source.charAt(pos2) != '>' && source.charAt(pos2) != '/' && source.charAt(pos2) != ';') {
                                                pos2++;
                                            }
                                            if (pos2 == pos) {
                                                pos = pos2 + 1;
                                            } else {
                                                String substring5 = source.substring(pos, pos2);
                                                Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
                                                String lowerCase2 = substring5.toLowerCase(locale);
                                                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                                                attrName = lowerCase2;
                                                // The empty value is stored first so valueless
                                                // attributes such as disabled still appear in the
                                                // map.
                                                attrs.put(attrName, "");
                                                Character peek = StringsKt.getOrNull(source, pos2);
                                                if (peek != null && peek == '=') {
                                                    // If the value cannot be read, for example an
                                                    // unterminated quote, the empty value stays and
                                                    // scanning resumes at the '=', where the
                                                    // detached-'=' branch retries and skips two
                                                    // characters on failure.
                                                    U1.h_2 attrValue = parseAttributeValue(source, pos2, true, state);
                                                    if (attrValue == null) {
                                                        pos = pos2;
                                                    } else {
                                                        attrs.put(attrName, attrValue.b);
                                                        pos = ((Integer) attrValue.i).intValue();
                                                    }
                                                } else {
                                                    pos = pos2;
                                                }
                                            }
                                        }
                                    } else {
                                        pos++;
                                    }
                                } else {
                                    // Input ended before '>', so the tag is incomplete and tagTok
                                    // stays null.
                                    break;
                                }
                            }
                        }
                        if (tagTok != null) {
                            TagToken tag = (TagToken) tagTok.b;
                            // Text before the tag is flushed first so text and tag tokens keep
                            // source order.
                            flushText(tokens, buf);
                            i = ((Integer) tagTok.i).intValue();
                            // Closing tags and ordinary elements become TagToken; only an opening
                            // raw-text tag starts capture.
                            if (tag.closing || !RAW_TEXT_ELEMENTS.contains(tag.name)) {
                                tokens.add(tag);
                            } else {
                                // Raw text elements: everything up to the matching close tag is text
                                String closeProbe = "</" + tag.name;
                                int searchFrom = i;
                                int end;
                                boolean foundClose = false;
                                while (true) {
                                    if (searchFrom >= source.length()) {
                                        end = source.length();
                                        break;
                                    }
                                    // Case-insensitive search for '</name'. A match followed by a
                                    // letter or digit, such as '</scripts' while looking for
                                    // '</script', is passed over and the search goes on after it.
                                    int j = StringsKt.indexOf(source, closeProbe, searchFrom, true);
                                    if (j < 0) {
                                        // No matching close tag means the raw text runs to the end
                                        // of input.
                                        end = source.length();
                                        break;
                                    }
                                    searchFrom = j + closeProbe.length();
                                    if (searchFrom >= source.length() || !Character.isLetterOrDigit(source.charAt(searchFrom))) {
                                        end = j;
                                        foundClose = true;
                                        break;
                                    }
                                }
                                String substring6 = source.substring(i, end);
                                Intrinsics.checkNotNullExpressionValue(substring6, "substring(...)");
                                // Raw text is still entity-decoded, but markup inside it is not
                                // tokenized.
                                String decoded4 = HtmlEntities.decode(substring6, state);
                                tokens.add(new RawTextToken(tag.name, decoded4));
                                i = end;
                                if (foundClose) {
                                    // Skips the "</" prefix, the name, any whitespace and one more
                                    // character. For "</style>" that is 2 + 5 + 1 = 8 characters.
                                    i = "</".concat(tag.name).length() + i;
                                    while (i < source.length() && CharsKt.isWhitespace(source.charAt(i))) {
                                        i++;
                                    }
                                    // When the input ends right after the name this moves i past
                                    // the end, and the outer loop then stops.
                                    i++;
                                }
                            }
                        } else {
                            // Tag not closed by '>': the '<' becomes text and scanning restarts
                            // just after it, so what followed is read again as text.
                            buf.append(c);
                            i = next;
                        }
                    } else {
                        buf.append(c);
                        i = next;
                    }
                } else {
                    // A '<' at the very end of input is kept as text.
                    buf.append(c);
                    i = next;
                }
            }
        }
        // Trailing text is flushed so nothing left in the buffer is lost.
        flushText(tokens, buf);
        return tokens;
    }
}

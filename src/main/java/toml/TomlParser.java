/*
 * Turns text into JsonValue trees in two ways. An instance scans a single string from a moving
 * position, reading TOML values in mode 0 and a looser bracket-and-colon flow syntax in any other
 * mode. The static parse runs a line-based YAML reader over a whole document. YamlDocument walks
 * the block structure by indentation, sharing one line index and stop limit across its methods. It
 * joins each [ or { collection across lines and hands it to a mode-1 TomlParser that shares its
 * anchors map, so aliases resolve inside flow text. Errors carry the line number, and parseValue
 * rethrows whatever nested calls raise without wrapping it.
 */
package toml;

import app.json.JsonNull;
import app.json.JsonArray;
import app.json.JsonBoolean;
import app.json.JsonNumber;
import app.json.JsonObject;
import app.json.JsonString;
import app.json.JsonValue;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Parses a value out of one line of text, keeping track of the position reached. */
public final class TomlParser
  {
    /**
     * Index of the next unread char in text; each parse method leaves it just past what it
     * consumed, and YamlDocument.inline checks it afterwards to reject trailing content.
     */
    public int position;
    /**
     * 0 selects TOML value syntax in parseValue; any other value selects the flow syntax.
     */
    public final int mode;
    public final String text;
    /**
     * Used only in error messages.
     */
    public final int lineNumber;
    /** Anchors that a bare *name in flow syntax refers to, or null. */
    private Map anchors;

    /**
     * position starts at 0 and anchors at null, so a plain instance resolves no *name aliases.
     */
    public TomlParser(String text, int lineNumber, int mode)
      {
        this.mode = mode;
        this.text = text;
        this.lineNumber = lineNumber;
      } /*TomlParser*/

    public boolean consumeDelimiter(char delimChar)
        /* Skips spaces, then an expected , or the given closing delimiter.
          Returns true if the closing delimiter was consumed, false after
          a comma. Throws error if neither is found. */
      throws TomlSyntaxException
      {
        // Only spaces are skipped here, not tabs or newlines.
        this.skipSpaces();
        final Character ch = StringsKt.getOrNull(this.text, this.position);
        boolean closed = true;
        // Example: for text "1, 2]" with 1 already read, the ',' returns false so the caller reads
        // another element; at "]" it returns true and the caller's loop ends.
        if (ch != null && ch == ',')
          { // more to come
            this.position++;
            closed = false;
          }
        else if (ch != null && ch == delimChar)
          { // closed
            this.position++;
          }
        else /*error*/
          {
            throw new TomlSyntaxException
              (
                "第 " + this.lineNumber + " 行的 [ 或 { 里少了逗号或没配平"
              );
          } /*if*/
        return closed;
      } /*consumeDelimiter*/

    /** Parses a hex Unicode escape of the given length (4 or 8)
          starting at the current position, after the \\u or \\U. */
    public String parseUnicodeEscape
      (
        int numDigits
      )
      throws TomlValueException
      {
        if (this.position + numDigits > this.text.length())
          {
            throw new TomlValueException
              (
                "第 " + this.lineNumber + " 行：\\u 后面位数不够"
              );
          } /*if*/
        // For "00e9" this gives 233, which Character.toChars turns into a one-char string; codes
        // above 0xFFFF give a surrogate pair, and a value past 0x10FFFF makes toChars throw
        // IllegalArgumentException.
        final Integer codePoint =
            StringsKt.toIntOrNull
              (
                /*s =*/        this.text.substring
                  (
                    this.position, this.position + numDigits
                  ),
                /*radix =*/    16
              );
        if (codePoint == null)
          {
            throw new TomlValueException
              (
                "第 " + this.lineNumber + " 行：\\u 后面不是十六进制"
              );
          } /*if*/
        // position moves only on success, so after a failure it still points at the first hex
        // digit.
        this.position += numDigits;
        return new String(Character.toChars(codePoint));
      } /*parseUnicodeEscape*/

    /** Parses a TOML multi-line string, starting at its opening delimiter. */
    public String parseMultilineString
      (
        boolean isDoubleQuoted /* basic string has "\" escapes */
      )
      throws TomlValueException
      {
        final String delim = isDoubleQuoted ? "\"\"\"" : "'''";
        // Steps over the opening three quotes, which the caller has already matched.
        this.position += 3;
        // A newline right after the opening delimiter is dropped, so '''<newline>abc''' yields
        // "abc".
        if (this.position < this.text.length() && this.text.charAt(this.position) == '\n')
          {
            this.position++;
          } /*if*/
        // The first occurrence of the same delimiter ends the string, found by a plain text
        // search.
        int index = StringsKt.indexOf(this.text, delim, this.position, false);
        if (index < 0)
          {
            throw new TomlValueException
              (
                "第 " + this.lineNumber + " 行：多行字符串没有闭合"
              );
          } /*if*/
        String result = this.text.substring(this.position, index);
        // Resumes just past the closing three quotes.
        this.position = index + 3;
        // Example: "a \<newline>    b" becomes "a b", because the backslash, the line break and
        // the following indentation are removed while the space before the backslash stays.
        if (isDoubleQuoted)
          {
            /* replace end-of-line backslash followed by embedded newlines
               and indentation with nothing */
            result = Pattern.compile("\\\\[ \\t]*\\n[ \\t\\n]*").matcher(result).replaceAll("");
          } /*if*/
        // Only basic strings go through TomlCodec.unescape; literal strings keep their backslashes
        // as written.
        return isDoubleQuoted ? TomlCodec.unescape(result) : result;
      } /*parseMultilineString*/

    /** Parses a bare word or a single- or double-quoted string at the
      current position, after skipping spaces. A bare word ends at
      "," or "]" or "}", and, for a key, also at ":" followed by a space
      or the end of the text. Returns an empty string at the end of the text. */
    public String parseBareOrQuotedString
      (
        boolean isKey
      )
      throws TomlSyntaxException
      {
        this.skipSpaces();
        final Character firstChar = StringsKt.getOrNull(this.text, this.position);
        if (firstChar == null)
          {
            // Nothing is consumed at the end of the text, so the caller sees an empty word and its
            // own checks decide what follows.
            return "";
          } /*if*/
        final char quoteChar = firstChar;
        if (quoteChar == '"' || quoteChar == '\'')
          {
            final StringBuilder result = new StringBuilder();
            this.position++;
            while (this.position < this.text.length())
              {
                final char ch = this.text.charAt(this.position);
                if (ch == quoteChar)
                  {
                  /* a doubled single quote stands for one single quote */
                    if (quoteChar == '\'')
                      {
                        final Character nextCh = StringsKt.getOrNull(this.text, this.position + 1);
                        if (nextCh != null && nextCh == '\'')
                          {
                            result.append('\'');
                            this.position += 2;
                            continue;
                          } /*if*/
                      } /*if*/
                    this.position++;
                    // Double-quoted content is unescaped only after the closing quote is found, by
                    // TomlLiterals.unescape; single-quoted content is returned as collected.
                    return
                        quoteChar == '\'' ?
                            result.toString()
                        :
                            TomlLiterals.unescape(result.toString());
                  } /*if*/
                if (quoteChar == '"' && ch == '\\' && this.position + 1 < this.text.length())
                  { /* keep the escape, so an escaped quote does not end the string */
                    result.append(ch);
                    result.append(this.text.charAt(this.position + 1));
                    this.position += 2;
                  }
                else
                  {
                    result.append(ch);
                    this.position++;
                  } /*if*/
              } /*while*/
            // Reached when the text ends before the matching quote.
            throw new TomlSyntaxException
              (
                "第 " + this.lineNumber + " 行的引号没关上"
              );
          }
        else /*bare string*/
          {
            final StringBuilder result = new StringBuilder();
            while (this.position < this.text.length())
              {
                final char ch = this.text.charAt(this.position);
                // The delimiter is left unconsumed for consumeDelimiter to read.
                if (ch == ',' || ch == ']' || ch == '}')
                  {
                    break;
                  } /*if*/
                if (isKey && ch == ':')
                  {
                    // For keys, "a:b" keeps going because a letter follows the colon, while "a: b"
                    // or a trailing "a:" stops with position on the colon.
                    if (this.position + 1 >= this.text.length() || this.text.charAt(this.position + 1) == ' ')
                      {
                        break;
                      } /*if*/
                  } /*if*/
                result.append(ch);
                this.position++;
              } /*while*/
            // Surrounding whitespace is trimmed, so "x ," yields "x".
            return StringsKt.trim((CharSequence)result.toString()).toString();
          } /*if*/
      } /*parseBareOrQuotedString*/

    /**
     * Skips only ' '; skipWhitespace also skips tabs and, when asked, newlines.
     */
    public void skipSpaces()
      {
        while (this.position < this.text.length() && this.text.charAt(this.position) == ' ')
          {
            this.position++;
          } /*while*/
      } /*skipSpaces*/

    public void skipWhitespace
      (
      /* also skip newlines, as inside arrays and inline tables */
        boolean allowNewlines
      )
      {
        while
          (
                this.position < this.text.length()
            &&
                (
                    this.text.charAt(this.position) == ' '
                ||
                    this.text.charAt(this.position) == '\t'
                ||
                    allowNewlines && this.text.charAt(this.position) == '\n'
                )
          )
          {
            this.position++;
          } /*while*/
      } /*skipWhitespace*/

    /** Parses a value of any type: in TOML syntax for mode 0, otherwise in
      a flow syntax of [ ] arrays, { } tables with ":" after keys, and
      bare or quoted words. */
    public final JsonValue parseValue() throws TomlValueException
      {
        // Any Throwable from the branches, including checked exceptions of helper calls, is
        // rethrown unchanged through sneakyThrow.
        try
          {
            switch (this.mode)
              {
            case 0:
              {
                // Spaces and tabs are skipped but newlines are not, so reaching the end here means
                // nothing followed the equals sign.
                this.skipWhitespace(false);
                if (this.position >= this.text.length())
                  {
                    throw new TomlValueException
                      (
                        "第 " + this.lineNumber + " 行：等号后面没有值"
                      );
                  } /*if*/
                // The triple-quote checks come first; otherwise the single-line basic branch would
                // read the first two quotes of """ as an empty string.
                if (this.text.startsWith("\"\"\"", this.position))
                  {
                    return new JsonString(this.parseMultilineString(true));
                  }
                else if (this.text.startsWith("'''", this.position))
                  {
                    return new JsonString(this.parseMultilineString(false));
                  }
                else if (this.text.charAt(this.position) == '"') /* single line basic */
                  {
                    this.position++;
                    final StringBuilder result = new StringBuilder();
                    while (this.position < this.text.length())
                      {
                        // position advances as each char is read, so a return leaves it just after
                        // the closing quote.
                        final char ch = this.text.charAt(this.position++);
                        if (ch == '\n')
                          {
                            throw new TomlValueException
                              (
                                "第 " + this.lineNumber + " 行：单行字符串里不能换行（要换行用三个引号）"
                              );
                          } /*if*/
                        if (ch == '"')
                          {
                            return new JsonString(result.toString());
                          } /*if*/
                        if (ch == '\\')
                          {
                            if (this.position >= this.text.length())
                              {
                                throw new TomlValueException
                                  (
                                    "第 " + this.lineNumber + " 行：转义没写完"
                                  );
                              } /*if*/
                            // The char after the backslash picks the escape; u and U read 4 or 8
                            // hex digits through parseUnicodeEscape, which moves position itself.
                            final char next = this.text.charAt(this.position++);
                            final String escaped;
                            if (next == 'b')
                              {
                                escaped = "\b";
                              }
                            else if (next == 't')
                              {
                                escaped = "\t";
                              }
                            else if (next == 'n')
                              {
                                escaped = "\n";
                              }
                            else if (next == 'f')
                              {
                                escaped = "\f";
                              }
                            else if (next == 'r')
                              {
                                escaped = "\r";
                              }
                            else if (next == 'u')
                              {
                                escaped = this.parseUnicodeEscape(4);
                              }
                            else if (next == 'U')
                              {
                                escaped = this.parseUnicodeEscape(8);
                              }
                            else if (next == '"')
                              {
                                escaped = "\"";
                              }
                            else if (next == '\\')
                              {
                                escaped = "\\";
                              }
                            else
                              {
                                throw new TomlValueException
                                  (
                                    "第 " + this.lineNumber + " 行：不认识的转义 \\" + next
                                  );
                              } /*if*/
                            result.append(escaped);
                          }
                        else
                          {
                            result.append(ch);
                          } /*if*/
                      } /*while*/
                    throw new TomlValueException
                      (
                        "第 " + this.lineNumber + " 行：字符串没有闭合"
                      );
                  }
                else if (this.text.charAt(this.position) == '\'') /* single line literal */
                  {
                    // The pre-increment steps over the opening quote before the search; literal
                    // strings have no escapes, so the next ' ends the string.
                    final int end = StringsKt.indexOf(this.text, '\'', ++this.position, false);
                    if (end < 0)
                      {
                        throw new TomlValueException
                          (
                            "第 " + this.lineNumber + " 行：字符串没有闭合"
                          );
                      } /*if*/
                    final String result = this.text.substring(this.position, end);
                    // The search for the closing quote can run past line ends, so a newline inside
                    // is rejected only afterwards.
                    if (StringsKt.contains(result, '\n', false))
                      {
                        throw new TomlValueException
                          (
                            "第 " + this.lineNumber + " 行：单行字符串里不能换行"
                          );
                      } /*if*/
                    this.position = end + 1;
                    return new JsonString(result);
                  }
                else if (this.text.charAt(this.position) == '[') /* array value */
                  {
                    // Arrays may span lines because whitespace including newlines is skipped
                    // around each element; "[1, 2,]" is accepted, since after the last comma the
                    // loop checks for ] again.
                    this.position++;
                    final ArrayList<JsonValue> arrayValues = new ArrayList<>();
                    while (this.position < this.text.length())
                      {
                        this.skipWhitespace(true);
                        if (this.position >= this.text.length())
                            break;
                        if (this.text.charAt(this.position) == ']')
                          {
                            this.position++;
                            return new JsonArray(arrayValues);
                          } /*if*/
                        // Elements are parsed by a recursive call in the same mode, so arrays and
                        // inline tables can nest.
                        arrayValues.add(this.parseValue());
                        this.skipWhitespace(true);
                        if (this.position < this.text.length() && this.text.charAt(this.position) == ',')
                          {
                            this.position++;
                            continue;
                          } /*if*/
                        // Example: "[1 2]" reads 1, then finds 2 where a comma or ] must be, and
                        // throws.
                        if (this.position >= this.text.length() || this.text.charAt(this.position) != ']')
                          {
                            throw new TomlValueException
                              (
                                "第 " + this.lineNumber + " 行：数组里少了逗号或 ]"
                              );
                          } /*if*/
                        this.position++;
                        return new JsonArray(arrayValues);
                      } /*while*/
                    throw new TomlValueException
                      (
                        "第 " + this.lineNumber + " 行：数组没有闭合"
                      );
                  }
                else if (this.text.charAt(this.position) == '{') /* inline table value */
                  {
                    // Inline tables follow the same loop shape as arrays: whitespace including
                    // newlines is skipped, entries are separated by commas, and a closing } after
                    // a comma ends the table.
                    this.position++;
                    final LinkedHashMap<String, JsonValue> valueMap = new LinkedHashMap<>();
                    while (this.position < this.text.length())
                      {
                        this.skipWhitespace(true);
                        if (this.position >= this.text.length())
                            break;
                        if (this.text.charAt(this.position) == '}')
                          {
                            this.position++;
                            return new JsonObject(valueMap);
                          } /*if*/
                        /* scan for key name before = */
                        final int keyStart = this.position;
                        // The key text is everything up to the next =, which TomlCodec.splitKey
                        // then splits into dotted segments.
                        while
                          (
                                this.position < this.text.length()
                            &&
                                this.text.charAt(this.position) != '='
                          )
                          {
                            this.position++;
                          } /*while*/
                        if (this.position >= this.text.length())
                          {
                            throw new TomlValueException
                              (
                                "第 " + this.lineNumber + " 行：内联表里少了 ="
                              );
                          } /*if*/
                        final String keyText = this.text.substring
                          (
                            /*startIndex =*/  keyStart,
                            /*endIndex =*/    this.position
                          );
                        // For a.b.c the loop below walks through a and b, and c is stored last.
                        final ArrayList keyParts = TomlCodec.splitKey(this.lineNumber, keyText);
                        this.position++;
                        final JsonValue value = this.parseValue();
                        /* dotted keys go into nested tables, created as needed */
                        Map intoMap = valueMap;
                        // The nested map is the stored JsonObject's own fields map, so {a.b = 1,
                        // a.c = 2} creates a on the first entry, reuses it on the second and gives
                        // {a: {b: 1, c: 2}}.
                        for (Object key : keyParts.subList(0, keyParts.size() - 1))
                          {
                            final Object evalue = intoMap.get(key);
                            Map inner =
                                evalue instanceof JsonObject ?
                                    ((JsonObject)evalue).fields
                                :
                                    null;
                            if (inner != null)
                              {
                                intoMap = inner;
                              }
                            else if (evalue != null)
                              {
                                throw new TomlValueException
                                  (
                                    "第 " + this.lineNumber + " 行：内联表里「" + key + "」已经有值，不能再当表用"
                                  );
                              }
                            else
                              {
                                inner = new LinkedHashMap();
                                intoMap.put(key, new JsonObject((LinkedHashMap) inner));
                                intoMap = inner;
                              } /*if*/
                          } /*for*/
                        // A full key written twice is rejected; only the last segment is checked,
                        // inside the table the walk reached.
                        if (intoMap.containsKey(keyParts.get(keyParts.size() - 1)))
                          {
                            throw new TomlValueException
                              (
                                "第 " + this.lineNumber + " 行：内联表里「" + String.join(".", keyParts) + "」写了两次"
                              );
                          } /*if*/
                        intoMap.put(keyParts.get(keyParts.size() - 1), value);
                        this.skipWhitespace(true);
                        if (this.position < this.text.length() && this.text.charAt(this.position) == ',')
                          {
                            this.position++;
                            continue;
                          } /*if*/
                        if (this.position >= this.text.length() || this.text.charAt(this.position) != '}')
                          {
                            throw new TomlValueException
                              (
                                "第 " + this.lineNumber + " 行：内联表里少了逗号或 }"
                              );
                          } /*if*/
                        this.position++;
                        return new JsonObject(valueMap);
                      } /*while*/
                    throw new TomlValueException
                      (
                        "第 " + this.lineNumber + " 行：内联表没有闭合"
                      );
                  }
                else /* bare value: boolean, special float word, number or date/time */
                  {
                    final int start = this.position;
                    while (this.position < this.text.length())
                      {
                        final char ch = this.text.charAt(this.position);
                        // A bare token ends at a delimiter, a #, a newline or any whitespace, so
                        // "1 # note" yields "1".
                        if (ch == ',' || ch == ']' || ch == '}' || ch == '#' || ch == '\n' || kotlin.text.CharsKt.isWhitespace(ch))
                            break;
                        this.position++;
                      } /*while*/
                    final String token = this.text.substring(start, this.position);
                    if (token.length() == 0)
                      {
                        throw new TomlValueException
                          (
                            "第 " + this.lineNumber + " 行：这里该有一个值"
                          );
                      } /*if*/
                    if (token.equals("true"))
                      {
                        return new JsonBoolean(true);
                      } /*if*/
                    if (token.equals("false"))
                      {
                        return new JsonBoolean(false);
                      } /*if*/
                    // The special float words come back unchanged as strings, not numbers.
                    switch (token)
                      {
                    case "inf":
                    case "nan":
                    case "+inf":
                    case "+nan":
                    case "-inf":
                    case "-nan":
                        return new JsonString(token);
                    default:
                      {
                        // Underscores are removed before any test, so 1_000 is checked as 1000;
                        // the floatRegex.e test runs before the integer test.
                        final String cleaned = StringsKt.replace(token, "_", "", false);
                        if (TomlCodec.floatRegex.e(cleaned))
                          {
                            // A float is kept as its cleaned text in a JsonString rather than
                            // converted.
                            return new JsonString(cleaned);
                          } /*if*/
                        if (TomlCodec.integerRegex.d(cleaned) != null)
                          {
                            // The sign is split off and applied after parsing, so -0x10 gives sign
                            // -1 and "0x10" parses in base 16 to 16, stored as -16.
                            final long sign = StringsKt.startsWith(cleaned, "-", false) ? -1L : 1L;
                            final String intCleaned = StringsKt.removePrefix(StringsKt.removePrefix(cleaned, "+"), "-");
                            final Long num;
                            if (StringsKt.startsWith(intCleaned, "0x", false))
                              {
                                num = StringsKt.toLongOrNull(intCleaned.substring(2), 16);
                              }
                            else if (StringsKt.startsWith(intCleaned, "0o", false))
                              {
                                num = StringsKt.toLongOrNull(intCleaned.substring(2), 8);
                              }
                            else if (StringsKt.startsWith(intCleaned, "0b", false))
                              {
                                num = StringsKt.toLongOrNull(intCleaned.substring(2), 2);
                              }
                            else
                              {
                                num = StringsKt.toLongOrNull(intCleaned, 10);
                              } /*if*/
                            // null covers digits that are invalid for the base and values too
                            // large for a long, such as 9223372036854775808.
                            if (num == null)
                              {
                                throw new TomlValueException
                                  (
                                    "第 " + this.lineNumber + " 行：整数「" + token + "」太大或写得不对"
                                  );
                              } /*if*/
                            // Stored as decimal text, so hex, octal and binary input comes out in
                            // base 10.
                            return new JsonNumber(String.valueOf(sign * num));
                          } /*if*/
                        // Bare tokens that are neither boolean, number nor date or time are
                        // rejected here, and the message tells the user to quote strings.
                        if (!TomlCodec.dateTimeRegex.e(cleaned))
                          {
                            throw new TomlValueException
                              (
                                "第 " + this.lineNumber + " 行：认不出的值「" + token + "」" +
                                "（字符串要加引号；TOML 没有裸的日期以外的词）"
                              );
                          } /*if*/
                        return new JsonString(cleaned);
                      }
                      } /*switch*/
                  } /*if*/
              }
            // Flow syntax, used for every mode other than 0.
            default:
              {
                this.skipSpaces();
                final Character ch = StringsKt.getOrNull(this.text, this.position);
                if (ch != null && ch == '[')
                  {
                    this.position++;
                    final ArrayList<JsonValue> arrayValues = new ArrayList<>();
                    // Only spaces are skipped inside flow collections; YamlDocument.inline has
                    // already joined multi-line flow text into one line with spaces.
                    this.skipSpaces();
                    final Character next = StringsKt.getOrNull(this.text, this.position);
                    if (next != null && next == ']')
                      {
                        this.position++;
                      }
                    else
                      {
                        // At least one element is read after a non-empty [, then consumeDelimiter
                        // chooses between another element and the end: "[a, b]" reads a, sees ',',
                        // reads b and stops at ']'.
                        do
                          {
                            arrayValues.add(this.parseValue());
                          }
                        while (!this.consumeDelimiter(']'));
                      } /*if*/
                    return new JsonArray(arrayValues);
                  }
                else if (ch != null && ch == '{')
                  {
                    this.position++;
                    final LinkedHashMap<String, JsonValue> valueMap = new LinkedHashMap<>();
                    this.skipSpaces();
                    final Character next = StringsKt.getOrNull(this.text, this.position);
                    if (next != null && next == '}')
                      {
                        this.position++;
                      }
                    else
                      {
                        do
                          {
                            // isKey lets a bare key stop at ": "; the key is then passed through
                            // TomlLiterals.normalizeKey.
                            final String key = TomlLiterals.normalizeKey(this.parseBareOrQuotedString(true));
                            this.skipSpaces();
                            final Character separator = StringsKt.getOrNull(this.text, this.position);
                            if (separator == null || separator != ':')
                              {
                                throw new TomlSyntaxException
                                  (
                                    "第 " + this.lineNumber + " 行的 { 里键后面少了冒号"
                                  );
                              } /*if*/
                            this.position++;
                            // put without a check means a repeated key replaces its earlier value.
                            valueMap.put(key, this.parseValue());
                          }
                        while (!this.consumeDelimiter('}'));
                      } /*if*/
                    return new JsonObject(valueMap);
                  }
                else /*bare word or quoted string*/
                  {
                    final String result = this.parseBareOrQuotedString(false);
                    // ch is the first char seen before parsing, so a quoted value stays a string
                    // even when it reads like a number or an alias.
                    if (ch != null && (ch == '"' || ch == '\''))
                        return new JsonString(result);
                    // An unquoted *name resolves only when anchors holds that name; otherwise the
                    // text, asterisk included, goes to TomlLiterals.toJsonValue.
                    if (this.anchors != null && result.startsWith("*") && this.anchors.containsKey(result.substring(1)))
                        return (JsonValue) this.anchors.get(result.substring(1));
                    return TomlLiterals.toJsonValue(result);
                  } /*if*/
              }
              } /*switch*/
          }
        catch (Throwable error)
          {
            // Callers that catch TomlValueException or TomlSyntaxException receive the original
            // exception object even though only one type is declared.
            throw sneakyThrow(error);
          } /*try*/
      } /*parseValue*/

    /* lets a TomlSyntaxException from nested parsing pass on undeclared */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
      {
        // The unchecked cast lets a checked exception leave a method that does not declare it; the
        // return type only lets callers write throw.
        throw (T)thrown;
      } /*sneakyThrow*/

    /** A line of the form 「key: value」 or 「key:」 (the key plain or quoted). */
    public static final kotlin.text.Regex keyValuePattern =
        new kotlin.text.Regex("(\"[^\"]*\"|'[^']*'|[^\\s\\[\\]{}#,\"'?:-][^#]*?|-\\S[^#]*?)\\s*:(\\s.*)?");

    /** A line of the form 「- item」 or a lone 「-」. */
    public static final kotlin.text.Regex listItemPattern = new kotlin.text.Regex("-(\\s.*)?");

    /** line without its comment: a # at the start or after a blank, outside quotes. */
    public static String removeComment(String line)
      {
        // quote holds the open quote char, or 0 when outside quotes.
        char quote = 0;
        for (int i = 0; i < line.length(); i++)
          {
            final char ch = line.charAt(i);
            // A quote opens only at the start or after a space, tab, [, {, comma, colon or dash,
            // so the apostrophe in it's starts no quoted span.
            if (quote != 0)
              {
                // Inside double quotes a backslash skips the next char, so an escaped quote does
                // not close the span; single quotes take no escapes.
                if (ch == '\\' && quote == '"')
                    i++;
                else if (ch == quote)
                    quote = 0;
              }
            else if ((ch == '"' || ch == '\'') && (i == 0 || " \t[{,:-".indexOf(line.charAt(i - 1)) >= 0))
                quote = ch;
            else if (ch == '#' && (i == 0 || line.charAt(i - 1) == ' ' || line.charAt(i - 1) == '\t'))
                return line.substring(0, i);
          } /*for*/
        // Example: "a: 'x # y' # note" loses only the part from the second #, because the first
        // lies inside quotes; the trailing space stays.
        return line;
      } /*removeComment*/

    /**
     * The first YAML document of text as a JSON tree: block mappings and sequences by indentation,
     * flow [ ] and { } collections, plain, quoted and block (| >) scalars, anchors, aliases and
     * << merges. Later documents (after ---) are ignored.
     */
    public static JsonValue parse(String text) throws TomlSyntaxException
      {
        // Each call builds a new YamlDocument, so anchors never carry over between calls.
        return new YamlDocument(text).document();
      } /*parse*/

    /**
     * Holds the state of one YAML parse: node dispatches on the next content line, sequence and
     * mapping recurse through node, and inline reads scalars and flow text, all advancing the
     * shared index.
     */
    private static final class YamlDocument
      {
        /**
         * Entries may be rewritten while parsing, by document and sequence, so the array belongs
         * to this one parse.
         */
        final String[] lines;
        /**
         * Shared with each flow parser so *name works inside [ ] and { }; a later anchor with the
         * same name replaces the earlier one.
         */
        final Map anchors = new LinkedHashMap();
        /**
         * Next line to read; each parsing method leaves it just past the lines it consumed.
         */
        int index;
        /**
         * Exclusive end of the first document, set by document; next and the multi-line flow and
         * quote readers stop there.
         */
        int limit;

        YamlDocument(String text)
          {
            // CRLF and lone CR become LF and a leading byte-order mark is dropped; split with
            // limit -1 keeps trailing empty lines.
            String normalized = text.replace("\r\n", "\n").replace('\r', '\n');
            if (normalized.startsWith("\uFEFF"))
                normalized = normalized.substring(1);
            this.lines = normalized.split("\n", -1);
          } /*YamlDocument*/

        JsonValue document() throws TomlSyntaxException
          {
            // Leading blank, comment and % directive lines come before the document start.
            while (index < lines.length && (blank(lines[index]) || lines[index].startsWith("%")))
                index++;
            // A --- line followed by content, like "--- [1, 2]", is rewritten to that content so
            // it parses as the root value.
            if (index < lines.length && (lines[index].equals("---") || lines[index].startsWith("--- ")))
              {
                final String rest = removeComment(lines[index].substring(3)).trim();
                if (rest.isEmpty())
                    index++;
                else
                    lines[index] = rest;
              } /*if*/
            limit = lines.length;
            // The search starts after index so the opening --- is not taken as the end; the next
            // ---, "--- x" or ... line closes the first document.
            for (int i = index + 1; i < lines.length; i++)
              {
                if (lines[i].equals("---") || lines[i].startsWith("--- ") || lines[i].equals("..."))
                  {
                    limit = i;
                    break;
                  } /*if*/
              } /*for*/
            // Parent -1 lets a root at indent 0 qualify; an empty document yields
            // JsonNull.INSTANCE.
            final JsonValue value = node(-1);
            // A content line left before limit sat at an indent that no open node accepted.
            final int left = next();
            if (left >= 0)
                throw error(left, "缩进对不上（比上面的层次浅或深得没有来由）");
            return value;
          } /*document*/

        /**
         * line is zero-based, so 1 is added for the message.
         */
        TomlSyntaxException error(int line, String what)
          {
            return new TomlSyntaxException("第 " + (line + 1) + " 行" + what);
          } /*error*/

        static boolean blank(String line)
          {
            final String trimmed = line.trim();
            // A line counts as blank when only whitespace or a # comment remains after trimming.
            return trimmed.isEmpty() || trimmed.startsWith("#");
          } /*blank*/

        int indentOf(int line) throws TomlSyntaxException
          {
            final String text = lines[line];
            int count = 0;
            while (count < text.length() && text.charAt(count) == ' ')
                count++;
            // A tab right after the leading spaces is rejected; tabs later in the line are
            // allowed.
            if (count < text.length() && text.charAt(count) == '\t')
                throw error(line, "用 Tab 缩进了，YAML 只认空格");
            return count;
          } /*indentOf*/

        /** The next line with content at or after index, or -1. */
        int next()
          {
            // index is not moved, so callers can look at the next content line before deciding to
            // consume it.
            int at = index;
            while (at < limit && blank(lines[at]))
                at++;
            return at < limit ? at : -1;
          } /*next*/

        static boolean isItem(String content)
          {
            // A dash counts only when alone or followed by a space or tab, so "-1" and "--" are
            // plain scalars.
            return content.equals("-") || content.startsWith("- ") || content.startsWith("-\t");
          } /*isItem*/

        /** key and the raw text after its colon, or null when content is not a mapping entry. */
        static String[] keyLine(String content)
          {
            // Flow collections and comments never start a key line.
            if (content.isEmpty() || content.charAt(0) == '[' || content.charAt(0) == '{' || content.charAt(0) == '#')
                return null;
            int colon;
            String key;
            final char first = content.charAt(0);
            if (first == '"' || first == '\'')
              {
                // Scans to the closing quote: a backslash inside double quotes skips two chars,
                // and '' inside single quotes stands for one quote.
                int end = 1;
                while (end < content.length())
                  {
                    final char ch = content.charAt(end);
                    if (first == '"' && ch == '\\')
                        end += 2;
                    else if (ch == first && first == '\'' && end + 1 < content.length() && content.charAt(end + 1) == '\'')
                        end += 2;
                    else if (ch == first)
                        break;
                    else
                        end++;
                  } /*while*/
                // An unclosed quote, or one not followed by spaces and a colon, makes the line a
                // quoted scalar instead of a key line.
                if (end >= content.length())
                    return null;
                final String inner = content.substring(1, end);
                key = first == '"' ? TomlLiterals.unescape(inner) : inner.replace("''", "'");
                colon = end + 1;
                while (colon < content.length() && content.charAt(colon) == ' ')
                    colon++;
                if (colon >= content.length() || content.charAt(colon) != ':')
                    return null;
              }
            else
              {
                colon = -1;
                for (int i = 0; i < content.length(); i++)
                  {
                    final char ch = content.charAt(i);
                    // A comment that begins before any key colon means the line has no key: "a #
                    // b: c" returns null.
                    if (ch == '#' && i > 0 && (content.charAt(i - 1) == ' ' || content.charAt(i - 1) == '\t'))
                        return null;
                    // The colon must be followed by a space, a tab or the line end, so "a:b" is a
                    // plain scalar while "a: b" and "a:" are entries.
                    if (ch == ':' && (i + 1 == content.length() || content.charAt(i + 1) == ' ' || content.charAt(i + 1) == '\t'))
                      {
                        colon = i;
                        break;
                      } /*if*/
                  } /*for*/
                // colon 0 is an empty key, as in ": x", and is not accepted.
                if (colon <= 0)
                    return null;
                key = TomlLiterals.normalizeKey(content.substring(0, colon));
              } /*if*/
            // Matters for quoted keys: "'k':x" is rejected in the same way as a bare key whose
            // colon has no space after it.
            if (colon + 1 < content.length() && content.charAt(colon + 1) != ' ' && content.charAt(colon + 1) != '\t')
                return null;
            // The raw remainder keeps its leading space and any comment; callers strip those.
            return new String[] {key, content.substring(colon + 1)};
          } /*keyLine*/

        /** The block node more indented than parent that starts at the next content line. */
        JsonValue node(int parent) throws TomlSyntaxException
          {
            // JsonNull stands for an absent child, as after "key:" with nothing more indented
            // below it.
            final int at = next();
            if (at < 0 || indentOf(at) <= parent)
                return JsonNull.INSTANCE;
            final int indent = indentOf(at);
            final String content = lines[at].substring(indent);
            // The first content line's shape picks sequence, mapping or a scalar or flow value;
            // for the last case index is set to that line, since inline reads from it.
            if (isItem(content))
                return sequence(indent);
            if (keyLine(content) != null)
                return mapping(indent);
            index = at;
            return inline(content, parent);
          } /*node*/

        /**
         * Collects items at exactly this indent; a line at another indent, or one not starting
         * with a dash, ends the list and is left for the caller.
         */
        JsonValue sequence(int indent) throws TomlSyntaxException
          {
            final ArrayList items = new ArrayList();
            while (true)
              {
                final int at = next();
                if (at < 0 || indentOf(at) != indent || !isItem(lines[at].substring(indent)))
                    break;
                // rest keeps its spacing after the dash so the column of nested content can be
                // found.
                String rest = lines[at].substring(indent + 1);
                String content = removeComment(rest).trim();
                String anchor = null;
                // The &name is blanked out, not removed, so columns stay intact: with rest " &a x:
                // 1", end is 3 and rest becomes "    x: 1", leaving x at its original column.
                if (content.startsWith("&"))
                  {
                    final int space = content.indexOf(' ');
                    anchor = space < 0 ? content.substring(1) : content.substring(1, space);
                    final int end = rest.indexOf('&') + 1 + anchor.length();
                    rest = " ".repeat(end) + rest.substring(end);
                    content = removeComment(rest).trim();
                  } /*if*/
                // A bare dash puts the item on the following lines, at any indent deeper than the
                // dash.
                if (content.isEmpty())
                  {
                    index = at + 1;
                    items.add(node(indent));
                  }
                else
                  {
                    // column is where the value text starts in the line; "  - a: 1" at indent 2
                    // gives column 4.
                    final int column = indent + 1 + (rest.length() - rest.stripLeading().length());
                    final String value = rest.stripLeading();
                    if (isItem(value) || keyLine(value) != null)
                      {
                        // The dash is blanked out of the line so a nested mapping or sequence
                        // starts at column and the item's later keys line up with it; node(column
                        // - 1) then accepts exactly that indent.
                        lines[at] = " ".repeat(column) + value;
                        index = at;
                        items.add(node(column - 1));
                      }
                    else
                      {
                        index = at;
                        // A scalar or flow value here may continue on lines deeper than the dash.
                        items.add(inline(value, indent));
                      } /*if*/
                  } /*if*/
                // The anchor is registered only after the item is built, so an alias inside the
                // item cannot find it.
                if (anchor != null)
                    anchors.put(anchor, items.get(items.size() - 1));
              } /*while*/
            return new JsonArray(items);
          } /*sequence*/

        /**
         * Reads entries at exactly this indent; a line at another indent or a dash at this indent
         * ends the mapping and is left for the caller.
         */
        JsonValue mapping(int indent) throws TomlSyntaxException
          {
            final LinkedHashMap fields = new LinkedHashMap();
            while (true)
              {
                final int at = next();
                if (at < 0 || indentOf(at) != indent)
                    break;
                final String content = lines[at].substring(indent);
                if (isItem(content))
                    break;
                // "? " complex keys are refused outright.
                if (content.startsWith("? "))
                    throw error(at, "用了 ? 复杂键，这里不支持");
                final String[] entry = keyLine(content);
                if (entry == null)
                    throw error(at, "不是「键: 值」的写法");
                String rest = entry[1];
                String anchor = null;
                String stripped = removeComment(rest).trim();
                // An &name before the value is recorded and cut off; rest becomes the text after
                // it, with the comment already removed.
                if (stripped.startsWith("&"))
                  {
                    final int space = stripped.indexOf(' ');
                    anchor = space < 0 ? stripped.substring(1) : stripped.substring(1, space);
                    rest = space < 0 ? "" : stripped.substring(space + 1);
                    stripped = rest.trim();
                  } /*if*/
                // A !tag is dropped up to its first space and has no effect on the value.
                if (stripped.startsWith("!"))
                  {
                    final int space = stripped.indexOf(' ');
                    rest = space < 0 ? "" : stripped.substring(space + 1);
                    stripped = rest.trim();
                  } /*if*/
                JsonValue value;
                // For an empty value, "key:" followed by "- x" at the same indent reads as a
                // sequence value, the compact YAML form; otherwise a deeper block is read, or
                // JsonNull when there is none.
                if (stripped.isEmpty())
                  {
                    index = at + 1;
                    final int following = next();
                    value =
                        following >= 0 && indentOf(following) == indent && isItem(lines[following].substring(indent)) ?
                            sequence(indent)
                        :
                            node(indent);
                  }
                else
                  {
                    // index stays on this line because inline reads from it and may continue onto
                    // deeper lines.
                    index = at;
                    value = inline(rest, indent);
                  } /*if*/
                if (anchor != null)
                    anchors.put(anchor, value);
                // A << key with a mapping, or a list of mappings, merges their fields with
                // putIfAbsent, so keys already present win and earlier list entries win over later
                // ones; keys written after the merge use put and replace merged values.
                if (entry[0].equals("<<") && (value instanceof JsonObject || value instanceof JsonArray))
                  {
                    for (Object source : value instanceof JsonObject ? java.util.List.of(value) : value.getItems())
                        for (Object field : ((JsonValue) source).getFields().entrySet())
                            fields.putIfAbsent(((Map.Entry) field).getKey(), ((Map.Entry) field).getValue());
                  }
                else
                    fields.put(entry[0], value);
              } /*while*/
            return new JsonObject(fields);
          } /*mapping*/

        /** The value written after a key or dash on line index; may run over lines more indented than owner. */
        JsonValue inline(String raw, int owner) throws TomlSyntaxException
          {
            // at is the line being read; every branch moves index past the lines it used.
            final int at = index;
            final String text = raw.trim();
            // Callers pass text that is non-empty after trimming, so charAt(0) has a char to read.
            final char first = text.charAt(0);
            // An alias returns the anchored JsonValue object itself, so that object can appear at
            // several places in the tree.
            if (first == '*')
              {
                index = at + 1;
                final String name = removeComment(text).trim().substring(1);
                if (!anchors.containsKey(name))
                    throw error(at, "引用的锚点 &" + name + " 在前面没有定义");
                return (JsonValue) anchors.get(name);
              } /*if*/
            // A header such as |- or >2 goes to block, which reads the lines that follow.
            if (first == '|' || first == '>')
              {
                index = at + 1;
                return new JsonString(block(removeComment(text).trim(), owner));
              } /*if*/
            if (first == '[' || first == '{')
              {
                final StringBuilder flow = new StringBuilder(removeComment(text).trim());
                // Lines are appended with their comments removed until the brackets balance: "[1,"
                // followed by "2]" joins to "[1, 2]" and depth returns to 0.
                while (depth(flow) > 0)
                  {
                    if (++index >= limit)
                        throw error(at, "的 " + first + " 没有配平");
                    flow.append(' ').append(removeComment(lines[index]).trim());
                  } /*while*/
                index++;
                // at + 1 gives the flow parser a one-based line number, and mode 1 selects the
                // flow syntax.
                final TomlParser parser = new TomlParser(flow.toString().trim(), at + 1, 1);
                parser.anchors = anchors;
                final JsonValue value;
                try
                  {
                    value = parser.parseValue();
                  }
                catch (TomlValueException failed)
                  {
                    // A value error from the flow parser is rethrown as TomlSyntaxException with
                    // the same message, since inline declares only that type.
                    throw new TomlSyntaxException(failed.getMessage());
                  } /*try*/
                parser.skipSpaces();
                // Text left after the closing bracket, such as "[1] x", is an error.
                if (parser.position < parser.text.length())
                    throw error(at, "的 " + first + " 后面还有多余的内容");
                return value;
              } /*if*/
            // Quoted scalars may span lines: each continuation line is trimmed and joined by one
            // space, while an empty line adds a newline; "\"a" then "b\"" yields "a b".
            if (first == '"' || first == '\'')
              {
                final StringBuilder body = new StringBuilder();
                String part = text.substring(1);
                int line = at;
                while (true)
                  {
                    int end = -1;
                    for (int i = 0; i < part.length(); i++)
                      {
                        final char ch = part.charAt(i);
                        // These skips keep an escaped double quote or a doubled single quote from
                        // closing the scalar.
                        if (first == '"' && ch == '\\')
                            i++;
                        else if (ch == first && first == '\'' && i + 1 < part.length() && part.charAt(i + 1) == '\'')
                            i++;
                        else if (ch == first)
                          {
                            end = i;
                            break;
                          } /*if*/
                      } /*for*/
                    if (end >= 0)
                      {
                        body.append(part, 0, end);
                        // Only a comment may follow the closing quote.
                        if (!removeComment(part.substring(end + 1)).trim().isEmpty())
                            throw error(line, "的引号后面还有多余的内容");
                        break;
                      } /*if*/
                    body.append(part.trim().isEmpty() ? "\n" : part.stripTrailing());
                    if (++line >= limit)
                        throw error(at, "的引号没关上");
                    part = lines[line].trim();
                    if (!part.isEmpty() && body.length() > 0 && body.charAt(body.length() - 1) != '\n')
                        body.append(' ');
                  } /*while*/
                index = line + 1;
                final String inner = body.toString();
                // Double-quoted text is unescaped after the lines are joined; in single-quoted
                // text '' turns into '.
                return new JsonString(first == '"' ? TomlLiterals.unescape(inner) : inner.replace("''", "'"));
              } /*if*/
            // Plain scalar: later lines indented deeper than owner continue it, joined by single
            // spaces, so "a" then "  b" under a key at indent 0 gives "a b".
            final StringBuilder plain = new StringBuilder(removeComment(text).trim());
            index = at + 1;
            while (true)
              {
                final int following = next();
                if (following < 0 || indentOf(following) <= owner)
                    break;
                final String more = lines[following].trim();
                // A continuation line shaped like an entry or an item is rejected instead of being
                // folded into the scalar.
                if (isItem(more) || keyLine(more) != null)
                    throw error(following, "缩进多了：上一行的值已经写完，这一行接不上");
                plain.append(' ').append(removeComment(more).trim());
                index = following + 1;
              } /*while*/
            // The joined text is typed by TomlLiterals.toJsonValue, the same call used for
            // unquoted flow words.
            return TomlLiterals.toJsonValue(plain.toString());
          } /*inline*/

        /**
         * Net count of open [ and { outside quotes; a quote opens under the same rule as in
         * removeComment, minus the dash.
         */
        static int depth(CharSequence flow)
          {
            int depth = 0;
            char quote = 0;
            for (int i = 0; i < flow.length(); i++)
              {
                final char ch = flow.charAt(i);
                if (quote != 0)
                  {
                    if (ch == '\\' && quote == '"')
                        i++;
                    else if (ch == quote)
                        quote = 0;
                  }
                else if ((ch == '"' || ch == '\'') && (i == 0 || " \t[{,:".indexOf(flow.charAt(i - 1)) >= 0))
                    quote = ch;
                else if (ch == '[' || ch == '{')
                    depth++;
                else if (ch == ']' || ch == '}')
                    depth--;
              } /*for*/
            return depth;
          } /*depth*/

        /** A | or > block scalar under owner, its header already read. */
        String block(String header, int owner) throws TomlSyntaxException
          {
            // | keeps line breaks; > folds lines into spaces.
            final boolean literal = header.charAt(0) == '|';
            // Chomping: - drops the final newline, + keeps every trailing blank line, and
            // otherwise one newline is kept.
            final char chomp = header.indexOf('-') >= 0 ? '-' : header.indexOf('+') >= 0 ? '+' : ' ';
            int indent = -1;
            // An indent digit counts from owner, floored at 0, so |2 under owner 0 gives indent 2.
            for (int i = 1; i < header.length(); i++)
                if (Character.isDigit(header.charAt(i)))
                    indent = Math.max(owner, 0) + (header.charAt(i) - '0');
            final ArrayList content = new ArrayList();
            while (index < limit)
              {
                final String line = lines[index];
                // Whitespace-only lines are kept as empty entries; trailing ones are trimmed
                // further down unless + asks for them.
                if (line.trim().isEmpty())
                  {
                    content.add("");
                    index++;
                    continue;
                  } /*if*/
                int spaces = 0;
                while (spaces < line.length() && line.charAt(spaces) == ' ')
                    spaces++;
                // Without a digit, the first content line's spaces set the indent for the whole
                // block.
                if (indent < 0)
                    indent = spaces;
                // A line less indented than the block, or not deeper than owner, ends the scalar
                // and stays for the caller.
                if (spaces < indent || spaces <= owner)
                    break;
                // Spaces beyond indent stay as leading spaces of the line.
                content.add(line.substring(indent));
                index++;
              } /*while*/
            // last excludes trailing empty lines, which only + chomping adds back.
            int last = content.size();
            while (last > 0 && ((String) content.get(last - 1)).isEmpty())
                last--;
            final StringBuilder out = new StringBuilder();
            for (int i = 0; i < last; i++)
              {
                final String line = (String) content.get(i);
                if (i > 0)
                  {
                    final String previous = (String) content.get(i - 1);
                    // When folding, a line joins the previous one with a space unless either is
                    // empty or starts with a space; > with "a", "b", "" and "c" gives "a b\nc".
                    if (literal || previous.isEmpty() || line.startsWith(" ") || previous.startsWith(" "))
                        out.append('\n');
                    else if (!line.isEmpty())
                        out.append(' ');
                  } /*if*/
                out.append(line);
              } /*for*/
            // Clip and keep add one newline after non-empty content, so a block of only blank
            // lines gives the empty string unless + adds its newlines.
            if (chomp != '-' && last > 0)
                out.append('\n');
            // + appends one newline for each trailing blank line.
            if (chomp == '+')
                for (int i = last; i < content.size(); i++)
                    out.append('\n');
            return out.toString();
          } /*block*/
      } /*YamlDocument*/

  } /*TomlParser*/

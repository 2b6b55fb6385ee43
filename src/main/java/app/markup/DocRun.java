/*
 * Holds one run of text with five style flags and an optional link, with value equality over all
 * seven fields. The mask constructor and the static DocRun method both build on the full
 * constructor, the second copying fields from an existing run.
 */
package app.markup;

import kotlin.jvm.internal.Intrinsics;

public final class DocRun {
    public final boolean bold;
    public final boolean italic;
    public final String link;
    public final boolean mono;
    public final boolean strike;
    public final String text;
    public final boolean underline;

    // Bits in mask select defaults: 2 for bold, 16 for mono.
    public DocRun(String text, boolean bold, boolean mono, int mask) {
        // Mask 18 clears both bold and mono, and mask 0 keeps them as passed; italic, strike and
        // underline are always false and link always null here.
        this(text, (mask & 2) != 0 ? false : bold, false, false, (mask & 16) != 0 ? false : mono, false, null);
    }

    public DocRun(String text, boolean bold, boolean italic, boolean strike, boolean mono, boolean underline, String link) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.bold = bold;
        this.italic = italic;
        this.strike = strike;
        this.mono = mono;
        this.underline = underline;
        this.link = link;
    }

    // Copies source, replacing the fields whose bit in mask is clear.
    public static DocRun DocRun(DocRun source, String text, boolean bold, boolean italic, boolean strike, boolean mono, boolean underline, String link, int mask) {
        // The bits are 1 text, 2 bold, 4 italic, 8 strike, 16 mono, 32 underline and 64 link. For
        // example, mask 125 has every bit but 2 set, so the copy keeps the source's fields except
        // bold, which takes the bold argument.
        if ((mask & 1) != 0) {
            text = source.text;
        }
        boolean newBold = (mask & 2) != 0 ? source.bold : bold;
        boolean newItalic = (mask & 4) != 0 ? source.italic : italic;
        boolean newStrike = (mask & 8) != 0 ? source.strike : strike;
        boolean newMono = (mask & 16) != 0 ? source.mono : mono;
        boolean newUnderline = (mask & 32) != 0 ? source.underline : underline;
        String newLink = (mask & 64) != 0 ? source.link : link;
        // Throws NullPointerException when source is null, even when mask is 0 and no field of
        // source was read.
        source.getClass();
        Intrinsics.checkNotNullParameter(text, "text");
        return new DocRun(text, newBold, newItalic, newStrike, newMono, newUnderline, newLink);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocRun)) {
            return false;
        }
        DocRun docRun = (DocRun) obj;
        // Text and link are compared null-aware; the five flags are compared by value.
        return Intrinsics.areEqual(this.text, docRun.text) && this.bold == docRun.bold && this.italic == docRun.italic && this.strike == docRun.strike && this.mono == docRun.mono && this.underline == docRun.underline && Intrinsics.areEqual(this.link, docRun.link);
    }

    @Override
    public final int hashCode() {
        // Folds the text hash and the five flags through C.j_2.f with 31, in field order, then
        // adds link's hash, or 0 when link is null.
        int hash = C.j_2.f(C.j_2.f(C.j_2.f(C.j_2.f(C.j_2.f(this.text.hashCode() * 31, 31, this.bold), 31, this.italic), 31, this.strike), 31, this.mono), 31, this.underline);
        String link = this.link;
        return hash + (link == null ? 0 : link.hashCode());
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; the link and the closing parenthesis are
        // appended through C.j_2.p.
        StringBuilder sb = new StringBuilder("DocRun(text=");
        sb.append(this.text);
        sb.append(", bold=");
        sb.append(this.bold);
        sb.append(", italic=");
        sb.append(this.italic);
        sb.append(", strike=");
        sb.append(this.strike);
        sb.append(", mono=");
        sb.append(this.mono);
        sb.append(", underline=");
        sb.append(this.underline);
        sb.append(", link=");
        return C.j_2.p(sb, this.link, ")");
    }
}

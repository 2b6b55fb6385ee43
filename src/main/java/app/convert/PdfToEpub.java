/*
 * Configures conversion of a PDF into an e-book with a title and an author. The label is fixed,
 * and both strings decide equality and hash.
 */
package app.convert;

import compose.TextParts;
import kotlin.jvm.internal.Intrinsics;

public final class PdfToEpub implements ConvertOption {
    public final String author;
    public final String title;

    /**
     * Both must be non-null; empty strings pass through unchanged and are not replaced with
     * defaults here.
     */
    public PdfToEpub(String title, String author) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(author, "author");
        this.title = title;
        this.author = author;
    }

    @Override
    public final String label() {
        return "转为电子书";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfToEpub)) {
            return false;
        }
        PdfToEpub pdfToEpub = (PdfToEpub) obj;
        return Intrinsics.areEqual(this.title, pdfToEpub.title) && Intrinsics.areEqual(this.author, pdfToEpub.author);
    }

    @Override
    public final int hashCode() {
        // title is weighted by 31, so swapping the title and author values usually changes the
        // hash even though the same two strings are involved.
        return this.author.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PdfToEpub(title=");
        sb.append(this.title);
        sb.append(", author=");
        return TextParts.finishWithString(sb, this.author, ")");
    }
}

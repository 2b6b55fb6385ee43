/*
 * Gathers a PDF metadata edit: a mode string, six text fields, and flags for keeping existing
 * dates and for stamping the current time. It only carries values. Because the label is constant,
 * equality and hashing over all nine fields are what tell two edits apart.
 */
package app.convert;

import compose.TextParts;
import kotlin.jvm.internal.Intrinsics;

public final class PdfMetadata implements ConvertOption {
    public final String author;
    public final String creator;
    public final boolean keepDates;
    public final String keywords;
    public final String mode;
    public final String producer;
    public final boolean stampNow;
    public final String subject;
    public final String title;

    /**
     * All seven strings must be non-null, so an empty string is the only way to pass no value.
     * This class gives no meaning to mode or to empty fields.
     */
    public PdfMetadata(String mode, String title, String author, String subject, String keywords, String creator, String producer, boolean keepDates, boolean stampNow) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        Intrinsics.checkNotNullParameter(creator, "creator");
        Intrinsics.checkNotNullParameter(producer, "producer");
        this.mode = mode;
        this.title = title;
        this.author = author;
        this.subject = subject;
        this.keywords = keywords;
        this.creator = creator;
        this.producer = producer;
        // keepDates and stampNow are independent booleans, and nothing here stops both from being
        // true.
        this.keepDates = keepDates;
        this.stampNow = stampNow;
    }

    @Override
    public final String label() {
        return "PDF 元数据";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfMetadata)) {
            return false;
        }
        PdfMetadata pdfMetadata = (PdfMetadata) obj;
        return Intrinsics.areEqual(this.mode, pdfMetadata.mode) && Intrinsics.areEqual(this.title, pdfMetadata.title) && Intrinsics.areEqual(this.author, pdfMetadata.author) && Intrinsics.areEqual(this.subject, pdfMetadata.subject) && Intrinsics.areEqual(this.keywords, pdfMetadata.keywords) && Intrinsics.areEqual(this.creator, pdfMetadata.creator) && Intrinsics.areEqual(this.producer, pdfMetadata.producer) && this.keepDates == pdfMetadata.keepDates && this.stampNow == pdfMetadata.stampNow;
    }

    @Override
    public final int hashCode() {
        // Starts from mode's hash times 31 and passes 31 as the multiplier to each helper step,
        // taking fields in constructor order, then adds stampNow's hash last.
        return Boolean.hashCode(this.stampNow) + TextParts.hashWithBoolean(TextParts.hashWithString(TextParts.hashWithString(TextParts.hashWithString(TextParts.hashWithString(TextParts.hashWithString(TextParts.hashWithString(this.mode.hashCode() * 31, 31, this.title), 31, this.author), 31, this.subject), 31, this.keywords), 31, this.creator), 31, this.producer), 31, this.keepDates);
    }

    @Override
    public final String toString() {
        // Prints every field in full, including author and keywords.
        return "PdfMetadata(mode=" + this.mode + ", title=" + this.title + ", author=" + this.author + ", subject=" + this.subject + ", keywords=" + this.keywords + ", creator=" + this.creator + ", producer=" + this.producer + ", keepDates=" + this.keepDates + ", stampNow=" + this.stampNow + ")";
    }
}

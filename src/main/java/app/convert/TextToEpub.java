/*
 * Immutable option holding a title and an author, neither of which the constructor null-checks.
 * equals and hashCode tolerate null in either field, and only the title feeds the label.
 */
package app.convert;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextToEpub implements ConvertOption {

    public final String title;
    public final String author;

    public TextToEpub(String title, String author) {
        this.title = title;
        this.author = author;
    }

    @Override
    public final String label() {
        // The title appears in the label only when it is not blank.
        return !StringsKt.isBlank(this.title) ? "写成电子书（《" + this.title + "》）" : "写成电子书";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextToEpub)) return false;
        TextToEpub that = (TextToEpub) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        return Intrinsics.areEqual(this.author, that.author);
    }

    public final int hashCode() {
        // A null field adds 0, so TextToEpub(null, null) hashes to 0; title "a" with a null author
        // gives 97 * 31 = 3007.
        int result = this.title == null ? 0 : this.title.hashCode();
        result = result * 31 + (this.author == null ? 0 : this.author.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "TextToEpub(title=" + this.title + ", author=" + this.author + ")";
    }

}

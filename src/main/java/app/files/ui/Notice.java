/*
 * A value type that pairs a text with a seq number; equals, hashCode and toString all use both
 * fields.
 */
package app.files.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Notice {
    public final String text;
    public final int seq;

    public Notice(String text, int seq) {
        this.text = text;
        this.seq = seq;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Notice)) {
            return false;
        }
        Notice notice = (Notice) other;
        String otherText = notice.text;
        if (!Intrinsics.areEqual(this.text, otherText)) {
            return false;
        }
        // Two Notices with equal text but different seq values are unequal, so the same text
        // posted twice compares as a new value.
        return this.seq == notice.seq;
    }

    @Override
    public final int hashCode() {
        // Computes text.hashCode() * 31 + seq, which matches equals because both use the same two
        // fields.
        return Integer.hashCode(this.seq) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Notice(text=" + this.text + ", seq=" + this.seq + ")";
    }
}

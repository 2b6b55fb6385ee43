/*
 * Pairs a ByteArraySeq head with a TaggedSeq, read from elements 0 and 1 of the input and written
 * back in that order by d(). The constructor does no length check, so the input must supply both
 * positions.
 */
package app.asn1;

import B2.B_2;
import B2.O_2;
import B2.f0_2;
import B2.g_2;
import B2.h_2;
import B2.n_2;
import B2.u_2;
import B2.x_2;

public final class WrappedSeq extends n_2 {
    public final ByteArraySeq head;

    public final TaggedSeq tag;

    public WrappedSeq(x_2 values) {
        g_2 headValue = values.u(0);
        ByteArraySeq parsedHead;

        // An element that is already a ByteArraySeq is reused as it is. Any other non-null element
        // is converted with x_2.t and parsed, and a null element leaves head null.
        if (headValue instanceof ByteArraySeq) {
            parsedHead = (ByteArraySeq) headValue;
        } else if (headValue != null) {
            x_2 convertedHead = x_2.t(headValue);
            parsedHead = new ByteArraySeq(convertedHead);
        } else {
            parsedHead = null;
        }

        this.head = parsedHead;

        g_2 taggedRaw = values.u(1);
        B_2 taggedBox = B_2.r(taggedRaw);
        x_2 taggedSequence = x_2.s(taggedBox, false);
        TaggedSeq taggedSeq = new TaggedSeq(taggedSequence);

        this.tag = taggedSeq;
    }

    @Override
    public final u_2 d() {
        h_2 vector = new h_2(2);
        vector.a(this.head);
        TaggedSeq taggedSeq = this.tag;
        if (taggedSeq != null) {
            g_2 optionalTagged = new O_2(false, 0, taggedSeq, 1);
            vector.a(optionalTagged);
        }
        f0_2 encoded = new f0_2(vector, 0);
        encoded.j = -1;
        return encoded;
    }
}

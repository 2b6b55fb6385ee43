/*
 * Reads a two- or three-element sequence into an identifier, an optional extra value and a data
 * byte array, and d() writes them back in that order. With three elements the middle one becomes
 * extra and the last becomes data. With two, extra stays null and d() leaves it out, so the output
 * length follows the input.
 */
package app.asn1;

import B2.B_2;
import B2.O_2;
import B2.c0_2;
import B2.f0_2;
import B2.g_2;
import B2.h_2;
import B2.n_2;
import B2.q;
import B2.r_2;
import B2.u_2;
import B2.x_2;

import X2.f_2;

public final class TaggedSeq extends n_2 {
    public final q identifier;

    public final f_2 extra;

    public final byte[] data;

    public TaggedSeq(x_2 values) {
        g_2 firstValue;
        g_2 secondValue;
        if (values.size() == 2) {
            firstValue = values.u(0);
            this.identifier = q.s(firstValue);
            secondValue = values.u(1);
            // data keeps the parsed byte array as returned, without passing it through
            // Arrays.clone as ByteArraySeq does.
            this.data = r_2.r(secondValue).b;
            this.extra = null;
            return;
        }
        // Lengths other than 2 or 3 throw IllegalArgumentException with the size in the message.
        if (values.size() != 3) {
            throw new IllegalArgumentException("unknown sequence length: " + values.size());
        }
        firstValue = values.u(0);
        this.identifier = q.s(firstValue);
        secondValue = values.u(1);
        this.extra = f_2.h(x_2.s(B_2.r(secondValue), false));
        g_2 thirdValue = values.u(2);
        // Data comes from index 2 here, not index 1, because index 1 holds the extra value.
        this.data = r_2.r(thirdValue).b;
    }

    @Override
    public final u_2 d() {
        h_2 vector = new h_2(3);
        vector.a(this.identifier);
        f_2 extra = this.extra;
        if (extra != null) {
            g_2 optionalExtra = new O_2(false, 0, extra, 1);
            vector.a(optionalExtra);
        }
        g_2 raw = new c0_2(this.data, 0);
        vector.a(raw);
        f0_2 encoded = new f0_2(vector, 0);
        encoded.j = -1;
        return encoded;
    }
}

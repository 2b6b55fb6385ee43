/*
 * Holds two or three byte arrays read from a positional sequence and writes them back in the same
 * order. The constructor takes a two-element input as first and second, or a three-element input
 * as first, optional and second. d() appends first, then optional only when it is non-null, then
 * second. A value read from three elements therefore encodes as three parts, and one read from two
 * encodes as two.
 */
package app.asn1;

import B2.B_2;
import B2.O_2;
import B2.c0_2;
import B2.f0_2;
import B2.g_2;
import B2.h_2;
import B2.n_2;
import B2.r_2;
import B2.u_2;
import B2.x_2;
import org.bouncycastle.util.Arrays;


public final class ByteArraySeq extends n_2 {
    public final byte[] first;

    public final byte[] second;

    public final byte[] optional;

    public ByteArraySeq(x_2 values) {
        g_2 firstValue;
        g_2 secondValue;
        if (values.size() == 2) {
            firstValue = values.u(0);
            this.first = Arrays.clone(r_2.r(firstValue).b);
            secondValue = values.u(1);
            this.second = Arrays.clone(r_2.r(secondValue).b);
            this.optional = null;
            return;
        }
        // Any other length, such as 1 or 4, is rejected here before any field is set.
        if (values.size() != 3) {
            throw new IllegalArgumentException("unknown sequence length: " + values.size());
        }
        firstValue = values.u(0);
        this.first = Arrays.clone(r_2.r(firstValue).b);
        secondValue = values.u(1);
        this.optional = Arrays.clone(r_2.q(B_2.r(secondValue), false).b);
        g_2 thirdValue = values.u(2);
        this.second = Arrays.clone(r_2.r(thirdValue).b);
    }

    @Override
    public final u_2 d() {
        h_2 vector = new h_2(3);
        byte[] firstBytes = this.first;
        g_2 firstPart = new c0_2(firstBytes, 0);

        vector.a(firstPart);

        if (this.optional != null) {
            g_2 optionalPart = new c0_2(this.optional, 0);

            // the optional bytes are written under an explicit tag [1]
            g_2 optionalValue = new O_2(false, 0, optionalPart, 1);

            vector.a(optionalValue);
        }

        g_2 secondPart = new c0_2(this.second, 0);

        vector.a(secondPart);

        f0_2 encodedSeq = new f0_2(vector, 0);

        encodedSeq.j = -1;

        return encodedSeq;
    }
}

// Stand-in for BouncyCastle's ASN1Sequence under its R8 name (u = getObjectAt, s/t = getInstance).
package B2;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;

public class x_2 extends org.bouncycastle.asn1.DERSequence implements u_2 {
    public x_2(org.bouncycastle.asn1.ASN1EncodableVector elements) {
        super(elements);
    }

    public x_2(ASN1Encodable[] elements) {
        super(elements);
    }

    public final g_2 u(int index) {
        ASN1Encodable element = getObjectAt(index);
        // The public getObjectAt returns the stored element itself; here an element that is not a
        // g_2 comes back as a new lambda that only forwards toASN1Primitive.
        return element instanceof g_2 ? (g_2) element : element::toASN1Primitive;
    }

    public static x_2 s(B_2 tagged, boolean explicit) {
        return new x_2(ASN1Sequence.getInstance(tagged.tagged, explicit).toArray());
    }

    public static x_2 t(Object value) {
        // ASN1Sequence.getInstance returns a sequence argument unchanged, but here anything that
        // is not already an x_2 is copied into a new DERSequence.
        return value instanceof x_2 ? (x_2) value : new x_2(ASN1Sequence.getInstance(value).toArray());
    }
}

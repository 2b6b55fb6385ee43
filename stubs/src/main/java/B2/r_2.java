// Stand-in for BouncyCastle's ASN1OctetString under its R8 name (b = the octets, r/q = getInstance).
package B2;

import org.bouncycastle.asn1.ASN1OctetString;

public class r_2 extends org.bouncycastle.asn1.DEROctetString implements u_2 {
    public final byte[] b;

    public r_2(byte[] octets) {
        super(octets);
        this.b = getOctets();
    }

    public static r_2 r(Object value) {
        return value instanceof r_2 ? (r_2) value : new r_2(ASN1OctetString.getInstance(value).getOctets());
    }

    public static r_2 q(B_2 tagged, boolean explicit) {
        return new r_2(ASN1OctetString.getInstance(tagged.tagged, explicit).getOctets());
    }
}

// Stand-in for BouncyCastle's DERTaggedObject under its R8 name.
package B2;

public final class O_2 extends org.bouncycastle.asn1.DERTaggedObject implements u_2 {
    public O_2(boolean explicit, int kind, org.bouncycastle.asn1.ASN1Encodable value, int tagNo) {
        super(explicit, tagNo, value);
    }
}

// Stand-in for BouncyCastle's ASN1TaggedObject under its R8 name (r = getInstance).
package B2;

public final class B_2 {
    final org.bouncycastle.asn1.ASN1TaggedObject tagged;

    private B_2(org.bouncycastle.asn1.ASN1TaggedObject tagged) {
        this.tagged = tagged;
    }

    public static B_2 r(Object value) {
        return new B_2(org.bouncycastle.asn1.ASN1TaggedObject.getInstance(value));
    }
}

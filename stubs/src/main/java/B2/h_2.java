// Stand-in for BouncyCastle's ASN1EncodableVector under its R8 name (a = add).
package B2;

public class h_2 extends org.bouncycastle.asn1.ASN1EncodableVector {
    public h_2(int capacity) {
        super(capacity);
    }

    public final void a(org.bouncycastle.asn1.ASN1Encodable element) {
        add(element);
    }
}

// Stand-in for BouncyCastle's ASN1ObjectIdentifier under its R8 name (s = getInstance).
package B2;

public class q extends org.bouncycastle.asn1.ASN1ObjectIdentifier implements u_2 {
    public q(String identifier) {
        super(identifier);
    }

    public static q s(Object value) {
        return value instanceof q ? (q) value : new q(org.bouncycastle.asn1.ASN1ObjectIdentifier.getInstance(value).getId());
    }
}

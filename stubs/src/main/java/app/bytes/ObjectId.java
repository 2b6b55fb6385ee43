// Stand-in for BouncyCastle's ASN1ObjectIdentifier under a renamed name.
package app.bytes;

public final class ObjectId extends B2.q implements AsnValue {
    public ObjectId(org.bouncycastle.asn1.ASN1ObjectIdentifier identifier) {
        super(identifier.getId());
    }
}

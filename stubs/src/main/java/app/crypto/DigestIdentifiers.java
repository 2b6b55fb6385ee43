// Stand-in for BouncyCastle's OIWObjectIdentifiers (idSHA1) under a renamed name.
package app.crypto;

public final class DigestIdentifiers {
    public static final app.bytes.ObjectId schedule80Oid =
            new app.bytes.ObjectId(org.bouncycastle.asn1.oiw.OIWObjectIdentifiers.idSHA1);
}

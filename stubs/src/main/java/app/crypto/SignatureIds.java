// Stand-in for BouncyCastle's PKCSObjectIdentifiers (id_alg_hss_lms_hashsig) under a renamed name.
package app.crypto;

public final class SignatureIds {
    public static final app.bytes.ObjectId rsaIdentifier =
            new app.bytes.ObjectId(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.id_alg_hss_lms_hashsig);
}

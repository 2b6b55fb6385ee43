// Stand-in for BouncyCastle's SubjectPublicKeyInfo under a renamed name.
package app.crypto;

import java.io.IOException;

public final class KeyInfo extends org.bouncycastle.asn1.x509.SubjectPublicKeyInfo {
    public KeyInfo(AlgorithmId algorithm, byte[] key) {
        super(algorithm, key);
    }

    public KeyInfo(AlgorithmId algorithm, org.bouncycastle.asn1.ASN1Encodable key) throws IOException {
        super(algorithm, key);
    }
}

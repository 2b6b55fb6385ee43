// Stand-in for BouncyCastle's AlgorithmIdentifier under a renamed name.
package app.crypto;

import app.bytes.AsnValue;
import app.bytes.ObjectId;

public final class AlgorithmId extends X2.f_2 {
    public final AsnValue algorithm;

    public AlgorithmId(ObjectId algorithm) {
        this(algorithm, null);
    }

    public AlgorithmId(ObjectId algorithm, org.bouncycastle.asn1.ASN1Encodable parameters) {
        super(algorithm, parameters);
        this.algorithm = algorithm;
    }
}

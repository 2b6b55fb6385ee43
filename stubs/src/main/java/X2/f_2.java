// Stand-in for BouncyCastle's AlgorithmIdentifier under its R8 name (h = getInstance).
package X2;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class f_2 extends AlgorithmIdentifier implements B2.g_2 {
    public f_2(org.bouncycastle.asn1.ASN1ObjectIdentifier algorithm, org.bouncycastle.asn1.ASN1Encodable parameters) {
        super(algorithm, parameters);
    }

    public static f_2 h(Object value) {
        // A null value throws here, where BouncyCastle's getInstance returns null.
        AlgorithmIdentifier id = AlgorithmIdentifier.getInstance(value);
        return new f_2(id.getAlgorithm(), id.getParameters());
    }
}

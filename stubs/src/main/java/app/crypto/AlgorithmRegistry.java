// Stand-in for BouncyCastle's pqc.crypto.util.Utils (OID lookups and tables) under a renamed name.
package app.crypto;

import app.bytes.ObjectId;
import app.crypto.keys.DsaParams;
import java.util.HashMap;
import java.util.Map;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

public final class AlgorithmRegistry {
    // Keyed by the parameter-set objects of each scheme, as in BouncyCastle.
    public static final Map gostOids = new HashMap();
    public static final Map hssOids = new HashMap();
    public static final Map edOids = new HashMap();
    public static final Map dhOids = new HashMap();
    public static final Map mlDsaOids = new HashMap();
    public static final Map mlKemOids = new HashMap();
    public static final Map sequencedOids = new HashMap();
    public static final Map pairedOids = new HashMap();
    public static final Map concatOids = new HashMap();
    public static final Map octetOids = new HashMap();
    public static final Map dualPartOids = new HashMap();
    public static final Map simpleOids = new HashMap();
    public static final Map splitOids = new HashMap();
    private static final Map dsaOids = new HashMap();

    /** qTESLA: security category 5 is p-I, 6 is p-III. */
    public static AlgorithmId identifierOf(int securityCategory) {
        // Any category other than 5 gives p-III in this stub, where BouncyCastle throws for an
        // unknown security category.
        return new AlgorithmId(new ObjectId(securityCategory == 5 ? PQCObjectIdentifiers.qTESLA_p_I : PQCObjectIdentifiers.qTESLA_p_III));
    }

    public static AlgorithmId ecIdentifierOf(String treeDigest) {
        return digestId(treeDigest);
    }

    public static AlgorithmId parameterIdentifier(String treeDigest) {
        return digestId(treeDigest);
    }

    public static AlgorithmId matrixIdentifier(String digest) {
        return digestId(digest);
    }

    public static ObjectId dsaIdentifier(DsaParams parameters) {
        // In this stub dsaOids is private and never filled, so this always returns null, unlike
        // BouncyCastle's lookup, which reads a table it fills when the class loads.
        return (ObjectId) dsaOids.get(parameters);
    }

    private static AlgorithmId digestId(String name) {
        return new AlgorithmId(new ObjectId(new DefaultDigestAlgorithmIdentifierFinder().find(name).getAlgorithm()));
    }
}

// Stand-in for BouncyCastle's PQCObjectIdentifiers (the key OIDs used here) under a renamed name.
package app.crypto;

import app.bytes.ObjectId;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

public final class KeyParamIds {
    public static final ObjectId ecIdentifier = new ObjectId(PQCObjectIdentifiers.sphincs256);
    public static final ObjectId xdhIdentifier = new ObjectId(PQCObjectIdentifiers.newHope);
    public static final ObjectId slhIdentifier = new ObjectId(PQCObjectIdentifiers.xmss);
    public static final ObjectId slhIdentifierB = new ObjectId(PQCObjectIdentifiers.xmss_mt);
    public static final ObjectId matrixIdentifier = new ObjectId(PQCObjectIdentifiers.mcElieceCca2);
}

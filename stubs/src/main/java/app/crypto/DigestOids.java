// Stand-in for BouncyCastle's NISTObjectIdentifiers (the SHA-2 OIDs) under a renamed name.
package app.crypto;

import app.bytes.ObjectId;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

public final class DigestOids {
    public static final ObjectId schedule64Oid = new ObjectId(NISTObjectIdentifiers.id_sha224);
    public static final ObjectId schedule64AltOid = new ObjectId(NISTObjectIdentifiers.id_sha256);
    public static final ObjectId longWordOid = new ObjectId(NISTObjectIdentifiers.id_sha384);
    public static final ObjectId longWordAltOid = new ObjectId(NISTObjectIdentifiers.id_sha512);
}

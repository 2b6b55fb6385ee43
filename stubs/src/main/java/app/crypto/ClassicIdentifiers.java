// Stand-in for BouncyCastle's IsaraObjectIdentifiers under a renamed name.
package app.crypto;

import app.bytes.ObjectId;
import org.bouncycastle.asn1.isara.IsaraObjectIdentifiers;

public final class ClassicIdentifiers {
    public static final ObjectId legacyIdentifier = new ObjectId(IsaraObjectIdentifiers.id_alg_xmss);
    public static final ObjectId legacyIdentifierB = new ObjectId(IsaraObjectIdentifiers.id_alg_xmssmt);
}

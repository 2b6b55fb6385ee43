// Stand-in for BouncyCastle's DERSequence under a renamed name (cachedLength = the cached contents length).
package app.bytes;

import org.bouncycastle.asn1.ASN1Encodable;

public final class ChainedSource extends B2.x_2 {
    public int cachedLength;

    public ChainedSource(ASN1Encodable element) {
        super(new ASN1Encodable[]{element});
    }

    public ChainedSource(SourceList elements, int kind) {
        super(elements);
    }
}

// Stand-in for BouncyCastle's ASN1EncodableVector under a renamed name.
package app.bytes;

public final class SourceList extends B2.h_2 {
    public SourceList() {
        super(10);
    }
}

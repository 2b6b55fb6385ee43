// Stand-in for BouncyCastle's DEROctetString under a renamed name.
package app.bytes;

public final class ByteSource extends B2.c0_2 {
    public ByteSource(byte[] octets, int kind) {
        super(octets, kind);
    }
}

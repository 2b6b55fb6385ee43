// Stand-in for BouncyCastle's ASN1Primitive under a renamed name (sameAs = equals).
package app.bytes;

public interface AsnValue extends B2.u_2 {
    default boolean sameAs(AsnValue other) {
        return toASN1Primitive().equals(other.toASN1Primitive());
    }
}

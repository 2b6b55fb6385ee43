// Stand-in for BouncyCastle's ASN1Encodable under its R8 name.
package B2;

public interface g_2 extends org.bouncycastle.asn1.ASN1Encodable {
}

// Stand-in for BouncyCastle's ASN1Object under its R8 name (d = toASN1Primitive).
package B2;

public abstract class n_2 extends org.bouncycastle.asn1.ASN1Object implements g_2 {
    public abstract u_2 d();

    @Override
    public final org.bouncycastle.asn1.ASN1Primitive toASN1Primitive() {
        return d().toASN1Primitive();
    }
}

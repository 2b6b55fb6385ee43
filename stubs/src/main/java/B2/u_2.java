// Stand-in for BouncyCastle's ASN1Primitive under its R8 name (the stand-in primitives extend the real ones).
package B2;

public interface u_2 extends g_2 {
}

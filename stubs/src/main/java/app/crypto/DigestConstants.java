// Stand-in for BouncyCastle's CryptoServicePurpose.ANY (read before a digest is built) under a renamed name.
package app.crypto;

public final class DigestConstants {
    public static final int marker = org.bouncycastle.crypto.CryptoServicePurpose.ANY.ordinal();
}

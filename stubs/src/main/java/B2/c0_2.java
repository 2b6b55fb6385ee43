// Stand-in for BouncyCastle's DEROctetString under its R8 name.
package B2;

public class c0_2 extends r_2 {
    public c0_2(byte[] octets, int kind) {
        super(octets);
    }
}

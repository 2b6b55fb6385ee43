// Stand-in for BouncyCastle's DERSequence under its R8 name (j = the cached contents length).
package B2;

public final class f0_2 extends x_2 {
    public int j;

    public f0_2(h_2 elements, int kind) {
        super(elements);
    }
}

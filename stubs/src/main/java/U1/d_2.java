// Stand-in for kotlin.NoWhenBranchMatchedException under its R8 name (R8-merged constructor with an ignored int).
package U1;

public class d_2 extends kotlin.NoWhenBranchMatchedException {
    public d_2(int kind) {
    }
}

// Stand-in for kotlin.NoWhenBranchMatchedException under a renamed name (R8-merged constructor with an ignored int).
package core;

public class UnmatchedBranch extends kotlin.NoWhenBranchMatchedException {
    public UnmatchedBranch(int kind) {
    }
}

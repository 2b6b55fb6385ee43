// Stand-in for kotlin.NoWhenBranchMatchedException under a renamed name (R8-merged constructor with an ignored int).
package errors;

public class IllegalCaseException extends kotlin.NoWhenBranchMatchedException {
    public IllegalCaseException(int kind) {
    }
}

/*
 * Resume state for a suspending call: l saves the result, sets label's sign bit, then calls
 * n0.c_2.h again with this object.
 */
package flow;

public final class LoadContinuation extends a2.c_2 {
    public Object result;
    public int label;
    public p0.B_2 state;

    public LoadContinuation(Y1.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return n0.c_2.h(null, this);
    }
}

/*
 * Resume state for a suspending call that keeps state and scope across suspension; l records the
 * result, sets label's sign bit and re-enters n0.c_2.j.
 */
package flow;

public final class SaveContinuation extends a2.c_2 {
    public Object result;
    public int label;
    public p0.B_2 state;
    public B.G scope;

    public SaveContinuation(Y1.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return n0.c_2.j(null, null, null, null, this);
    }
}

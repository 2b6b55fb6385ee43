/*
 * Resume state for a suspending call that keeps reader, scope and state across suspension; l saves
 * the result, sets label's sign bit and re-enters n0.c_2.l.
 */
package flow;

public final class ReadContinuation extends a2.c_2 {
    public Object result;
    public int label;
    public p0.r_2 reader;
    public z.Y_2 scope;
    public p0.B_2 state;

    public ReadContinuation(Y1.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return n0.c_2.l(null, null, null, this);
    }
}

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a renamed name.
package lambdas;

public abstract class SuspendLambda extends a2.i_2 {
    protected SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}

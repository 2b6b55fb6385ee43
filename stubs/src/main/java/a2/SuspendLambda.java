// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a renamed name.
package a2;

public abstract class SuspendLambda extends i_2 {
    protected SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
